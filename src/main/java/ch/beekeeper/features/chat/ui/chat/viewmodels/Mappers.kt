/*
 * Builds chat list rows from database messages in their list order. A date separator goes before
 * the first message and before each message whose day differs from the previous one. Each message
 * becomes either a sent or a received row, depending on whether its sender is the current user.
 * Grouping drives spacing, sender names and avatars: consecutive non-event messages from one
 * sender on one day form a group. The caller owns messageIdMap, which carries sent-message ids
 * across repeated mappings, so the same map must be passed in each time.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import android.net.Uri
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.MessageSpacing
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageInfo
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.utils.extensions.forEachWithPrevAndNext
import ch.beekeeper.sdk.ui.domains.profiles.localizableName
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import me.sargunvohra.lib.ktunits.minutes
import org.apache.commons.lang3.time.DateUtils
import kotlin.math.abs

/**
 * Maps [ChatMessageRealmModel] db models to message list items including all [MessageListItem.DateSeparator] items.
 *
 * @param messageIdMap is a map of <stanza-id, query-id> for sent messages, used to keep stable ids of sent messages.
 */
fun List<ChatMessageRealmModel>.toMessageListItems(
    messageIdMap: MutableMap<String, String>,
    currentUserId: String,
    profileLookup: (String) -> SimpleProfileRealmModel?,
    includeSenderName: Boolean
): List<MessageListItem> {
    // Separators and messages are appended in the same order as the input list, so the result
    // keeps the input's order.
    val messageListItems = mutableListOf<MessageListItem>()

    // At the ends of the list the neighbouring message is null, which the grouping and spacing
    // helpers below treat as "not in the same group".
    forEachWithPrevAndNext { prevMessage, currentMessage, nextMessage ->
        if (shouldShowDateSeparator(prevMessage, currentMessage)) {
            // The separator carries the date of the message it precedes.
            messageListItems += MessageListItem.DateSeparator(currentMessage.created)
        }

        val messageListItem = currentMessage.toMessageListItem(
            messageIdMap,
            currentUserId,
            profileLookup,
            includeSenderName,
            prevMessage,
            nextMessage
        )

        messageListItems += messageListItem
    }

    return messageListItems
}

private fun ChatMessageRealmModel.toMessageListItem(
    messageIdMap: MutableMap<String, String>,
    currentUserId: String,
    profileLookup: (String) -> SimpleProfileRealmModel?,
    includeSenderName: Boolean,
    prevMessage: ChatMessageRealmModel?,
    nextMessage: ChatMessageRealmModel?
): MessageListItem = if (senderUserId == currentUserId) {
    // Sent rows never show sender name or avatar. Their spacing still compares the row with both
    // neighbours.
    MessageListItem.RegularMessage.SentMessage(
        stableId = getStableSentMessageId(stanzaId, queryId, messageIdMap),
        messageId = id,
        body = (body ?: "").toLocalizable(),
        time = created,
        hasContextMenu = true,
        topSpacing = getMessageSpacing(prevMessage, this),
        bottomSpacing = getMessageSpacing(this, nextMessage),
        messageReceiptState = getMessageReceiptState(isSent(), receiptState)
    )
} else {
    // The avatar appears only on the last message of a group, since it checks the next message
    // rather than the previous one.
    val showAvatar = shouldShowAvatar(this, nextMessage)

    MessageListItem.RegularMessage.ReceivedMessage(
        stableId = stanzaId!!,
        messageId = id,
        body = (body ?: "").toLocalizable(),
        time = created,
        hasContextMenu = true,
        topSpacing = getMessageSpacing(prevMessage, this),
        bottomSpacing = getMessageSpacing(this, nextMessage),
        sender = if (includeSenderName) getSenderName(prevMessage, this, profileLookup) else null,
        avatar = if (showAvatar) getAvatar(this, profileLookup) else null,
        showAvatar = showAvatar
    )
}

/**
 * Maps [Message] dto to [MessageInfo]
 */
fun Message.toMessageInfo() = MessageInfo(
    body = body?.toLocalizable() ?: Localizable.EMPTY,
    time = created,
    receiptState = getMessageReceiptState(true, receiptState),
    visible = true
)

/**
 * Maps [ChatMessageRealmModel] db model to [MessageInfo]
 */
fun ChatMessageRealmModel.toMessageInfo() = MessageInfo(
    body = body?.toLocalizable() ?: Localizable.EMPTY,
    time = created,
    receiptState = getMessageReceiptState(isSent(), receiptState),
    visible = true
)

/**
 * For example, a message first seen with queryId "q1" and no stanzaId gets id "q1". A later copy
 * with stanzaId "s1" and queryId "q1" stores s1→q1 and still returns "q1". A copy carrying only
 * "s1" then maps back to "q1", so the row id stays the same.
 */
private fun getStableSentMessageId(stanzaId: String?, queryId: String?, map: MutableMap<String, String>): String {
    return when {
        stanzaId != null && queryId == null -> map[stanzaId] ?: stanzaId
        stanzaId != null && queryId != null -> {
            map[stanzaId] = queryId
            queryId
        }
        else -> queryId!!
    }
}

/**
 * An unsent message is always SENDING, whatever receipt state it holds. Only FULLY_READ and
 * PARTIALLY_READ change the state of a sent message, and a null state or any other value gives
 * SENT.
 */
private fun getMessageReceiptState(
    isSent: Boolean,
    receiptState: MessageReceiptState?
): ch.beekeeper.sdk.core.model.MessageReceiptState {
    return when {
        !isSent -> ch.beekeeper.sdk.core.model.MessageReceiptState.SENDING
        receiptState == MessageReceiptState.FULLY_READ -> ch.beekeeper.sdk.core.model.MessageReceiptState.READ
        receiptState == MessageReceiptState.PARTIALLY_READ -> ch.beekeeper.sdk.core.model.MessageReceiptState.PARTIALLY_READ
        else -> ch.beekeeper.sdk.core.model.MessageReceiptState.SENT
    }
}

/**
 * With no previous message this returns true, so the list always begins with a separator.
 */
private fun shouldShowDateSeparator(prevMessage: ChatMessageRealmModel?, currentMessage: ChatMessageRealmModel): Boolean {
    return prevMessage == null || !DateUtils.isSameDay(prevMessage.created, currentMessage.created)
}

// Messages are in the same group when they are sent by the same user on the same day and neither is an event
private fun areMessagesInSameGroup(firstMessage: ChatMessageRealmModel?, secondMessage: ChatMessageRealmModel?): Boolean {
    // A missing neighbour never groups, which makes list ends count as group boundaries.
    val firstMessageCreationDate = firstMessage?.created ?: return false
    val secondMessageCreationDate = secondMessage?.created ?: return false

    if (!DateUtils.isSameDay(firstMessageCreationDate, secondMessageCreationDate)) {
        return false
    }
    // An event message breaks the group on both sides, even when the sender is the same.
    return !firstMessage.isEvent() && !secondMessage.isEvent() && isSameUser(firstMessage, secondMessage)
}

/**
 * Two null sender ids compare equal here.
 */
private fun isSameUser(message: ChatMessageRealmModel, otherMessage: ChatMessageRealmModel): Boolean {
    return message.senderUserId == otherMessage.senderUserId
}

// Profile name is shown for the first received message from the same user group (throughout a single day)
private fun getSenderName(
    prevMessage: ChatMessageRealmModel?,
    currentMessage: ChatMessageRealmModel,
    profileLookup: (String) -> SimpleProfileRealmModel?
): Localizable? =
    if (areMessagesInSameGroup(prevMessage, currentMessage)) null
    else currentMessage.senderUserId?.let { profileLookup(it)?.localizableName ?: "-".toLocalizable() }

// Profile avatar is shown for the last received message from the same user group (throughout a single day)
private fun shouldShowAvatar(currentMessage: ChatMessageRealmModel, nextMessage: ChatMessageRealmModel?): Boolean {
    return !areMessagesInSameGroup(currentMessage, nextMessage)
}

/**
 * This returns null when the sender id is null or the lookup finds no profile.
 */
private fun getAvatar(currentMessage: ChatMessageRealmModel, profileLookup: (String) -> SimpleProfileRealmModel?): Uri? {
    return currentMessage.senderUserId?.let { profileLookup(it) }?.avatarUrl
}

/**
 * For example, with the same sender on the same day, 10:00 then 10:06 gives
 * SAME_GROUP_LARGE_TIME_GAP. 10:00 then 10:03 gives SAME_GROUP_SMALL_TIME_GAP, and a different
 * sender gives DIFFERENT_GROUPS.
 */
private fun getMessageSpacing(prevMessage: ChatMessageRealmModel?, currentMessage: ChatMessageRealmModel?): MessageSpacing {
    return when {
        areMessagesInSameGroup(prevMessage, currentMessage) && isThereATimeGap(prevMessage, currentMessage) -> MessageSpacing.SAME_GROUP_LARGE_TIME_GAP
        areMessagesInSameGroup(prevMessage, currentMessage) -> MessageSpacing.SAME_GROUP_SMALL_TIME_GAP
        else -> MessageSpacing.DIFFERENT_GROUPS
    }
}

private val TIME_GAP_BETWEEN_MESSAGES = 5.minutes

/**
 * The comparison uses the absolute difference, so argument order does not matter. A gap of exactly
 * five minutes is not larger than the limit and counts as small.
 */
private fun isThereATimeGap(prevMessage: ChatMessageRealmModel?, currentMessage: ChatMessageRealmModel?): Boolean {
    val prevMessageCreationDate = prevMessage?.created ?: return false
    val currentMessageCreationDate = currentMessage?.created ?: return false

    return abs(prevMessageCreationDate.time - currentMessageCreationDate.time) > TIME_GAP_BETWEEN_MESSAGES.toMilliseconds
}
