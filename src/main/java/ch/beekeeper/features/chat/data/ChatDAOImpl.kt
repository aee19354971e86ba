/*
 * Persists the chat inbox, chat messages, group chats and group chat members in the CHATS realm.
 * Reads go through the query helpers of BaseDAO and return either a one-shot Single or a
 * live-updating Observable. Every write is funnelled through the private commit, which runs a
 * Realm.Transaction against the same CHATS realm. Before any message is stored, a stored message
 * with the same queryId is deleted in the same transaction. Inbox items are only overwritten by
 * data with a strictly newer timestamp.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.ChatDAO.UnreadCountUpdate
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.utils.extensions.forEach
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm
import me.sargunvohra.lib.ktunits.TimeValue
import java.util.Date

/**
 * Implements ChatDAO on top of BaseDAO, and builds every query with ChatQueries.
 */
class ChatDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler), ChatDAO {

    override fun getObservableInboxItems(archive: Boolean?): Observable<List<InboxItemRealmModel>> =
        queryListWithLiveUpdating(realmType = RealmType.CHATS) { realm -> ChatQueries.getInboxItems(realm, archive = archive) }

    override fun getInboxItems(
        chatIds: Collection<ChatId>?,
        archive: Boolean?,
        limit: Int?
    ): Single<List<InboxItemRealmModel>> =
        queryList(realmType = RealmType.CHATS) { realm ->
            ChatQueries.getInboxItems(realm, chatIds = chatIds, archive = archive, limit = limit)
        }

    override fun getOldestInboxItem(archive: Boolean): Single<InboxItemRealmModel> =
        queryItem(realmType = RealmType.CHATS) { realm -> ChatQueries.getOldestInboxItem(realm, archive) }

    /**
     * Passes ReplaceTransaction the new items together with a query for the stored items of the
     * given archive state, so the replacement is scoped to that state only.
     */
    override fun replaceInbox(
        newInboxItems: List<InboxItemRealmModel>,
        archive: Boolean
    ) = commit(ReplaceTransaction(newInboxItems) { realm -> ChatQueries.getInboxItems(realm, archive = archive) })

    /**
     * The archive flag is not used here; each item is created or updated by its key, and no
     * existing item is removed.
     */
    override fun appendInbox(newInboxItems: List<InboxItemRealmModel>, archive: Boolean) =
        commit(CreateOrUpdateTransaction(newInboxItems))

    override fun storeInboxItem(inboxItem: InboxItemRealmModel): Completable =
        commit(CreateOrUpdateTransaction(inboxItem))

    /**
     * The decision is left to shouldUpdate in BaseDAO, given maxAge and the inbox query for the
     * given archive state.
     */
    override fun shouldUpdateInbox(archive: Boolean, maxAge: TimeValue?): Single<Boolean> =
        shouldUpdate(realmType = RealmType.CHATS, maxAge) { realm -> ChatQueries.getInboxItems(realm, archive = archive) }

    override fun getOldestMessages(chatId: ChatId, limit: Int): Single<List<ChatMessageRealmModel>> =
        queryList(realmType = RealmType.CHATS) { realm -> ChatQueries.getOldestMessages(realm, chatId, limit) }

    /**
     * Asks for the newest messages with a limit of one, and queryItem then yields that single
     * message.
     */
    override fun getNewestMessage(chatId: ChatId): Single<ChatMessageRealmModel> =
        queryItem(realmType = RealmType.CHATS) { realm -> ChatQueries.getNewestMessages(realm, chatId, limit = 1) }

    override fun getMessagesByStanzaIds(stanzaIds: Collection<String>): Single<List<ChatMessageRealmModel>> =
        queryList(realmType = RealmType.CHATS) { realm -> ChatQueries.getMessagesByStanzaId(realm, stanzaIds) }

    override fun getObservableMessages(chatId: ChatId): Observable<List<ChatMessageRealmModel>> =
        queryListWithLiveUpdating(realmType = RealmType.CHATS) { realm -> ChatQueries.getMessages(realm, chatId) }

    override fun storeMessage(message: ChatMessageRealmModel) =
        commit {
            // Deleting the pending copy before the upsert, inside one transaction, means the realm
            // never holds both the pending and the stored version of a message.
            deletePendingMessageIfExists(it, message)
            CreateOrUpdateTransaction(message).execute(it)
        }

    private fun deletePendingMessageIfExists(realm: Realm, message: ChatMessageRealmModel) {
        // Removes a stored message that shares the query id of the given message
        val queryId = message.queryId
        // Messages without a queryId skip the lookup entirely, so nothing is deleted for them.
        if (queryId != null) {
            val realmResults = ChatQueries.getMessageByQueryId(realm, queryId)
            realmResults?.deleteFromRealm()
        }
    }

    override fun insertAndReplaceOldMessages(chatId: ChatId, messages: List<ChatMessageRealmModel>): Completable =
        commit { realm ->
            messages.forEach { deletePendingMessageIfExists(realm, it) }
            // Takes the earliest created date in the batch, or null when the batch is empty, in
            // which case nothing is replaced. For example, with messages created at 10:00 and
            // 10:05 the date is 10:00. A stored sent message from 09:59 matches the clause, but
            // one from exactly 10:00 does not, because before is strict.
            val oldestNewDate = messages.minOfOrNull { it.created }
            oldestNewDate?.let {
                ReplaceTransaction(
                    newModels = messages,
                    realmQueryProducer = { ChatQueries.getMessages(realm, chatId, ChatMessageRealmModel.STATUS_SENT) },
                    matchingClause = { message -> message.created.before(oldestNewDate) }
                ).execute(realm)
            }
        }

    override fun insertMessages(chatId: ChatId, messages: List<ChatMessageRealmModel>): Completable =
        commit { realm ->
            messages.forEach { deletePendingMessageIfExists(realm, it) }
            // Unlike insertAndReplaceOldMessages, older stored messages are left in place here.
            CreateOrUpdateTransaction(messages).execute(realm)
        }

    override fun shouldUpdateMessages(
        chatId: ChatId,
        stanzaIds: Collection<String>?,
        maxAge: TimeValue?
    ) = shouldUpdate(realmType = RealmType.CHATS, maxAge) { realm ->
        if (stanzaIds != null) {
            // When stanza ids are given, the freshness check is made against those messages.
            ChatQueries.getMessagesByStanzaId(realm, stanzaIds)
        } else {
            // Without stanza ids, the freshness check falls back to the chat's newest stored
            // message.
            ChatQueries.getNewestMessages(realm, chatId, limit = 1)
        }
    }

    override fun updateMessageReceiptState(
        stanzaId: String,
        messageReceiptState: MessageReceiptState
    ) = commit { realm ->
        val existingMessage = ChatQueries.getMessageByStanzaId(realm, stanzaId)?.findFirst()

        // A stanza id with no stored message is ignored and leaves nothing changed.
        existingMessage?.let {
            // The state is only written when supercedes accepts it over the stored state, so a
            // later call with a state that does not supercede leaves the stored one as it is.
            if (messageReceiptState.supercedes(it.receiptState)) {
                it.receiptState = messageReceiptState
            }
        }
    }

    /**
     * Upserts the inbox preview for a chat. When the chat already has an item, the update only
     * applies if updated is strictly after the stored date. An equal or older date leaves
     * everything unchanged, including the unread count.
     */
    override fun createOrUpdateInboxItem(
        chatId: ChatId,
        updated: Date,
        messageBody: String?,
        messageSenderUserId: String?,
        messageStanzaId: String?,
        isArchived: Boolean,
        unreadCountUpdate: UnreadCountUpdate
    ): Completable = commit { realm ->
        ChatQueries.getInboxItem(realm, chatId)?.let { existingInboxItem ->
            if (updated.after(existingInboxItem.updated)) {
                existingInboxItem.updateTimestamp()
                existingInboxItem.updated = updated
                existingInboxItem.messageBody = messageBody
                existingInboxItem.messageSenderUserId = messageSenderUserId
                existingInboxItem.messageStanzaId = messageStanzaId
                when (unreadCountUpdate) {
                    // Increments the existing count, for example 3 becomes 4.
                    UnreadCountUpdate.INCREMENT -> ++existingInboxItem.unreadMessageCount
                    UnreadCountUpdate.RESET -> existingInboxItem.unreadMessageCount = 0
                }
                existingInboxItem.isArchived = isArchived
            }
        } ?: run {
            // A new item starts at 1 for INCREMENT, because the message creating it counts as
            // unread, and at 0 for RESET.
            val initialMessageCount = when (unreadCountUpdate) {
                UnreadCountUpdate.INCREMENT -> 1
                UnreadCountUpdate.RESET -> 0
            }

            val newInbox = InboxItemRealmModel(
                chatId = chatId,
                updated = updated,
                messageBody = messageBody,
                messageSenderUserId = messageSenderUserId,
                messageStanzaId = messageStanzaId,
                unreadMessageCount = initialMessageCount,
                isArchived = isArchived,
            )
            newInbox.updateTimestamp()
            // copyToRealm is used because the item was just found not to exist for this chatId.
            realm.copyToRealm(newInbox)
        }
    }

    override fun archiveChats(data: Map<ChatId, Boolean>): Completable = commit { realm ->
        val inboxItems = ChatQueries.getInboxItems(realm, chatIds = data.keys)
        inboxItems.forEach {
            // Items are fetched by the map's keys and each one is looked up by its own chatId.
            // Keys that have no stored item are skipped.
            it.isArchived = data[it.chatId]!!
        }
    }

    override fun setUnreadMessageCount(data: Map<ChatId, Int>): Completable = commit { realm ->
        val inboxItems = ChatQueries.getInboxItems(realm, chatIds = data.keys)
        inboxItems.forEach {
            // The same lookup as in archiveChats applies, here setting the count to the mapped
            // value.
            it.unreadMessageCount = data[it.chatId]!!
        }
    }

    override fun muteChats(data: Map<ChatId, Date?>): Completable = commit { realm ->
        val inboxItems = ChatQueries.getInboxItems(realm, chatIds = data.keys)
        inboxItems.forEach {
            // A null value in the map clears the mute date.
            it.mutedUntil = data[it.chatId]
        }
    }

    override fun updateInboxItem(chatId: ChatId, archive: Boolean, mutedUntil: Date?, read: Boolean) =
        commit { realm ->
            ChatQueries.getInboxItem(realm, chatId)?.let {
                // Reading clears the count. Marking a chat unread raises a count of 0 to 1, while
                // an existing count such as 5 is kept.
                if (read) {
                    it.unreadMessageCount = 0
                } else if (it.unreadMessageCount == 0) {
                    it.unreadMessageCount = 1
                }
                it.isArchived = archive
                it.mutedUntil = mutedUntil
            }
        }

    override fun getObservableGroupChat(groupChatId: String): Observable<GroupChatRealmModel> =
        queryItemWithLiveUpdating(realmType = RealmType.CHATS) { realm -> ChatQueries.getGroupChat(realm, groupChatId) }

    override fun getGroupChats(groupChatIds: Set<String>): Single<List<GroupChatRealmModel>> =
        queryList(realmType = RealmType.CHATS) { ChatQueries.getGroupChats(it, groupChatIds) }

    override fun storeGroupChat(groupChat: GroupChatRealmModel) =
        commit(CreateOrUpdateTransaction(groupChat))

    override fun storeGroupChats(groupChats: List<GroupChatRealmModel>) =
        commit(CreateOrUpdateTransaction(groupChats))

    /**
     * Deletes every group chat that the query matches, not just the first one.
     */
    override fun removeGroupChat(groupChatId: String) =
        commit { realm -> ChatQueries.getGroupChat(realm, groupChatId).findAll().deleteAllFromRealm() }

    /**
     * The count is only cleared when the given stanza id is still the item's latest message. If a
     * newer message has arrived meanwhile, its unread count survives.
     */
    override fun resetInboxItemUnreadCount(chatId: ChatId, stanzaId: String) =
        commit { realm ->
            ChatQueries.getInboxItem(realm, chatId)
                ?.also { if (it.messageStanzaId == stanzaId) it.unreadMessageCount = 0 }
        }

    override fun removeInboxItem(chatId: ChatId) =
        commit { realm -> ChatQueries.getInboxItem(realm, chatId)?.deleteFromRealm() }

    /**
     * The replacement is scoped to this group chat's members, so members of other group chats are
     * untouched.
     */
    override fun replaceMembersForGroupChat(groupChatMembers: List<GroupChatMemberRealmModel>, groupChatId: String) =
        commit { realm ->
            ReplaceTransaction(
                newModels = groupChatMembers,
                realmQueryProducer = { ChatQueries.getGroupChatMembers(realm, groupChatId) }
            ).execute(realm)
        }

    override fun storeGroupChatMember(groupChatMember: GroupChatMemberRealmModel) =
        commit(CreateOrUpdateTransaction(groupChatMember))

    override fun getGroupChatMembers(groupChatId: String, userId: String): Single<List<GroupChatMemberRealmModel>> =
        queryList(realmType = RealmType.CHATS) { ChatQueries.getGroupChatMembers(it, groupChatId, userId) }

    override fun setGroupChatMemberRole(groupChatId: String, userId: String, role: GroupChatMemberDTO.Role) =
        commit { realm ->
            ChatQueries.getGroupChatMembers(realm, groupChatId, userId).findFirst()?.let {
                it.role = role
            }
        }

    override fun getObservableGroupChatMembers(groupChatId: String): Observable<List<GroupChatMemberRealmModel>> =
        queryListWithLiveUpdating(realmType = RealmType.CHATS) { realm -> ChatQueries.getGroupChatMembers(realm, groupChatId) }

    /**
     * Deletes every member row that matches both the group chat and the user.
     */
    override fun removeGroupChatMember(groupChatId: String, userId: String) =
        commit { realm -> ChatQueries.getGroupChatMembers(realm, groupChatId, userId).findAll().deleteAllFromRealm() }

    override fun removeGroupChatMembers(groupChatId: String) =
        commit { realm -> ChatQueries.getGroupChatMembers(realm, groupChatId).findAll().deleteAllFromRealm() }

    /**
     * Shared write path, binding each transaction to the CHATS realm.
     */
    private fun commit(transaction: Realm.Transaction) = commitTransaction(realmType = RealmType.CHATS, transaction = transaction)
}
