/*
 * Holds one push notification's data and derives display values from it. Its URL strings are
 * parsed into Uri values, its message and title are passed to truncate with fixed limits, and a
 * sender-prefixed message is built from a string resource pattern. Attachments can also be
 * filtered down to images.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.truncate
import java.util.Date

data class PushNotificationDTO constructor(
    val category: PushNotificationCategory = PushNotificationCategory.OTHER,
    private val url: String? = null,
    val title: String? = null,
    val message: String? = null,
    val sender: String? = null,
    val senderAvatarUrl: String? = null,
    private val groupUrl: String? = null,
    val created: Date = Date(),
    val notificationId: Int = 0,
    val avatarUrl: String? = null,
    val trackingType: String? = null,
    val attachments: List<PushNotificationAttachment> = emptyList(),
) {

    /**
     * Each read parses the string again, because the Uri is not stored. When url is null, the
     * result is null.
     */
    val uri: Uri?
        get() = url?.toUri()

    val groupUri: Uri?
        get() = groupUrl?.toUri()

    val senderAvatarUri: Uri?
        get() = senderAvatarUrl?.toUri()

    val avatarUri: Uri?
        get() = avatarUrl?.toUri()

    /**
     * The pattern is used only when both sender and message are set, and it gets the truncated
     * message. Otherwise the truncated message is returned alone, or null when message is null.
     */
    fun getFormattedMessage(context: Context): CharSequence? = if (sender != null && message != null) {
        StringFormatter.format(
            context.getString(R.string.push_notification_message_pattern),
            sender,
            getShortMessage(context)!!
        )
    } else {
        getShortMessage(context)
    }

    fun getShortMessage(context: Context): CharSequence? = message?.truncate(context, MAX_MESSAGE_LENGTH)

    fun getShortTitle(context: Context): CharSequence? = title?.truncate(context, MAX_TITLE_LENGTH)

    fun getImageAttachments(): List<PushNotificationAttachment> = attachments.filter(PushNotificationAttachment::isImage)

    companion object {
        // These limits are what truncate receives for the message and for the title.
        private const val MAX_MESSAGE_LENGTH = 180
        private const val MAX_TITLE_LENGTH = 180
    }
}
