package ch.beekeeper.sdk.core.model.addons.actions

import ch.beekeeper.sdk.core.model.addons.AddonWrapper

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject

/**
 * Sends a message; without text the option's prompt is sent.
 */
open class SendMessageAction : RealmObject(), Action {

    var text: String? = null

    @SerializedName("message_type")
    var messageType: String = "regular"

    var addons: RealmList<AddonWrapper> = RealmList()
}
