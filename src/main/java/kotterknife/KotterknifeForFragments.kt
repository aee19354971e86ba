package kotterknife

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate for finding a [View] by ID that is not cached. The ID must be present in the [Fragment]'s view,
 * otherwise an [IllegalStateException] will be thrown on access.
 * Consequently, only access the property between [Fragment.onCreateView] and [Fragment.onDestroyView].
 */
fun <V : View> Fragment.bindView(@IdRes id: Int): ReadOnlyProperty<Fragment, V> =
    required(id, getViewFinder())

// private lazy viewFinder, can depend on target
private fun <T, V : View> required(@IdRes id: Int, finder: (T, Int) -> View?) =
    LazyNoCache { t: T, desc ->
        finder(t, id) as V? ?: viewNotFound(id, desc)
    }

/**
 * Yields null while the fragment has no view, so access outside the view lifetime throws from
 * viewNotFound instead of a null pointer. The receiver only selects this overload; the lambda uses
 * its own argument.
 */
private fun Fragment.getViewFinder() = { fragment: Fragment, id: Int -> fragment.view?.findViewById<View>(id) }

// private, throw when required
private fun viewNotFound(id: Int, desc: KProperty<*>): Nothing =
    throw IllegalStateException("View ID $id for '${desc.name}' not found.")
