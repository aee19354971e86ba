package ch.beekeeper.sdk.core.model.addons

/**
 * Common type of the message addons. Realm models cannot extend a common class, so this is an
 * interface; AddonWrapper stores the concrete addon.
 */
interface Addon {
    var uuid: String?
}
