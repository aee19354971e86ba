package ch.beekeeper.sdk.core.model.addons

import io.realm.RealmObject

/**
 * While the newest message carries it, the message input is disabled.
 */
open class DisableInputAddon : RealmObject(), Addon {

    override var uuid: String? = null
}
