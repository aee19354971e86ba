package ch.beekeeper.sdk.core.model.addons

import io.realm.RealmObject

/**
 * While the newest message carries it, that message is highlighted.
 */
open class HighlightLastMessageAddon : RealmObject(), Addon {

    override var uuid: String? = null
}
