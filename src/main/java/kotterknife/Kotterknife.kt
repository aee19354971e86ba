package kotterknife

import android.app.Activity
import android.app.Dialog
import android.view.View
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Find a required view with the given [id], in the hierarchy rooted at the subject [View] using property delegation.
 * The ID must exist in the subject [View]'s view tree, otherwise an [IllegalStateException] will be thrown on access.
 */
fun <V : View> View.bindView(@IdRes id: Int): ReadOnlyProperty<View, V> =
    required(id, getViewFinder())

/**
 * Find a required view with the given [id] in the Activity
 * The ID must exist in the top level view tree, otherwise an [IllegalStateException] will be thrown on access
 */
fun <V : View> Activity.bindView(@IdRes id: Int): ReadOnlyProperty<Activity, V> =
    required(id, getViewFinder())

/**
 * Find a required view with the given [id] in the Dialog
 * The ID must exist in the top level view tree, otherwise an [IllegalStateException] will be thrown on access
 */
fun <V : View> Dialog.bindView(@IdRes id: Int): ReadOnlyProperty<Dialog, V> =
    required(id, getViewFinder())

/**
 * Find a required view with the given [id], in the hierarchy rooted at the [RecyclerView.ViewHolder.itemView]
 * using property delegation. The ID must exist in the [View]'s view tree, otherwise an [IllegalStateException]
 * will be thrown on access.
 */
fun <V : View> RecyclerView.ViewHolder.bindView(@IdRes id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> =
    required(id, getViewFinder())

// private lazy viewFinder, can depend on target
private fun <T, V : View> required(@IdRes id: Int, finder: (T, Int) -> View?) = LazyWithTarget { t: T, desc ->
    finder(t, id) as V? ?: viewNotFound(id, desc)
}

/**
 * The receiver only selects this overload. The lambda searches the view passed at access time, and
 * that view itself matches if it carries the ID.
 */
private fun View.getViewFinder() = { view: View, id: Int -> view.findViewById<View>(id) }

/**
 * Searches the activity's window hierarchy, so access before the content view is inflated yields
 * null and throws.
 */
private fun Activity.getViewFinder() = { activity: Activity, id: Int -> activity.findViewById<View>(id) }

/**
 * Searches the dialog's window, so access before its content is set yields null and throws.
 */
private fun Dialog.getViewFinder() = { dialog: Dialog, id: Int -> dialog.findViewById<View>(id) }

/**
 * Searches only within itemView, so views in other rows or in the RecyclerView itself are never
 * found.
 */
private fun RecyclerView.ViewHolder.getViewFinder() =
    { holder: RecyclerView.ViewHolder, id: Int -> holder.itemView.findViewById<View>(id) }

// private, throw when required
private fun viewNotFound(id: Int, desc: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${desc.name}' not found.")
