package ch.beekeeper.sdk.core.model.addons.actions

import io.realm.RealmObject

/**
 * Moves the conversation to the archive.
 */
open class ArchiveConversationAction : RealmObject(), Action {

    /**
     * Realm needs at least one field per model.
     */
    var archive: Boolean = true
}
