package ch.beekeeper.sdk.ui.utils

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A lazy property delegate whose initializer gets the object holding the property (the target) and the property.
 * The value is computed on first access and kept for later accesses.
 */
class LazyWithTarget<in T, out V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {

    private object EMPTY

    private var value: Any? = EMPTY

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value === EMPTY) {
            value = initializer(thisRef, property)
        }
        return value as V
    }

}
