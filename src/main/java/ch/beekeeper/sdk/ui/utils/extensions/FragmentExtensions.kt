/*
 * Fragment helpers for reading arguments without null checks, showing or hiding a fragment in a
 * FragmentTransaction, and checking lifecycle state.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

/**
 * With no arguments set, this yields a new empty Bundle that is not attached to the fragment, so
 * writes to it are not kept.
 */
val Fragment.args: Bundle
    get() = arguments ?: Bundle()

fun FragmentTransaction.showIfHidden(fragment: Fragment) {
    if (fragment.isHidden)
        show(fragment)
}

fun FragmentTransaction.hideIfVisible(fragment: Fragment) {
    if (fragment.isHidden.not())
        hide(fragment)
}

/**
 * Can be called on a null reference, which yields false; true only when the fragment is added, not
 * removing, not detached, and has both an activity and a view.
 */
fun Fragment?.isOperational(): Boolean {
    return this != null && isAdded && isRemoving.not() && isDetached.not() && activity != null && view != null
}

fun Fragment.isInitialized(): Boolean {
    return this.lifecycle.currentState == Lifecycle.State.INITIALIZED
}
