/*
 * Property delegates that fetch ViewModels from a ViewModelProvider, plus helpers that let a
 * BaseStatefulViewModel emit BaseActivityEvent events. Reified bindViewModel calls resolve the
 * class and delegate to bindViewModelOf. That function pairs a provider finder with bind. The
 * finder picks the activity itself, or a fragment's hosting activity, as the provider owner.
 * Injectable variants build the provider with the receiver's viewModelFactory instead.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.content.Intent
import android.net.Uri

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel

import kotlin.properties.ReadOnlyProperty

inline fun <reified V: ViewModel> FragmentActivity.bindViewModel(): ReadOnlyProperty<FragmentActivity, V> {
    return bindViewModelOf(V::class.java)
}

inline fun <reified V: ViewModel> Fragment.bindViewModel(): ReadOnlyProperty<Fragment, V> {
    return bindViewModelOf(V::class.java)
}

inline fun <reified V : ViewModel> Activity.bindInjectableViewModel(): ReadOnlyProperty<Activity, V> {
    // The lambda ignores the delegate's target and property and uses the activity captured when
    // the delegate was created.
    return LazyWithTarget { _, _ -> ViewModelProvider(this, viewModelFactory).get(V::class.java) }
}

inline fun <reified V : ViewModel> BaseFragment.bindInjectableViewModel(): ReadOnlyProperty<Fragment, V> {
    return LazyWithTarget { _, _ -> ViewModelProvider(this, viewModelFactory).get(V::class.java) }
}

/**
 * The receiver type selects the matching private getViewModelProviderFinder overload, so this one
 * scopes the ViewModel to the activity.
 */
fun <V : ViewModel> FragmentActivity.bindViewModelOf(clazz: Class<V>): ReadOnlyProperty<FragmentActivity, V> =
    bind(clazz, getViewModelProviderFinder())

fun <V : ViewModel> Fragment.bindViewModelOf(clazz: Class<V>): ReadOnlyProperty<Fragment, V> =
    bind(clazz, getViewModelProviderFinder())

private fun <T : FragmentActivity> T.getViewModelProviderFinder(): (T) -> ViewModelProvider {
    return { activity: T -> ViewModelProvider(activity) }
}

// Fragments share the view model of their hosting activity
private fun <T : Fragment> T.getViewModelProviderFinder(): (T) -> ViewModelProvider {
    // requireActivity throws IllegalStateException if the fragment is not attached when the
    // property is first read.
    return { fragment: T -> ViewModelProvider(fragment.requireActivity()) }
}

/**
 * The finder is applied to the delegate's target at read time, not to the receiver captured at
 * binding.
 */
private fun <T, V : ViewModel> bind(clazz: Class<V>, finder: (T) -> ViewModelProvider): LazyWithTarget<T, V> =
    LazyWithTarget { target, _ -> finder(target).get(clazz) }


fun <T: Any, U: Any, Event: BaseActivityEvent> BaseStatefulViewModel<T, U, Event>.openLink(url: Uri) {
    emitEvent(BaseActivityEvent.HandleLink(url) as Event)
}

fun <T: Any, U: Any, Event: BaseActivityEvent> BaseStatefulViewModel<T, U, Event>.hideWindow() {
    emitEvent(BaseActivityEvent.HideWindow as Event)
}

fun <T: Any, U: Any, Event: BaseActivityEvent> BaseStatefulViewModel<T, U, Event>.sendIntent(intent: Intent) {
    emitEvent(BaseActivityEvent.ActionIntent(intent) as Event)
}

fun <T: Any, U: Any, Event: BaseActivityEvent> BaseStatefulViewModel<T, U, Event>.showSnackbar(message: Localizable) {
    emitEvent(BaseActivityEvent.ShowSnackbar(message) as Event)
}

/**
 * Wraps the resource id in StringResLocalizable so it travels in the same ShowSnackbar event as a
 * Localizable message.
 */
fun <T: Any, U: Any, Event: BaseActivityEvent> BaseStatefulViewModel<T, U, Event>.showSnackbar(@StringRes stringRes: Int) {
    emitEvent(BaseActivityEvent.ShowSnackbar(StringResLocalizable(stringRes)) as Event)
}


/**
 * Logs the exception with this view model as the source, then shows errorMessage. When
 * errorMessage is null, it shows R.string.error_action_failed, so handleError(e) alone shows the
 * generic failure text.
 */
fun <T: Any, U: Any, Event: BaseActivityEvent> BaseStatefulViewModel<T, U, Event>.handleError(e: Throwable, @StringRes errorMessage: Int? = null) {
    logException(this, e)
    showSnackbar(errorMessage ?: R.string.error_action_failed)
}
