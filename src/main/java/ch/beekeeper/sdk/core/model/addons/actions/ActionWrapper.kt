package ch.beekeeper.sdk.core.model.addons.actions

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

/**
 * Holds one action of an input option. In JSON an action is {"action_type": t, t: {…}}; the body
 * is stored in the field of its type and action returns whichever is set.
 */
open class ActionWrapper : RealmObject() {

    @SerializedName("action_type")
    var actionType: String? = null

    @SerializedName(TYPE_SEND_MESSAGE)
    var sendMessageAction: SendMessageAction? = null

    @SerializedName(TYPE_ARCHIVE_CONVERSATION)
    var archiveConversationAction: ArchiveConversationAction? = null

    val action: Action?
        get() = when (actionType) {
            TYPE_SEND_MESSAGE -> sendMessageAction
            TYPE_ARCHIVE_CONVERSATION -> archiveConversationAction ?: ArchiveConversationAction()
            else -> sendMessageAction ?: archiveConversationAction
        }

    companion object {
        const val TYPE_SEND_MESSAGE = "send_message"
        const val TYPE_ARCHIVE_CONVERSATION = "archive_conversation"
    }
}
