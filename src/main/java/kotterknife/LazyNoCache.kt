package kotterknife

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A property delegate that runs its initializer on every access and keeps nothing, so a fragment's view lookups
 * always go to its current view.
 */
class LazyNoCache<in T, out V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {

    override fun getValue(thisRef: T, property: KProperty<*>): V =
        initializer(thisRef, property)

}
