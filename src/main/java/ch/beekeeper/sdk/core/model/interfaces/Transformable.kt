package ch.beekeeper.sdk.core.model.interfaces

/**
 * An object implementing this interface normalises its own fields before it is persisted, e.g.
 * derives query fields from the fields the API delivered. RealmUtils.transform calls it.
 */
interface Transformable {
    fun transform()
}
