/*
 * Converts chat data between XMPP DTOs, REST DTOs, Realm database models and domain models. Inbox
 * items and messages are keyed by a ChatId built from getUserId and getGroupChatId, which resolve
 * JIDs through the supplied JIDTranslator relative to the current user's JID. Group chat and
 * member DTOs turn their allowed operation names into boolean permission flags when they are
 * mapped to Realm models. The list variants map each element with the matching single-item
 * converter.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.data.models.GroupChat
import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.features.chat.data.models.MessageDetails
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.InboxItem
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.features.chat.xmpp.toJID
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import org.jivesoftware.smackx.chatstates.ChatState
import ch.beekeeper.features.chat.xmpp.dto.MessageDetails as MessageDetailsDTO

internal fun List<InboxItem>.toRealmModels(
    isArchived: Boolean,
    userJID: JID,
    jidTranslator: JIDTranslator
) = map { inboxItem -> inboxItem.toRealmModel(isArchived, userJID, jidTranslator) }

fun InboxItem.toRealmModel(
    isArchived: Boolean,
    userJID: JID,
    jidTranslator: JIDTranslator
): InboxItemRealmModel {

    // For a group chat message the user part is null and only the group id is set; for a
    // one-to-one message it is the partner's user id and the group part is null.
    val id = ChatId.create(
        userId = getUserId(this.message, userJID, jidTranslator),
        groupChatId = getGroupChatId(this.message, jidTranslator)
    )
    return InboxItemRealmModel(
        chatId = id,
        updated = this.updated,
        messageBody = this.message.body,
        messageSenderUserId = this.message.sender?.let(jidTranslator::getUserIdFromJID),
        messageStanzaId = this.message.stanzaId,
        unreadMessageCount = this.unreadMessageCount,
        isArchived = isArchived,
        mutedUntil = this.mutedUntil,
    )
}

internal fun MessageDetailsDTO.toMessageDetails(jidTranslator: JIDTranslator) =
    MessageDetails(
        readList = this.readList.map { it.toUserInfoItem(jidTranslator) },
        unreadList = this.unreadList.map { it.toUserInfoItem(jidTranslator) },
    )

fun MessageDetailsDTO.UserInfoItem.toUserInfoItem(jidTranslator: JIDTranslator) =
    MessageDetails.UserInfoItem(
        timestamp = this.timestamp,
        userId = this.userJid?.toJID()?.let(jidTranslator::getUserIdFromJID)
    )

// User id of the one-to-one chat partner; null for group chat messages
fun getUserId(message: Message, userJID: JID, jidTranslator: JIDTranslator): String? =
    when {
        // Group messages are identified only by their group chat id, so the partner id is never
        // set for them.
        message.groupChat != null -> null
        // An incoming message belongs to the chat with its sender. For example, sender alice and
        // recipient the current user give alice's id.
        message.recipient == userJID -> message.sender
        // An outgoing message with a known recipient belongs to the chat with that recipient.
        message.sender == userJID && message.recipient != null -> message.recipient
        // An own message without a recipient falls back to the current user's own JID.
        message.sender == userJID -> message.sender
        else -> null
    }?.let(jidTranslator::getUserIdFromJID)

/**
 * Null for one-to-one messages, because they carry no groupChat JID.
 */
fun getGroupChatId(message: Message, jidTranslator: JIDTranslator) =
    message.groupChat?.let(jidTranslator::getGroupChatIdFromJID)

internal fun List<GroupChatRealmModel>.toGroupChats() =
    map { groupChatRealmModel -> groupChatRealmModel.toGroupChat() }

fun GroupChatRealmModel.toGroupChat() =
    GroupChat(
        id = this.id,
        title = this.title,
        avatar = this.avatar,
    )

internal fun List<GroupChatDTO>.toRealmModels() =
    map { groupChatDTO -> groupChatDTO.toRealmModel() }

fun GroupChatDTO.toRealmModel() =
    GroupChatRealmModel(
        id = this.id,
        title = this.title,
        avatar = this.avatar?.takeUnlessEmpty(),
        description = this.description?.takeUnlessEmpty(),
        canUpdateTitle = this.hasOperation("update_title"),
        canUpdateDescription = this.hasOperation("update_description"),
        canUpdateAvatar = this.hasOperation("update_avatar"),
        canAddMember = this.hasOperation("add_member"),
        canLeave = this.hasOperation("leave"),
    )

internal fun List<GroupChatMemberRealmModel>.toGroupChatMembers() =
    map { groupChatMemberRealmModel -> groupChatMemberRealmModel.toGroupChatMember() }

fun GroupChatMemberRealmModel.toGroupChatMember() =
    GroupChatMember(
        userId = this.userId,
        groupChatId = this.groupChatId,
        role = GroupChatMember.Role.parse(this.role.toString()),
    )

internal fun List<GroupChatMemberDTO>.toRealmModels(groupChatId: String) =
    map { groupChatMemberDTO -> groupChatMemberDTO.toRealmModel(groupChatId) }

internal fun GroupChatMemberDTO.toRealmModel(groupChatId: String) =
    GroupChatMemberRealmModel(
        userId = this.userId,
        groupChatId = groupChatId,
        role = this.role,
        canRemove = this.hasOperation("remove"),
        canGrantAdmin = this.hasOperation("grant_admin"),
        canRevokeAdmin = this.hasOperation("revoke_admin"),
    )

internal fun Message.toRealmModel(jidTranslator: JIDTranslator, userJID: JID): ChatMessageRealmModel {
    val senderUserId = this.sender?.let(jidTranslator::getUserIdFromJID)
    val chatId = ChatId.create(
        userId = getUserId(this, userJID, jidTranslator),
        groupChatId = getGroupChatId(this, jidTranslator)
    )
    return ChatMessageRealmModel(
        stanzaId = this.stanzaId,
        chatId = chatId,
        senderUserId = senderUserId,
        body = this.body,
        created = this.created,
        queryId = this.queryId,
        receiptState = this.receiptState,
    )
}

/**
 * Unites one-to-one partner ids with last-message sender ids and drops nulls. For example, items
 * with userId a and senders a and b give {a, b}.
 */
internal fun Collection<InboxItemRealmModel>.getUserIds(): Set<String> =
    (this.mapNotNull(InboxItemRealmModel::userId) +
            this.mapNotNull(InboxItemRealmModel::messageSenderUserId)).toSet()

/**
 * Only group chat inbox items contribute; one-to-one items have a null groupChatId and are
 * skipped.
 */
internal fun Collection<InboxItemRealmModel>.getGroupChatIds(): Set<String> =
    this
        .mapNotNull(InboxItemRealmModel::groupChatId)
        .toSet()

/**
 * The when covers every State without an else branch, so adding a new state makes this fail to
 * compile until it is mapped here.
 */
internal fun TypingNotification.toChatState(): ChatState = when (this.state) {
    TypingNotification.State.COMPOSING -> ChatState.composing
    TypingNotification.State.PAUSED -> ChatState.paused
}
