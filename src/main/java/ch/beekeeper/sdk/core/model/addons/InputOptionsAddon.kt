package ch.beekeeper.sdk.core.model.addons

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Replaces the message input with a set of options to pick from. inputType selects the view
 * (e.g. single_select).
 */
open class InputOptionsAddon : RealmObject(), Addon {

    override var uuid: String? = null

    @SerializedName("input_type")
    var inputType: String? = null

    var prompt: String? = null

    var icon: String? = null

    var options: RealmList<InputOptionsOption> = RealmList()
}
