/*
 * Wraps a user's typing state in a presence change of the typing-notification type: the
 * constructor fills a nested payload that Gson writes as user_id, display_name and status, and the
 * properties read it back, giving empty strings or false when a value is null.
 */
package ch.beekeeper.sdk.core.dto

import ch.beekeeper.sdk.core.services.realtime.PresenceStateChange

import com.google.gson.annotations.SerializedName

class TypingNotification(userId: String, displayName: String, status: TypingStatus) :
    PresenceStateChange<TypingNotification.TypingNotificationData?>(TYPE_TYPING_NOTIFICATION) {

    init {
        data = TypingNotificationData().apply {
            this.userId = userId
            this.displayName = displayName
            this.status = status.status
        }
    }

    class TypingNotificationData {
        @SerializedName("user_id")
        var userId: String? = null

        @SerializedName("display_name")
        var displayName: String? = null

        var status: String? = null
    }

    val userId: String
        get() = data?.userId ?: ""

    val displayName: String
        get() = data?.displayName ?: ""

    val isTyping: Boolean
        get() = data?.status == TypingStatus.TYPING.status

    val isRecording: Boolean
        get() = data?.status == TypingStatus.VOICE_RECORDING.status

    override fun isValid(): Boolean {
        // Status plays no part, so an idle notification with both names set is still valid.
        return !data?.userId.isNullOrEmpty() && !data?.displayName.isNullOrEmpty()
    }

    companion object {
        const val TYPE_TYPING_NOTIFICATION = "typing_notification"
    }
}
