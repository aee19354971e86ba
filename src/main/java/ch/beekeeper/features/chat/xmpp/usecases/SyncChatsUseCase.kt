package ch.beekeeper.features.chat.xmpp.usecases

import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.getGroupChatIds
import ch.beekeeper.features.chat.data.getUserIds
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.Message
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.utils.Page
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

import me.sargunvohra.lib.ktunits.seconds

/**
 * Use case that fetches the latest inbox items and messages from the server and stores them
 * in the local database. Also fetches and stores the metadata items that are required to assemble
 * the inbox and message items (users, groups).
 */
class SyncChatsUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val profileRepository: ProfileRepository,
) : CompletableUseCase() {

    companion object {
        /**
         * Maximum age of the cached inbox items.
         */
        private val MAX_INBOX_ITEM_CACHE_AGE = 10.seconds

        /**
         * Maximum amount of inbox items (and chats to sync messages for) that are fetched for the
         * regular inbox.
         */
        private const val INBOX_FETCH_LIMIT = 30
        private const val INBOX_FETCH_MESSAGES_LIMIT = 15

        /**
         * Maximum amount of inbox items (and chats to sync messages for) that are fetched for the
         * archive.
         */
        private const val ARCHIVE_FETCH_LIMIT = 10
        private const val ARCHIVE_FETCH_MESSAGES_LIMIT = 10

        /**
         * Maximum amount of messages that are fetched for a chat without already cached messages.
         */
        private const val EMPTY_CHAT_MESSAGES_FETCH_LIMIT = 30

        /**
         * Maximum amount of messages that are fetched for the first page when there are already
         * cached messages for that chat.
         */
        private const val MESSAGES_INITAL_FETCH_LIMIT = 10

        /**
         * Maximum amount of messages that are fetched for subsequent pages after an inital message
         * fetch.
         */
        private const val MESSAGES_ADDITIONAL_FETCH_LIMIT = 20

        /**
         * Maximum number of additional pages that are fetched after fetching the first page. Pages
         * are added until either an overlap is found or this limit is reached.
         */
        private const val MAX_FETCH_ADDITIONAL_MESSAGE_PAGES = 2
    }

    override fun buildUseCase(): Completable {
        // The regular inbox is synced before the archive. Their metadata is combined so that each
        // profile and group chat is requested once for both.
        return updateInboxAndMessages(isArchive = false, INBOX_FETCH_LIMIT, INBOX_FETCH_MESSAGES_LIMIT)
            .flatMap { oldMetaData ->
                updateInboxAndMessages(isArchive = true, ARCHIVE_FETCH_LIMIT, ARCHIVE_FETCH_MESSAGES_LIMIT)
                    .map { newMetaData -> oldMetaData + newMetaData }
            }.flatMapCompletable { metaData -> updateRequiredMetaData(metaData) }
    }

    private fun updateInboxAndMessages(isArchive: Boolean, inboxLimit: Int, messageLimit: Int): Single<RequiredMetaData> {
        // The inbox is replaced first so that getInboxItems picks the chats for message syncing
        // from the freshly stored items.
        return updateInbox(isArchive, inboxLimit)
            .andThen(updateMessages(isArchive, messageLimit))
    }

    private fun updateInbox(isArchive: Boolean, limit: Int): Completable {
        // With MAX_INBOX_ITEM_CACHE_AGE of 10 seconds, the repository decides whether the cached
        // inbox is stale. If it is not, the fetch is skipped and the cached items are used.
        return chatRepository.shouldUpdateInbox(isArchive, MAX_INBOX_ITEM_CACHE_AGE)
            .onTrue {
                logDebug(this, "Fetching inbox (archive = $isArchive, limit = $limit)")
                chatRepository.fetchInbox(isArchive, limit)
                    .flatMapCompletable { chatRepository.replaceInbox(it, isArchive) }
            }
    }

    private fun updateMessages(isArchive: Boolean, limit: Int): Single<RequiredMetaData> {
        return chatRepository.getInboxItems(isArchive, limit).flatMap { chats ->
            updateMessagesForChats(chats).map { messagesMetaData ->
                val userIds = chats.getUserIds()
                val groupChatIds = chats.getGroupChatIds()

                // Users and groups referenced by the inbox items are added to the senders
                // collected from the messages.
                messagesMetaData + RequiredMetaData(userIds, groupChatIds)
            }
        }
    }

    private fun updateMessagesForChats(inboxItems: List<InboxItemRealmModel>): Single<RequiredMetaData> {
        // Each chat's request starts only after the previous chat finishes, so chats sync one
        // after another. An error in one chat stops the chats after it and fails the whole sync.
        return inboxItems.fold(Single.just(RequiredMetaData()),
            { acc, cur ->
                acc.flatMap { oldMetaData ->
                    updateMessagesForChat(cur.chatId).map { newMetaData -> oldMetaData + newMetaData }
                }
            })
    }

    internal fun updateMessagesForChat(chatId: ChatId): Single<RequiredMetaData> {
        // Messages fetching strategy:
        // - fetch messages in pages until caught up with latest cached message
        // - if there are no cached messages, only fetch one page, since catching up is not required

        return chatRepository.getNewestMessage(chatId)
            .flatMap { newestMessage ->
                fetchMessagesUntilOverlapOrThreshold(chatId, newestMessage, maxPages = MAX_FETCH_ADDITIONAL_MESSAGE_PAGES)

            }.onErrorResumeNext { error ->
                // If there are no cached messages, only fetch one "page"
                if (error is NoSuchElementException) {
                    logDebug(this, "No cached messages found in chat $chatId, only fetching one page")
                    // With nothing cached there is no message to overlap with, so only one larger
                    // page of 30 is fetched.
                    fetchMessages(chatId, null, EMPTY_CHAT_MESSAGES_FETCH_LIMIT)
                } else {
                    Single.error(error)
                }
            }.flatMap { messages ->
                chatRepository.mergeOrReplaceMessages(chatId, messages).map { messages ->
                    messages.mapNotNull { it.senderUserId }
                }
            }.map { userIds -> RequiredMetaData(userIds.toSet()) }
    }

    /**
     * Fetches messages (in pages) from before a given messages until a message overlap with a given
     * newest message is found or a given amount of pages has been fetched.
     */
    private fun fetchMessagesUntilOverlapOrThreshold(
        chatId: ChatId,
        newestMessage: ChatMessageRealmModel,
        beforeMessageId: String? = null,
        pageNumber: Int = 0,
        maxPages: Int,
    ): Single<List<Message>> {
        // Page 0 asks for 10 messages and later pages for 20, so with
        // MAX_FETCH_ADDITIONAL_MESSAGE_PAGES = 2 one chat fetches at most 10 + 20 + 20 = 50
        // messages.
        return fetchMessages(chatId, beforeMessageId, getMessagesPageSize(pageNumber)).flatMap { pageMessages ->
            when {
                // This is the last page
                pageMessages.hasMore == false -> {
                    logDebug(this, "Last page reached, not fetching additional messages for $chatId")
                    Single.just(pageMessages)
                }
                // Page limit has been reached
                pageNumber >= maxPages -> {
                    logDebug(this, "Page limit reached, not fetching additional messages for $chatId")
                    Single.just(pageMessages)
                }
                // An overlap with the given newest message has been found
                pageMessages.any { it.stanzaId == newestMessage.stanzaId } -> {
                    logDebug(this, "Message overlap detected, not fetching additional messages for $chatId")
                    Single.just(pageMessages)
                }
                // No overlap has been found, but still more pages to fetch
                else -> {
                    logDebug(this, "No message overlap detected, fetching additional messages for $chatId")
                    // The next page is requested from before the oldest message of this page,
                    // taken by creation time rather than by list position.
                    val oldestMessageStanzaId = pageMessages.minByOrNull { it.created }?.stanzaId

                    fetchMessagesUntilOverlapOrThreshold(
                        chatId = chatId,
                        newestMessage = newestMessage,
                        beforeMessageId = oldestMessageStanzaId,
                        pageNumber = pageNumber + 1,
                        maxPages = maxPages
                    ).map { nextPageMessages -> nextPageMessages + pageMessages }
                }
            }
        }
    }

    private fun fetchMessages(chatId: ChatId, beforeMessageId: String?, limit: Int): Single<Page<Message>> {
        logDebug(this, "Fetching next $limit messages from $chatId, before message $beforeMessageId")
        return chatRepository.fetchMessages(chatId, limit, beforeMessageId)
    }

    private fun updateRequiredMetaData(requiredMetaData: RequiredMetaData): Completable {
        // Both lookups run concurrently. The sync completes only when both complete, and fails if
        // either fails.
        return updateProfiles(requiredMetaData.userIds).mergeWith(updateGroupChats(requiredMetaData.groupChatIds))
    }

    private fun updateProfiles(userIds: Set<String>): Completable {
        return profileRepository.getOrFetchSimpleProfiles(userIds).ignoreElements()
    }

    private fun updateGroupChats(groupChatIds: Set<String>): Completable {
        return chatRepository.getOrFetchGroupChats(groupChatIds).ignoreElements()
    }

    private fun getMessagesPageSize(pageNumber: Int): Int {
        return when (pageNumber) {
            0 -> MESSAGES_INITAL_FETCH_LIMIT
            else -> MESSAGES_ADDITIONAL_FETCH_LIMIT
        }
    }

    /**
     * Both fields are sets, so plus is a union. An id that shows up in several chats is requested
     * only once.
     */
    internal data class RequiredMetaData(val userIds: Set<String> = setOf(), val groupChatIds: Set<String> = setOf()) {
        operator fun plus(other: RequiredMetaData): RequiredMetaData {
            return RequiredMetaData(userIds + other.userIds, groupChatIds + other.groupChatIds)
        }
    }
}
