/*
 * Declares the storage contract for the chat feature's Realm model data: messages, inbox items,
 * group chats and group chat members. Writes return Completable and one-shot reads return Single.
 * The getObservable methods return Observable streams for callers that follow the data over time.
 * ChatModule binds this interface to ChatDAOImpl, which receives a RealmFactory and a
 * RealmTransactionHandler.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import me.sargunvohra.lib.ktunits.TimeValue

interface ChatDAO {

    fun insertAndReplaceOldMessages(chatId: ChatId, messages: List<ChatMessageRealmModel>): Completable
    fun insertMessages(chatId: ChatId, messages: List<ChatMessageRealmModel>): Completable
    fun getNewestMessage(chatId: ChatId): Single<ChatMessageRealmModel>
    fun getOldestMessages(chatId: ChatId, limit: Int): Single<List<ChatMessageRealmModel>>
    fun shouldUpdateMessages(
        chatId: ChatId,
        stanzaIds: Collection<String>?,
        maxAge: TimeValue?
    ): Single<Boolean>

    /**
     * Default arguments declared in this interface carry over to every implementation, and Kotlin
     * forbids overrides from redeclaring them, so any change to a default has to be made here.
     */
    fun shouldUpdateInbox(archive: Boolean, maxAge: TimeValue? = null): Single<Boolean>
    fun storeMessage(message: ChatMessageRealmModel): Completable

    fun storeInboxItem(inboxItem: InboxItemRealmModel): Completable
    fun getInboxItems(
        chatIds: Collection<ChatId>? = null,
        archive: Boolean? = null,
        limit: Int? = null
    ): Single<List<InboxItemRealmModel>>

    /**
     * Both take one map entry per chat, so several chats are changed in one call; muteChats
     * accepts a null date for an entry.
     */
    fun muteChats(data: Map<ChatId, Date?>): Completable
    fun archiveChats(data: Map<ChatId, Boolean>): Completable
    fun resetInboxItemUnreadCount(
        chatId: ChatId,
        stanzaId: String
    ): Completable

    fun removeInboxItem(chatId: ChatId): Completable
    fun replaceInbox(newInboxItems: List<InboxItemRealmModel>, archive: Boolean): Completable
    fun appendInbox(newInboxItems: List<InboxItemRealmModel>, archive: Boolean): Completable
    fun setUnreadMessageCount(data: Map<ChatId, Int>): Completable
    /**
     * The last argument picks RESET or INCREMENT from the nested UnreadCountUpdate enum, while the
     * message body, sender and stanza id may each be null.
     */
    fun createOrUpdateInboxItem(
        chatId: ChatId,
        updated: Date,
        messageBody: String?,
        messageSenderUserId: String?,
        messageStanzaId: String?,
        isArchived: Boolean,
        unreadCountUpdate: UnreadCountUpdate
    ): Completable

    fun updateInboxItem(
        chatId: ChatId,
        archive: Boolean,
        mutedUntil: Date?,
        read: Boolean
    ): Completable

    fun getOldestInboxItem(archive: Boolean): Single<InboxItemRealmModel>

    fun getMessagesByStanzaIds(stanzaId: Collection<String>): Single<List<ChatMessageRealmModel>>
    fun updateMessageReceiptState(
        stanzaId: String,
        state: MessageReceiptState
    ): Completable

    fun storeGroupChat(groupChat: GroupChatRealmModel): Completable
    fun storeGroupChats(groupChats: List<GroupChatRealmModel>): Completable
    /**
     * Default implementation: wraps the id in a one-element set, delegates to getGroupChats and
     * keeps the first result. When no group chat matches, first() throws NoSuchElementException,
     * and map turns that into an error of the returned Single rather than an empty result.
     * Implementations may override this.
     */
    fun getGroupChat(groupChatId: String): Single<GroupChatRealmModel> =
        getGroupChats(setOf(groupChatId)).map { it.first() }

    fun getObservableGroupChat(groupChatId: String): Observable<GroupChatRealmModel>
    fun getGroupChats(groupChatIds: Set<String>): Single<List<GroupChatRealmModel>>
    fun removeGroupChat(groupChatId: String): Completable

    fun getGroupChatMembers(
        groupChatId: String,
        userId: String
    ): Single<List<GroupChatMemberRealmModel>>

    fun storeGroupChatMember(groupChatMember: GroupChatMemberRealmModel): Completable
    fun replaceMembersForGroupChat(
        groupChatMembers: List<GroupChatMemberRealmModel>,
        groupChatId: String
    ): Completable

    fun getObservableGroupChatMembers(groupChatId: String): Observable<List<GroupChatMemberRealmModel>>
    fun removeGroupChatMember(groupChatId: String, userId: String): Completable
    fun setGroupChatMemberRole(groupChatId: String, userId: String, role: GroupChatMemberDTO.Role): Completable
    fun removeGroupChatMembers(groupChatId: String): Completable

    /**
     * Passed as the unreadCountUpdate argument of createOrUpdateInboxItem; it is nested in the
     * interface, so callers refer to it as ChatDAO.UnreadCountUpdate.
     */
    enum class UnreadCountUpdate {
        RESET,
        INCREMENT
    }

    /**
     * Unlike the Single reads, these return Observables that can emit more than once, so a
     * subscription stays open until it is disposed.
     */
    fun getObservableMessages(chatId: ChatId): Observable<List<ChatMessageRealmModel>>
    fun getObservableInboxItems(archive: Boolean? = null): Observable<List<InboxItemRealmModel>>
}
