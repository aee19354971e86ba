package ch.beekeeper.sdk.core.model.addons

import io.realm.RealmObject

/**
 * A progress bar shown above the message bar, e.g. of a survey. percentage is 0 to 100.
 */
open class ProgressAddon : RealmObject(), Addon {

    override var uuid: String? = null

    var percentage: Float = 0f

    var text: String? = null
}
