package ch.beekeeper.sdk.core.model.addons

import ch.beekeeper.sdk.core.model.addons.actions.ActionWrapper

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

/**
 * One option of an input options addon; picking it triggers its actions in order.
 */
open class InputOptionsOption : RealmObject() {

    @SerializedName("option_type")
    var optionType: String? = null

    var prompt: String? = null

    var actions: RealmList<ActionWrapper> = RealmList()
}
