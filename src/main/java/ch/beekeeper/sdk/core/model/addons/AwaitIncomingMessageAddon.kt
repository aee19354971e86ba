package ch.beekeeper.sdk.core.model.addons

import io.realm.RealmObject

/**
 * While the newest message carries it, the conversation is reloaded periodically until a new message arrives.
 */
open class AwaitIncomingMessageAddon : RealmObject(), Addon {

    override var uuid: String? = null
}
