package ch.beekeeper.sdk.core.model.addons

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Addons the next message the user sends must carry (appended before sending).
 */
open class NextMessageParametersAddon : RealmObject(), Addon {

    override var uuid: String? = null

    var addons: RealmList<AddonWrapper> = RealmList()
}
