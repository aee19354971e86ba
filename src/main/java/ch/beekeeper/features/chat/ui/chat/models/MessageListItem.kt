/*
 * Models chat list rows as a sealed hierarchy. Regular messages split into sent and received, and
 * event messages and date separators sit beside them. Every row carries the stableId that the
 * adapter uses to match rows when diffing.
 */
package ch.beekeeper.features.chat.ui.chat.models

import android.net.Uri

import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.sdk.core.model.MessageReceiptState
import ch.beekeeper.sdk.ui.utils.localization.Localizable

import java.util.Date

sealed class MessageListItem(
    val stableId: String
) {

    sealed class RegularMessage(
        stableId: String,
        val messageId: MessageId,
        val body: Localizable,
        val time: Date,
        val hasContextMenu: Boolean,
        val topSpacing: MessageSpacing,
        val bottomSpacing: MessageSpacing
    ) : MessageListItem(stableId) {

        class SentMessage(
            stableId: String,
            messageId: MessageId,
            body: Localizable,
            time: Date,
            hasContextMenu: Boolean,
            topSpacing: MessageSpacing,
            bottomSpacing: MessageSpacing,
            val messageReceiptState: MessageReceiptState?
        ) : RegularMessage(stableId, messageId, body, time, hasContextMenu, topSpacing, bottomSpacing)

        /**
         * showAvatar is stored apart from avatar, so whether an avatar is shown is set separately
         * from whether a Uri is present.
         */
        class ReceivedMessage(
            stableId: String,
            messageId: MessageId,
            body: Localizable,
            time: Date,
            hasContextMenu: Boolean,
            topSpacing: MessageSpacing,
            bottomSpacing: MessageSpacing,
            val sender: Localizable?,
            val avatar: Uri?,
            val showAvatar: Boolean
        ) : RegularMessage(stableId, messageId, body, time, hasContextMenu, topSpacing, bottomSpacing)

    }

    class EventMessage(
        stableId: String,
        val body: Localizable
    ) : MessageListItem(stableId)

    /**
     * Date.toString includes the time to the second, so only separators built from Dates that are
     * equal to the second share an id.
     */
    class DateSeparator(val date: Date) : MessageListItem("date/$date")

}
