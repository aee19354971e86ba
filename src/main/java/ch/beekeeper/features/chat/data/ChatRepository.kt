/*
 * Sits between three sources of chat data: the XMPP actions object (chatActions), the local Realm
 * store (chatDAO) and the REST group chat service (chatService), with configDAO supplying the
 * current user. Remote results are converted from DTOs into Realm models, written through chatDAO,
 * and then handed back as the stored models or as domain models built from them. Reads of
 * messages, inbox items and group chats go straight to chatDAO. Anything that needs a JID takes
 * the translator or the user's JID from chatActions, so chatActions must be connected before those
 * calls run.
 */
package ch.beekeeper.features.chat.data

import android.net.Uri

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.dtos.GroupChatDTO
import ch.beekeeper.features.chat.data.dtos.GroupChatMemberDTO
import ch.beekeeper.features.chat.data.models.ChatState
import ch.beekeeper.features.chat.data.models.GroupChat
import ch.beekeeper.features.chat.data.models.GroupChatMember
import ch.beekeeper.features.chat.data.models.MessageDetails
import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.dto.ChatEvent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.InboxItem
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.features.chat.xmpp.dto.MessageReceiptState
import ch.beekeeper.features.chat.xmpp.dto.OutgoingMessage
import ch.beekeeper.features.chat.xmpp.dto.TypingNotification
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.domains.config.ConfigDAO
import ch.beekeeper.sdk.core.utils.Page
import ch.beekeeper.sdk.core.utils.UUIDUtils

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

import me.sargunvohra.lib.ktunits.TimeValue

/**
 * Holds no mutable state of its own; every method builds an Rx chain over the injected
 * collaborators, and nothing happens until the caller subscribes.
 */
class ChatRepository @Inject constructor(
    internal val chatActions: ChatActions,
    internal val chatDAO: ChatDAO,
    internal val chatService: ChatServiceProvider,
    private val configDAO: ConfigDAO
) {

    // MARK: - Messages

    fun storeMessage(message: Message): Completable =
        configDAO.getCurrentUser().flatMapCompletable { currentUser ->
            val chatMessageRealmModel = message.toRealmModel(jidTranslator, userJid)
            // Own messages reset the inbox unread counter and messages from others increment it.
            // The jidTranslator and userJid getters are read inside this lambda, so a disconnected
            // chatActions makes error() throw there, and Rx turns that into an error signal.
            val isMessageFromCurrentUser = chatMessageRealmModel.senderUserId == currentUser.id
            val unreadCountUpdate = when (isMessageFromCurrentUser) {
                true -> ChatDAO.UnreadCountUpdate.RESET
                false -> ChatDAO.UnreadCountUpdate.INCREMENT
            }
            // mergeWith subscribes to both writes at once and completes only when both finish. The
            // inbox item is always stored with isArchived = false, so a new message brings an
            // archived chat back into the main inbox.
            chatDAO.storeMessage(chatMessageRealmModel).mergeWith(
                chatDAO.createOrUpdateInboxItem(
                    chatId = chatMessageRealmModel.chatId,
                    updated = chatMessageRealmModel.created,
                    messageBody = chatMessageRealmModel.body,
                    messageSenderUserId = chatMessageRealmModel.senderUserId,
                    messageStanzaId = chatMessageRealmModel.stanzaId,
                    isArchived = false,
                    unreadCountUpdate = unreadCountUpdate
                )
            )
        }

    /**
     * Chains the stores one after another with andThen. For example, three messages become
     * complete().andThen(s1).andThen(s2).andThen(s3). An empty collection yields the plain
     * completed Completable, and a failure in one store stops the ones after it.
     */
    fun storeMessages(messages: Collection<Message>): Completable =
        messages.fold<Message, Completable>(Completable.complete()) { acc, message ->
            acc.andThen(storeMessage(message))
        }

    /**
     * Emits the chat's stored messages as chatDAO publishes them; no network request is made here.
     */
    fun getObservableMessages(chatId: ChatId): Observable<List<ChatMessageRealmModel>> {
        return chatDAO.getObservableMessages(chatId)
    }

    /**
     * The chat's JID comes from the translator when the chain is subscribed. isGroupChat follows
     * from the ChatId subtype, and a null beforeMessageStanzaId is passed through unchanged.
     */
    fun fetchMessages(
        chatId: ChatId,
        limit: Int,
        beforeMessageStanzaId: String? = null
    ): Single<Page<Message>> = jidTranslatorSingle.flatMap {
        // Returns the fetched page without storing it; callers persist it through storeMessages or
        // mergeOrReplaceMessages.
        chatActions.fetchMessages(
            chat = chatId.toJid(it),
            isGroupChat = chatId is ChatId.GroupChatId,
            limit = limit,
            beforeMessageStanzaId = beforeMessageStanzaId
        )
    }

    /**
     * If no stored message has that stanza ID, first() throws NoSuchElementException and the
     * Single fails.
     */
    fun getMessage(messageStanzaId: String): Single<ChatMessageRealmModel> =
        chatDAO.getMessagesByStanzaIds(listOf(messageStanzaId))
            .map { it.first() }

    /**
     * Looks up a single message on the server, resolving the JID the same way as fetchMessages.
     */
    fun fetchMessage(
        chatId: ChatId,
        messageStanzaId: String,
    ) = jidTranslatorSingle.flatMap {
        chatActions.fetchMessage(
            chat = chatId.toJid(it),
            isGroupChat = chatId is ChatId.GroupChatId,
            messageStanzaId = messageStanzaId
        )
    }

    /**
     * Asks the server for the messages from firstMessageStanzaId to lastMessageStanzaId, with the
     * same JID and group-chat handling as fetchMessages.
     */
    fun fetchMessageRange(
        chatId: ChatId,
        firstMessageStanzaId: String,
        lastMessageStanzaId: String
    ) = jidTranslatorSingle.flatMap {
        chatActions.fetchMessageRange(
            chat = chatId.toJid(it),
            isGroupChat = chatId is ChatId.GroupChatId,
            firstMessageStanzaId = firstMessageStanzaId,
            lastMessageStanzaId = lastMessageStanzaId
        )
    }

    /**
     * The same translator instance is used to build the request JID and to turn the returned JIDs
     * into MessageDetails.
     */
    fun fetchMessageDetails(chatId: ChatId, messageStanzaId: String): Single<MessageDetails> =
        jidTranslatorSingle.flatMap { jidTranslator ->
            chatActions.fetchMessageDetails(chatId.toJid(jidTranslator), messageStanzaId)
                .map { it.toMessageDetails(jidTranslator) }
        }

    /**
     * Unlike [storeMessages], this method either merges the given messages held in memory with the locally stored ones (if they overlap)
     * or completely replaces the locally stored messages otherwise.
     */
    fun mergeOrReplaceMessages(
        chatId: ChatId,
        messages: List<Message>
    ): Single<List<ChatMessageRealmModel>> {
        // The converted models are both written and emitted, so the caller receives exactly the
        // list that was handed to the DAO.
        return jidTranslatorSingle.flatMap { jidTranslator ->
            val messageRealmModels = messages.map { it.toRealmModel(jidTranslator, userJid) }
            mergeOrReplace(chatId, messageRealmModels).toSingle { messageRealmModels }
        }
    }

    internal fun mergeOrReplace(chatId: ChatId, messages: List<ChatMessageRealmModel>): Completable {
        // Uses only the first and last elements as the batch bounds, which assumes the list is
        // ordered. Null stanza IDs are dropped, so an empty batch, or one without IDs, queries
        // with an empty list.
        val oldestAndNewestMessageStanzaIds = listOf(messages.firstOrNull(), messages.lastOrNull()).mapNotNull { it?.stanzaId }
        // The batch counts as overlapping only when more than one bound is already stored.
        // Example: for a batch a…z with both a and z stored, size is 2 and the messages are
        // inserted. If only z is stored, size is 1 and the stored messages are replaced.
        return chatDAO.getMessagesByStanzaIds(oldestAndNewestMessageStanzaIds)
            .map { it.size > 1 }
            .flatMapCompletable { overlapping ->
                if (overlapping) {
                    // The batch joins the history already stored, so it is inserted next to the
                    // existing messages.
                    chatDAO.insertMessages(chatId, messages)
                } else {
                    // With no overlap, keeping the old messages could leave a gap in the history,
                    // so the DAO replaces them with this batch.
                    chatDAO.insertAndReplaceOldMessages(chatId, messages)
                }
            }
    }

    /**
     * The decision rests entirely with chatDAO. stanzaIds and maxAge are optional filters that are
     * passed on unchanged, including as null.
     */
    fun shouldUpdateMessages(
        chatId: ChatId,
        stanzaIds: Collection<String>? = null,
        maxAge: TimeValue? = null
    ): Single<Boolean> {
        return chatDAO.shouldUpdateMessages(chatId, stanzaIds, maxAge)
    }

    /**
     * Reads the stored messages only, capped at limit.
     */
    fun getOldestMessages(chatId: ChatId, limit: Int): Single<List<ChatMessageRealmModel>> =
        chatDAO.getOldestMessages(chatId, limit)

    /**
     * Reads the newest stored message for the chat.
     */
    fun getNewestMessage(chatId: ChatId): Single<ChatMessageRealmModel> =
        chatDAO.getNewestMessage(chatId)

    // MARK: - Inbox

    fun shouldUpdateInbox(archive: Boolean, maxAge: TimeValue? = null): Single<Boolean> =
        chatDAO.shouldUpdateInbox(archive, maxAge)

    /**
     * The arguments are passed to chatActions in the order archive, before, limit, which differs
     * from this method's parameter order. The result is not stored here.
     */
    fun fetchInbox(
        archive: Boolean,
        limit: Int,
        before: Date? = null
    ): Single<List<InboxItem>> = chatActions.fetchInbox(archive, before, limit)

    /**
     * The JID is resolved when the chain is subscribed, and nothing is written locally.
     */
    fun fetchChatState(chatId: ChatId): Single<ChatState> =
        jidTranslatorSingle.flatMap { jidTranslator ->
            chatActions.fetchConversationState(chatId.toJid(jidTranslator)).map {
                // Copies only the archived, mutedUntil and read values from the server's
                // conversation state.
                ChatState(it.archived, it.mutedUntil, it.read)
            }
        }

    /**
     * Fails with NoSuchElementException when the chat has no stored inbox item.
     */
    fun getInboxItem(chatId: ChatId): Single<InboxItemRealmModel> {
        return chatDAO.getInboxItems(setOf(chatId)).map { it.first() }
    }

    /**
     * A null archive or limit is handed to the DAO as is.
     */
    fun getInboxItems(archive: Boolean? = null, limit: Int? = null): Single<List<InboxItemRealmModel>> =
        chatDAO.getInboxItems(archive = archive, limit = limit)

    /**
     * Reads the oldest stored inbox item in the chosen archive state.
     */
    fun getOldestInboxItem(archive: Boolean): Single<InboxItemRealmModel> =
        chatDAO.getOldestInboxItem(archive)

    /**
     * Streams the stored inbox items, optionally filtered by archive state.
     */
    fun getObservableInboxItems(archive: Boolean? = null): Observable<List<InboxItemRealmModel>> =
        chatDAO.getObservableInboxItems(archive)

    /**
     * fromCallable delays the JID lookups until subscription, so a disconnected chatActions
     * surfaces as an error signal rather than a throw at call time. The DAO replaces the stored
     * list for this archive state.
     */
    fun replaceInbox(inboxItems: List<InboxItem>, archive: Boolean): Completable =
        Single.fromCallable { inboxItems.toRealmModels(archive, userJid, jidTranslator) }
            .flatMapCompletable { chatDAO.replaceInbox(newInboxItems = it, archive = archive) }

    /**
     * Same conversion as replaceInbox, but the DAO adds the items to the stored list instead of
     * replacing it.
     */
    fun appendInbox(inboxItems: List<InboxItem>, archive: Boolean): Completable =
        Single.fromCallable { inboxItems.toRealmModels(archive, userJid, jidTranslator) }
            .flatMapCompletable { chatDAO.appendInbox(newInboxItems = it, archive = archive) }

    /**
     * Changes only the local inbox item; no server call is made.
     */
    fun updateInboxItem(chatId: ChatId, archive: Boolean, mutedUntil: Date?, read: Boolean): Completable =
        chatDAO.updateInboxItem(chatId, archive, mutedUntil, read)

    /**
     * Local-only; the stanza ID is passed to the DAO with the reset.
     */
    fun resetInboxItemUnreadCount(chatId: ChatId, stanzaId: String): Completable =
        chatDAO.resetInboxItemUnreadCount(chatId, stanzaId)

    /**
     * Sends the archive request to the server only; the local inbox is not touched here. Each
     * branch passes the flag value it tested.
     */
    fun archiveChats(archive: Boolean, chatIds: Collection<ChatId>): Completable =
        jidTranslatorSingle.flatMapCompletable { jidTranslator ->
            if (archive) {
                chatActions.archiveChats(true, chatIds.map { it.toJid(jidTranslator) })
            } else {
                chatActions.archiveChats(false, chatIds.map { it.toJid(jidTranslator) })
            }
        }

    /**
     * A null mutedFor is passed on unchanged; the result comes from chatActions alone.
     */
    fun muteChats(mutedFor: TimeValue?, chatIds: Collection<ChatId>): Completable =
        jidTranslatorSingle.flatMapCompletable { jidTranslator ->
            chatActions.muteChats(
                mutedFor,
                chatIds.map { it.toJid(jidTranslator) }
            )
        }

    /**
     * Server-side only, like archiveChats; each branch passes the tested flag.
     */
    fun markChatsAsRead(read: Boolean, chatIds: Collection<ChatId>): Completable =
        jidTranslatorSingle.flatMapCompletable { jidTranslator ->
            if (read) {
                chatActions.markChatsAsRead(true, chatIds.map { it.toJid(jidTranslator) })
            } else {
                chatActions.markChatsAsRead(false, chatIds.map { it.toJid(jidTranslator) })
            }
        }


    // MARK: - JIDs

    private val jidTranslatorSingle: Single<JIDTranslator>
        get() = Single.fromCallable { jidTranslator }

    /**
     * Throws IllegalStateException through error() while chatActions has no translator.
     */
    private val jidTranslator: JIDTranslator
        get() = chatActions.jidTranslator ?: error("ChatActions not connected, cannot access JIDTransaltor")

    /**
     * Defers the user JID read to subscription, the same way jidTranslatorSingle does.
     */
    internal val userJidSingle: Single<JID>
        get() = Single.fromCallable { userJid }

    /**
     * Throws IllegalStateException while chatActions has no user JID.
     */
    private val userJid: JID
        get() = chatActions.userJID ?: error("ChatActions not connected, cannot access user's JID")

    // MARK: - Group chat

    fun getGroupChat(groupChatId: String) = chatDAO.getGroupChat(groupChatId)

    /**
     * Can emit up to two lists: stored chats first, including outdated ones, then freshly fetched
     * ones. Example: for ids {a,b,c} with a fresh and b outdated, it emits [a,b], then fetches
     * {b,c} and emits that result.
     */
    fun getOrFetchGroupChats(groupChatIds: Set<String>): Observable<List<GroupChat>> {
        // An empty request emits one empty list and completes without touching the database.
        if (groupChatIds.isEmpty()) return Observable.just(listOf())
        return chatDAO.getGroupChats(groupChatIds).flatMapObservable { groupChats ->
            val missingIds = getMissingGroupChatIds(groupChats, groupChatIds)
            // No stored chats means no first emission, so the caller sees only the fetched list.
            val observable =
                if (groupChats.isEmpty()) Observable.empty() else Observable.just(
                    groupChats.toGroupChats()
                )
            if (missingIds.isNotEmpty()) {
                observable.concatWith(fetchAndStoreGroupChats(missingIds))
            } else {
                observable
            }
        }
    }

    private fun getMissingGroupChatIds(
        storedGroupChats: List<GroupChatRealmModel>,
        groupChatIds: Set<String>,
    ): Set<String> {
        // Outdated stored chats count as missing and are fetched again.
        val upToDateStoredGroupChats = storedGroupChats.filterNot { it.isOutdated() }
        return groupChatIds.minus(upToDateStoredGroupChats.map { it.id })
    }

    /**
     * The stored Realm models are converted back to domain objects, so the emitted list matches
     * what was saved.
     */
    fun fetchAndStoreGroupChats(groupChatIds: Set<String>): Single<List<GroupChat>> =
        chatService.fetchGroupChats(groupChatIds).flatMap { newGroupChats ->
            val newGroupChatsRealm = newGroupChats.toRealmModels()
            chatDAO.storeGroupChats(newGroupChatsRealm)
                .andThen(Single.just(newGroupChatsRealm.toGroupChats()))
        }

    /**
     * Only a not-found or forbidden BeekeeperServiceException drops the chat from the cache. The
     * original error is then re-emitted, unless the removal itself fails, in which case that
     * removal error is emitted.
     */
    fun refreshGroupChat(groupChatId: String): Completable =
        fetchAndStoreGroupChats(setOf(groupChatId))
            .onErrorResumeNext { error ->
                val removeGroupChatCompletable = if (error is BeekeeperServiceException) {
                    if (error.isNotFoundError || error.isForbidden) {
                        removeGroupChatFromCache(groupChatId)
                    } else Completable.complete()
                } else {
                    Completable.complete()
                }
                removeGroupChatCompletable.andThen(Single.error(error))
            }
            .ignoreElement()

    /**
     * Clears the group chat, its inbox item and its members at the same time; the whole operation
     * completes when all three finish.
     */
    fun removeGroupChatFromCache(groupChatId: String): Completable {
        val groupChatIdKey = groupChatId
        val chatId = ChatId.GroupChatId(groupChatId)

        return chatDAO
            .removeGroupChat(groupChatIdKey)
            .mergeWith(chatDAO.removeInboxItem(chatId = chatId))
            .mergeWith(chatDAO.removeGroupChatMembers(groupChatId))
    }

    /**
     * Replaces the stored member list for the chat with the server's list.
     */
    fun fetchAndStoreGroupChatMembers(groupChatId: String): Single<List<GroupChatMember>> =
        chatService.fetchGroupChatMembers(groupChatId).flatMap { newGroupChatMembers ->
            val newGroupChatMembersRealm =
                newGroupChatMembers.toRealmModels(groupChatId = groupChatId)
            chatDAO.replaceMembersForGroupChat(
                newGroupChatMembersRealm,
                groupChatId = groupChatId
            ).andThen(Single.just(newGroupChatMembersRealm.toGroupChatMembers()))
        }

    fun getObservableGroupChatMembers(groupChatId: String): Observable<List<GroupChatMemberRealmModel>> =
        chatDAO.getObservableGroupChatMembers(groupChatId)

    /**
     * The local member lookup must succeed before the remote update is sent. The stored role is
     * then set from the role the server returns.
     */
    fun updateGroupChatMember(
        groupChatId: String,
        userId: String,
        role: GroupChatMember.Role
    ): Completable =
        chatDAO.getGroupChatMembers(groupChatId = groupChatId, userId = userId)
            .flatMapCompletable { groupChatMemberToUpdate ->
                chatService.updateGroupChatMember(
                    groupChatId = groupChatId,
                    userId = userId,
                    role = when (role) {
                        // The when is exhaustive, so a new domain role will not compile until it
                        // is mapped here.
                        GroupChatMember.Role.ADMIN -> GroupChatMemberDTO.Role.ADMIN
                        GroupChatMember.Role.MEMBER -> GroupChatMemberDTO.Role.MEMBER
                    }
                ).flatMapCompletable { updatedMember ->
                    chatDAO.setGroupChatMemberRole(groupChatId, userId, updatedMember.role)
                }
            }

    /**
     * The local userId comes from first() on the lookup result, which runs while the chain is
     * being built. An empty lookup therefore fails before the remote removal is subscribed.
     */
    fun removeGroupChatMember(groupChatId: String, userId: String): Completable =
        chatDAO.getGroupChatMembers(groupChatId = groupChatId, userId = userId)
            .flatMapCompletable { groupChatMemberToBeRemoved ->
                chatService.removeGroupChatMember(
                    groupChatId = groupChatId,
                    userId = userId
                ).andThen(
                    chatDAO.removeGroupChatMember(
                        groupChatId = groupChatId,
                        userId = groupChatMemberToBeRemoved.first().userId
                    )
                )
            }

    /**
     * When the removed user is the current user, the whole group chat is dropped from the cache,
     * not just the member row.
     */
    fun removeGroupChatMemberFromCache(groupChatId: String, userId: String): Completable =
        configDAO.getCurrentUser().flatMapCompletable { currentUser ->
            if (userId == currentUser.id) {
                removeGroupChatFromCache(groupChatId = groupChatId)
            } else {
                chatDAO.removeGroupChatMember(groupChatId, userId)
            }
        }

    /**
     * The DTO role is parsed from the domain role's value string. The member stored locally is the
     * one the server returns.
     */
    fun addGroupChatMember(
        groupChatId: String,
        userId: String,
        role: GroupChatMember.Role
    ): Completable =
        Single.just(
            GroupChatMemberDTO(
                userId = userId,
                role = GroupChatMemberDTO.Role.parse(role.value)
            )
        )
            .flatMapCompletable { groupChatMember ->
                chatService.addGroupChatMember(
                    groupChatId = groupChatId,
                    groupChatMember = groupChatMember
                ).flatMapCompletable { newMember ->
                    chatDAO.storeGroupChatMember(newMember.toRealmModel(groupChatId))
                }
            }

    /**
     * Creates the chat on the server, then stores a new inbox item and the returned group chat at
     * the same time. It emits the new chat's ID once both writes finish.
     */
    fun createGroupChat(
        title: String,
        avatar: Uri?,
        userIds: Set<String>
    ): Single<String> {
        // A null avatar Uri is sent as null; any other is sent as its string form.
        return chatService.createGroupChat(
            title = title,
            avatar = avatar?.toString(),
            userIds = userIds
        ).flatMap { groupChat ->
            chatDAO
                .storeInboxItem(
                    InboxItemRealmModel(
                        chatId = ChatId.GroupChatId(groupChat.id)
                    )
                )
                .mergeWith(storeGroupChat(groupChat))
                .toSingle { groupChat.id }
        }
    }

    /**
     * Converts the DTO and writes it through chatDAO.
     */
    private fun storeGroupChat(groupChatDTO: GroupChatDTO): Completable =
        chatDAO.storeGroupChat(groupChatDTO.toRealmModel())

    /**
     * Streams the stored group chat.
     */
    fun getObservableGroupChat(groupChatId: String): Observable<GroupChatRealmModel> =
        chatDAO.getObservableGroupChat(groupChatId)

    /**
     * A null argument keeps the stored value. Example: editGroupChat(id, title = "X") sends "X"
     * with the stored description and avatar, and a stored null description is sent as "". The
     * server's response is what gets stored.
     */
    fun editGroupChat(
        groupChatId: String,
        title: String? = null,
        description: String? = null,
        avatar: Uri? = null,
    ): Completable {
        return chatDAO.getGroupChat(groupChatId)
            .flatMap { currentGroup ->
                chatService.updateGroupChat(
                    groupChatId = groupChatId,
                    title = title ?: currentGroup.title,
                    description = description ?: currentGroup.description.orEmpty(),
                    avatar = avatar?.toString() ?: currentGroup.avatar
                )
            }
            .flatMapCompletable { newGroupChat ->
                storeGroupChat(newGroupChat)
            }
    }

    // MARK: - Outgoing messages

    fun createOutgoingMessage(chatId: ChatId, body: String, created: Date): Completable =
        configDAO.getCurrentUser().flatMapCompletable { currentUser ->
            chatDAO.storeMessage(
                ChatMessageRealmModel(
                    chatId = chatId,
                    senderUserId = currentUser.id,
                    body = body,
                    created = created,
                    queryId = UUIDUtils.createUUID(),
                    status = ChatMessageRealmModel.STATUS_PENDING
                )
            )
        }

    /**
     * The translator resolved at subscription is passed to MarkMessagesAsReadJidFunction, along
     * with the DAO, the stanza IDs, the chat ID, chatActions and the optional last stanza ID.
     */
    fun markMessagesAsRead(
        chatId: ChatId,
        stanzaIds: Collection<String>,
        lastMessageStanzaId: String? = null,
    ): Completable =
        jidTranslatorSingle.flatMapCompletable(
            MarkMessagesAsReadJidFunction(chatDAO, stanzaIds, chatId, chatActions, lastMessageStanzaId)
        )

    /**
     * Changes only the receipt state of the stored message with this stanza ID.
     */
    fun updateMessageReceiptState(
        stanzaId: String,
        messageReceiptState: MessageReceiptState,
    ) = chatDAO.updateMessageReceiptState(stanzaId, messageReceiptState)

    // MARK: - XMPP

    val chatEvents: Observable<ChatEvent>
        get() = chatActions.events

    /**
     * The translator is read when this method is called, not at subscription, so a disconnected
     * chatActions throws IllegalStateException straight to the caller.
     */
    fun sendTypingNotificationToUser(userId: String, typingNotification: TypingNotification) =
        chatActions.sendTypingNotification(
            destination = jidTranslator.getJIDForUserId(userId),
            isGroupChat = false,
            typingNotification = typingNotification
        )

    /**
     * Like the user variant, the JID lookup happens at call time and may throw.
     */
    fun sendTypingNotificationToGroupChat(
        groupChatId: String,
        typingNotification: TypingNotification,
    ) = chatActions.sendTypingNotification(
        destination = jidTranslator.getJIDForGroupChat(groupChatId),
        isGroupChat = true,
        typingNotification = typingNotification
    )

    /**
     * The destination JID is resolved at call time and may throw, unlike the Single-based methods
     * above.
     */
    fun sendMessageToUser(userId: String, message: OutgoingMessage) =
        chatActions.sendMessage(
            destination = jidTranslator.getJIDForUserId(userId),
            isGroupChat = false,
            message = message
        )

    /**
     * Resolves the group chat JID at call time and may throw; the method returns Unit.
     */
    fun sendMessageToGroupChat(groupChatId: String, message: OutgoingMessage) {
        chatActions.sendMessage(
            destination = jidTranslator.getJIDForGroupChat(groupChatId),
            isGroupChat = true,
            message = message
        )
    }
}
