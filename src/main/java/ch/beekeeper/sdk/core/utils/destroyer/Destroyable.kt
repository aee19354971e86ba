package ch.beekeeper.sdk.core.utils.destroyer

/**
 * Something that holds resources (subscriptions, listeners, bindings) and releases them when
 * destroyed. Owned through a [Destroyer], it is destroyed together with its owner.
 */
interface Destroyable {
    fun destroy()
}
