/*
 * Builds the parts of Android push notifications from lists of PushNotificationDTO: the URI and
 * avatar to link, title and message text, the notification id, and a NotificationCompat style.
 * Messaging, big-picture, big-text and inbox styles are assembled from the DTOs, with attachment
 * images and circular avatar icons fetched through Glide. Every image fetch goes through
 * fetchUsingGlide, which first makes sure credentials are present and turns any thrown error into
 * null. Callers must therefore read a null image as "no image". Because each Glide request ends in
 * get(), every fetch blocks until the download finishes or fails.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.util.Size
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.InboxStyle
import androidx.core.app.NotificationCompat.MessagingStyle
import androidx.core.graphics.drawable.IconCompat
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper
import ch.beekeeper.sdk.ui.utils.QuantityStrings
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.io.File

internal object PushNotificationHelper {

    private const val ATTACHMENT_IMAGE_SIZE = 1024
    private const val LARGE_ICON_SIZE = 150

    /**
     * Returns the URI only if every notification has the same one. Otherwise it falls back to the
     * group URI when that is shared by all. For example, URIs A and B with the same group G give
     * G. An empty list gives null, and so do mixed group URIs.
     */
    fun findUriForNotifications(notifications: List<PushNotificationDTO>): Uri? {
        val distinctByUri = notifications.distinctBy { it.uri }
        val firstUri = distinctByUri.singleOrNull()?.uri
        if (firstUri != null) return firstUri

        return notifications.map { it.groupUri }.distinct().singleOrNull()
    }

    /**
     * Non-null only when every notification carries the same avatar URI; an empty list or mixed
     * avatars yield null.
     */
    fun findAvatarUriForNotifications(notifications: List<PushNotificationDTO>): Uri? {
        return notifications.distinctBy { it.avatarUri }.singleOrNull()?.avatarUri
    }

    /**
     * For a single notification the short title is used as is. Several notifications of a
     * messaging-style category fill the title pattern with the short title and a count phrase. For
     * example, "Team" and count 3 become the pattern with "Team" and the category's plural text
     * for 3.
     */
    fun findTitle(context: Context, lastNotification: PushNotificationDTO, count: Int): CharSequence? {
        val shortTitle = lastNotification.getShortTitle(context)

        val title = if (shortTitle == null) {
            null
        } else if (count == 1) {
            shortTitle
        } else {
            if (lastNotification.category.usesMessagingStyle) {
                val titlePattern = context.getString(R.string.push_notification_title_pattern)
                val quantityString = QuantityStrings.get(context, lastNotification.category.quantityStringRes, count)
                StringFormatter.format(titlePattern, shortTitle, quantityString)
            } else null
        }

        // Any case that left the title null falls back to the bare count phrase. This covers a
        // missing short title or several notifications of an inbox-style category.
        return title ?: when {
            else -> QuantityStrings.get(context, lastNotification.category.quantityStringRes, count)
        }
    }

    /**
     * Messaging-style categories and single notifications show the last message alone. Grouped
     * inbox-style ones show it in the same "title + message" line form the inbox rows use.
     */
    fun findMessage(context: Context, lastNotification: PushNotificationDTO, count: Int): CharSequence? {
        val lastNotificationMessage = if (lastNotification.category.usesMessagingStyle || count == 1) {
            lastNotification.getFormattedMessage(context)
        } else {
            getMessageLine(context, lastNotification)
        }

        return lastNotificationMessage
    }

    private fun getMessageLine(context: Context, notification: PushNotificationDTO): CharSequence? {
        val shortTitle = notification.getShortTitle(context)
        var message = notification.getFormattedMessage(context)
        // The pattern is applied only when both parts are non-empty; otherwise the message is
        // returned unchanged, which may be null or empty.
        if (!shortTitle.isNullOrEmpty() && !message.isNullOrEmpty()) {
            val pattern = context.getString(R.string.push_notification_line_pattern_for_inbox_style)
            message = StringFormatter.format(pattern, shortTitle, message)
        }
        return message
    }

    /**
     * Resolution order is: the category's fixed id first, then the id of a stored notification
     * with the same URI when the category merges by URI. Otherwise the next id is one above the
     * highest stored id. For example, stored ids 3 and 7 give 8, and an empty store gives 1.
     */
    fun findNotificationId(
        pushNotification: PushNotificationDTO,
        storedNotifications: List<PushNotificationDTO>,
    ): Int {
        pushNotification.category.notificationId?.let { return it }

        if (pushNotification.category.mergeNotificationWithTheSameUri) {
            storedNotifications.firstOrNull { it.uri == pushNotification.uri }?.notificationId?.let { return it }
        }

        return (storedNotifications.maxByOrNull { it.notificationId }?.notificationId ?: 0) + 1
    }

    /**
     * The list must not be empty, since last() throws on an empty list. The title is derived from
     * the last notification and the total count.
     */
    fun getMessagingStyle(
        context: Context,
        credentials: BeekeeperCredentials,
        notifications: List<PushNotificationDTO>,
        personCache: PersonCache,
        isGroupConversation: Boolean,
    ): MessagingStyle? {
        val conversationTitle = findTitle(context, notifications.last(), notifications.size)
        // The style's own user gets an empty display name; senders are attached per message
        // instead.
        var style = MessagingStyle("")
            .setConversationTitle(conversationTitle)
            .setGroupConversation(isGroupConversation)

        for (notification in notifications) {
            // A single notification without a short message makes the whole style null, so the
            // caller gets no partial conversation.
            style = formatForNotification(style, context, credentials, notification, personCache)
                ?: return null
        }
        return style
    }

    private fun formatForNotification(
        style: MessagingStyle,
        context: Context,
        credentials: BeekeeperCredentials,
        notification: PushNotificationDTO,
        personCache: PersonCache,
    ): MessagingStyle? {
        // When the first image attachment downloads, an extra message carrying the file as
        // "image/" data is added before the text message. A notification with an image therefore
        // contributes two messages. A failed download is skipped silently.
        notification.getImageAttachments().firstOrNull()?.uri
            ?.let { fetchImage(context, credentials, it) }
            ?.let { file -> getMessageForMessagingStyle(context, credentials, notification, personCache)
                ?.setData("image/", FileUtils.fromFile(context, file))
                ?.let { message -> style.addMessage(message) } }

        // Only the text message decides the result: null here aborts getMessagingStyle.
        return getMessageForMessagingStyle(context, credentials, notification, personCache)
            ?.let { message -> style.addMessage(message) }
    }

    private fun getMessageForMessagingStyle(
        context: Context,
        credentials: BeekeeperCredentials,
        notification: PushNotificationDTO,
        personCache: PersonCache,
    ): MessagingStyle.Message? {
        // Sender name falls back to the notification title, then to an empty string. The avatar
        // falls back from the sender's avatar to the notification's avatar. The person is looked
        // up in personCache by these values.
        val senderName = notification.sender ?: notification.title ?: ""
        val uri = notification.senderAvatarUri ?: notification.avatarUri
        val senderAvatar = fetchIconCompat(context, credentials, uri)
        val message = notification.getShortMessage(context)
        // Without a short message there is no Message, which propagates up as a null style.
        return message?.let {
            MessagingStyle.Message(
                it,
                notification.created.time,
                personCache.getPerson(senderName, uri, senderAvatar),
            )
        }
    }

    fun getStyleForSingleNotification(
        context: Context,
        credentials: BeekeeperCredentials,
        notification: PushNotificationDTO,
    ): NotificationCompat.Style? {
        // Big-picture style wins when the first image attachment can be fetched as a bitmap.
        // Otherwise big-text style with the short message is used, or null when there is neither.
        val uriImage = notification.getImageAttachments().firstOrNull()?.uri
        val image = uriImage?.let { fetchImageBitmap(context, credentials, it) }

        val style = if (image != null) {
            NotificationCompat.BigPictureStyle()
                .bigPicture(image)
        } else {
            val message = notification.getShortMessage(context)
            if (message != null) {
                NotificationCompat.BigTextStyle()
                    .bigText(message)
            } else null
        }
        return style
    }

    fun getStyleForMultiLineNotification(context: Context, notifications: List<PushNotificationDTO>): InboxStyle {
        val style = InboxStyle()
        // One inbox row per notification in list order; notifications whose line is null are
        // skipped.
        for (notification in notifications) {
            val line = getMessageLine(context, notification)
            line?.let { style.addLine(it) }
        }
        return style
    }

    fun fetchIconCompat(
        context: Context,
        credentials: BeekeeperCredentials,
        uri: Uri?,
    ): IconCompat? {
        // Null when the URI is null, credentials are unavailable or the fetch throws.
        val bitmap = fetchLargeIcon(context, credentials, uri)
        return bitmap?.let { IconCompat.createWithBitmap(it) }
    }

    fun fetchLargeIcon(
        context: Context,
        credentials: BeekeeperCredentials,
        uri: Uri?,
    ): Bitmap? {
        // Avatars are requested as 150×150 bitmaps with a circle crop applied.
        return fetchImageBitmap(
            context = context,
            credentials = credentials,
            uri = uri,
            size = Size(LARGE_ICON_SIZE, LARGE_ICON_SIZE),
            transformations = arrayOf(CircleCrop()),
        )
    }

    fun fetchImage(
        context: Context,
        credentials: BeekeeperCredentials,
        uri: Uri?,
    ): File? {
        // Downloads the original into Glide's cache at the 1024 request size and returns that
        // file. A null URI yields null without starting a request.
        return fetchUsingGlide(context, credentials) {
            Glide.with(context)
                .downloadOnly()
                .let { builder ->
                    uri?.let {
                        builder.load(it, credentials)
                            .submit(ATTACHMENT_IMAGE_SIZE, ATTACHMENT_IMAGE_SIZE)
                            .get()
                    }
                }
        }
    }

    fun fetchImageBitmap(
        context: Context,
        credentials: BeekeeperCredentials,
        uri: Uri?,
        size: Size = Size(ATTACHMENT_IMAGE_SIZE, ATTACHMENT_IMAGE_SIZE),
        transformations: Array<BitmapTransformation>? = null,
    ): Bitmap? {
        return fetchUsingGlide(context, credentials) {
            Glide.with(context)
                .asBitmap()
                .let { builder ->
                    uri?.let {
                        // Transformations are applied only when given. DiskCacheStrategy.RESOURCE
                        // keeps the decoded, transformed bitmap on disk, so repeated avatar
                        // lookups can reuse it.
                        builder.load(it, credentials)
                            .apply { if (transformations != null) transform(*transformations) }
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .submit(size.width, size.height)
                            .get()
                    }
                }
        }
    }

    private fun <T> fetchUsingGlide(
        context: Context,
        credentials: BeekeeperCredentials,
        glideRequest: () -> T?,
    ): T? {
        // && binds tighter than ||, so the account manager is consulted only when the token or its
        // public id is missing in memory.
        val credentialsAvailable = credentials.hasToken() && credentials.hasTokenPublicId() ||
                AccountManagerHelper.loadCredentials(context, credentials)

        return if (credentialsAvailable) {
            try {
                glideRequest()
            } catch (throwable: Throwable) {
                Logging.exception(javaClass.name, throwable)
                null
            }
        } else {
            null
        }
    }
}
