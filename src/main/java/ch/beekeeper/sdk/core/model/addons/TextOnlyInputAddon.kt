package ch.beekeeper.sdk.core.model.addons

import io.realm.RealmObject

/**
 * While the newest message carries it, only text can be entered (no files or voice).
 */
open class TextOnlyInputAddon : RealmObject(), Addon {

    override var uuid: String? = null
}
