/*
 * Keeps one conversation's messages in Realm in step with the server and hands the UI live,
 * Realm-backed lists. Each loading path sends a request through call or callWithResponse, commits
 * the response with realmTransactionHandler, and lets the wrapped query results pick up the
 * change. Sending stores a PendingMessage and moves the conversation to the inbox in a single
 * transaction, then starts MessageSendingService while the app is in the foreground. The optional
 * last-page preload is a two-step flow: preloadLastPage keeps the page in memory, and
 * switchToPreloadedLastPage writes it, with preloadState tracking the progress.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.analytics.domains.trackChatMessageContextMenuOpened
import ch.beekeeper.sdk.core.analytics.domains.trackChatMessageDeleted
import ch.beekeeper.sdk.core.analytics.domains.trackChatMessageReceiptsOpened
import ch.beekeeper.sdk.core.analytics.domains.trackChatMessageSent
import ch.beekeeper.sdk.core.analytics.domains.trackChatMessageTranslationHidden
import ch.beekeeper.sdk.core.analytics.domains.trackChatMessageTranslated
import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingSent
import ch.beekeeper.sdk.core.client.v2.APIResponse
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.model.MessageTranslation
import ch.beekeeper.sdk.core.model.MessageWrapper
import ch.beekeeper.sdk.core.model.local.PendingMessage
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.LanguageUtils
import ch.beekeeper.sdk.core.utils.MessageSequenceGenerator
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.extensions.newestCreationDate
import ch.beekeeper.sdk.core.utils.extensions.oldestCreationDate
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import ch.beekeeper.sdk.ui.dto.MessageRange
import ch.beekeeper.sdk.ui.dto.RawMessage
import ch.beekeeper.sdk.ui.services.MessageSendingService
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import io.realm.Realm
import io.realm.Sort
import io.realm.kotlin.where
import me.sargunvohra.lib.ktunits.milliseconds
import org.apache.commons.lang3.BooleanUtils
import java.util.Calendar
import javax.inject.Inject
import ly.iterative.itly.ChatMessageContextMenuOpened

/**
 * initialMessageId is a var because the first initial load reads it and then clears it, so only
 * that load centres on the given message.
 */
class MessageController(
    context: Context,
    private val conversationId: Int,
    private var initialMessageId: Int?
) : BaseController(context) {

    companion object {
        /**
         * Passed to call as the retry count for the mark-as-read request only.
         */
        private const val MARK_READ_RETRIES = 2
        /**
         * Page size for every message request made here.
         */
        private const val MESSAGE_LIMIT = 30

        /**
         * Must run inside a write transaction on the given realm, as every caller here does.
         * Pending messages whose uuid matches an incoming message are deleted, so the server copy
         * takes the place of the local outgoing one; messages without a uuid are skipped by
         * mapNotNull.
         */
        fun appendOrReplaceMessages(
            conversationId: Int,
            messages: List<Message>,
            realm: Realm
        ) {
            val deletePendingMessages = DeleteIfExistsTransaction(
                PendingMessage::class.java,
                "uuid",
                messages.mapNotNull { it.uuid }
            )

            // Only the first message of the page is looked up; if it is already stored, the page
            // is treated as adjoining the stored messages and is merged into them.
            val existingFirstMessage = if (messages.isNotEmpty()) {
                Repository.getMessageById(realm, messages[0].id)
            } else {
                null
            }

            // onEach changes the given Message objects in place and returns the same list, so the
            // upsert writes back any translation already stored for each id.
            val updateMessages = messages.onEach { message ->
                message.translation = Repository.getTranslationByMessageId(realm, message.id)
            }

            // A non-empty page whose first message is not stored yet replaces all stored messages of the conversation
            val insertMessages = if (messages.isEmpty() || existingFirstMessage != null) {
                CompositeTransaction(
                    deletePendingMessages,
                    CreateOrUpdateTransaction(updateMessages)
                )
            } else {
                CompositeTransaction(
                    deletePendingMessages,
                    Realm.Transaction { Repository.getMessages(realm, conversationId).findAll().deleteAllFromRealm() },
                    CreateOrUpdateTransaction(updateMessages)
                )
            }

            insertMessages.execute(realm)
        }

        /**
         * A missing header gives null; a value such as "true" gives true through
         * BooleanUtils.toBoolean.
         */
        private fun APIResponse<*>.toProcessedResult(): ProcessedResult {
            return ProcessedResult(
                getHeader("X-Has-More-Before")?.let { BooleanUtils.toBoolean(it) },
                getHeader("X-Has-More-After")?.let { BooleanUtils.toBoolean(it) }
            )
        }
    }

    /**
     * Filled by the inject call in init, before any method can use it.
     */
    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    init {
        provideUIComponent(context).inject(this)
    }

    /**
     * Held in memory between preloadLastPage and switchToPreloadedLastPage; nothing is written to
     * Realm until the switch.
     */
    private var preloadedMessages: List<Message>? = null

    var preloadState: PreloadState = PreloadState.IDLE
        private set

    /**
     * Moves IDLE to LOADING to LOADED, or back to IDLE when the request fails; APPLIED is final,
     * because preloadLastPage only starts from IDLE.
     */
    enum class PreloadState {
        IDLE, LOADING, LOADED, APPLIED
    }

    private val sequenceIdGenerator = MessageSequenceGenerator(conversationId)
    private val targetLanguage = LanguageUtils.getTranslationTargetLanguage(context)

    /**
     * Has no updaters, so it shows only what the other calls here have stored.
     */
    fun getVisibleMessages(): ListData<Message> {
        val results = Repository.getMessages(persistedRealm, conversationId, true)
        return RealmResultsData(results)
    }

    fun getMessages(): ListData<Message> {
        val results = Repository.getMessages(persistedRealm, conversationId)
        return RealmResultsData(results).apply {
            // Without a target id, this fetches the conversation with its newest MESSAGE_LIMIT
            // messages; with one, it fetches messages around that id. Both paths go through
            // appendOrReplaceMessages, so a page that does not join the stored messages replaces
            // them.
            initialUpdater = {
                val messageIdAround = initialMessageId
                initialMessageId = null
                if (messageIdAround == null) {
                    callWithResponse(client.conversations.getById(conversationId, MESSAGE_LIMIT))
                        .flatMap { response ->
                            val conversation = response.body
                            val messages = conversation.messages
                            realmTransactionHandler.commit { realm ->
                                CreateOrUpdateTransaction(conversation).execute(realm)
                                // The conversation is upserted in the same transaction as its
                                // messages, so both change together.
                                appendOrReplaceMessages(conversationId, messages, realm)
                            }
                                .toSingle { response.toProcessedResult() }
                        }
                } else {
                    callWithResponse(client.messages.getMessagesAround(conversationId, MESSAGE_LIMIT, messageIdAround))
                        .flatMap { response ->
                            val messages = response.body
                            realmTransactionHandler.commit { realm ->
                                appendOrReplaceMessages(conversationId, messages, realm)
                            }.toSingle { response.toProcessedResult() }
                        }
                }
            }
            // Pages backwards from the oldest creation date in the current results. This path only
            // upserts, so nothing stored is removed.
            nextUpdater = {
                val lastMessageDate = DateUtil.formatDate(oldestCreationDate)
                callWithResponse(client.messages.getMessagesBefore(conversationId, MESSAGE_LIMIT, lastMessageDate))
                    .flatMap { response ->
                        val messages = response.body
                        realmTransactionHandler.commit(CreateOrUpdateTransaction(messages))
                            .toSingle { response.toProcessedResult() }
                    }
            }
            // Pages forwards from the newest stored creation date in the same way.
            prevUpdater = {
                val newestMessageDate = DateUtil.formatDate(newestCreationDate)
                callWithResponse(client.messages.getMessagesAfter(conversationId, MESSAGE_LIMIT, newestMessageDate))
                    .flatMap { response ->
                        val messages = response.body
                        realmTransactionHandler.commit(CreateOrUpdateTransaction(messages))
                            .toSingle { response.toProcessedResult() }
                    }
            }
        }
    }

    fun getPendingMessages(): ListData<PendingMessage> {
        val results = Repository.getPendingMessages(persistedRealm, conversationId, true)
        return RealmResultsData(results)
    }

    /**
     * Taking the highest id first makes the single item the latest message stored for this
     * conversation.
     */
    fun getLastMessage(): SingleItemData<Message> {
        val results = persistedRealm.where<Message>()
            .equalTo("conversationId", conversationId)
            .sort("id", Sort.DESCENDING)
        return RealmResultsSingleItemData(results)
    }

    fun getLastPendingMessage(): SingleItemData<PendingMessage> {
        // Sequence breaks ties when two pending messages share the same created time.
        val results = persistedRealm.where<PendingMessage>()
            .equalTo("conversationId", conversationId)
            .sort("created", Sort.DESCENDING, "sequence", Sort.DESCENDING)
        return RealmResultsSingleItemData(results)
    }

    /**
     * Any state other than IDLE returns an already completed Completable without a request.
     * Setting LOADING here, before subscription, makes a second call during loading a no-op.
     */
    fun preloadLastPage(): Completable {
        if (preloadState != PreloadState.IDLE) return Completable.complete()

        preloadState = PreloadState.LOADING

        return call(client.messages.getMessages(conversationId, MESSAGE_LIMIT))
            .doOnSuccess { messages ->
                preloadedMessages = messages
                preloadState = PreloadState.LOADED
            }
            .doOnError {
                preloadState = PreloadState.IDLE
            }
            .ignoreElement()
    }

    /**
     * Sets APPLIED whatever the current state is. With nothing preloaded, an empty page is
     * committed; that deletes nothing and replaces nothing.
     */
    fun switchToPreloadedLastPage(): Completable {
        preloadState = PreloadState.APPLIED
        return realmTransactionHandler.commit { realm ->
            appendOrReplaceMessages(conversationId, preloadedMessages ?: emptyList(), realm)
        }
    }

    /**
     * The server request, retried up to MARK_READ_RETRIES, and the local update are merged and run
     * together. The conversation is marked read only when the newest visible id equals the first
     * visible message found. For example, a first message of 57 and a range ending at 57 clears
     * isUnread, while a range ending at 55 leaves it set.
     */
    fun markMessagesInRangeAsRead(messageRange: MessageRange): Completable {
        return call(client.messages.markMessageRangeAsRead(
            conversationId,
            messageRange.newestVisibleMessageId,
            messageRange.oldestVisibleMessageId
        ), MARK_READ_RETRIES)
            .ignoreElement()
            .mergeWith(
                realmTransactionHandler.commit { realm ->
                    val firstUnreadMessage = Repository.getMessages(realm, conversationId, true).findFirst()
                    if (firstUnreadMessage != null && messageRange.newestVisibleMessageId == firstUnreadMessage.id) {
                        Repository.getConversationById(realm, conversationId)?.isUnread = false
                    }
                }
            )
    }

    /**
     * Analytics are recorded before the write, and only when the conversation is stored. doOnEvent
     * resets the sequence generator after either completion or error, while the service starts
     * only on success.
     */
    fun sendMessage(rawMessage: RawMessage): Completable {
        val pendingMessage = createPendingMessage(rawMessage)

        val conversation = Repository.getConversationById(persistedRealm, conversationId)
        if (conversation != null) {
            analytics.trackChatMessageSent(pendingMessage, conversation)
            if (pendingMessage.fileUsageType == FileUsageType.VOICE_RECORDING) {
                // A null duration is passed on as null.
                analytics.trackVoiceRecordingSent(pendingMessage.fileMediaDuration?.milliseconds, pendingMessage.uuid)
            }
        }

        return realmTransactionHandler.commit(CompositeTransaction(
                CreateOrUpdateTransaction(pendingMessage),
                createMoveConversationToInboxTransaction()
            )).doOnComplete {
                startMessageSendingService()
            }.doOnEvent {
                sequenceIdGenerator.reset()
            }
    }

    /**
     * Does nothing when the conversation is not stored; otherwise sets the folder and calls
     * invalidateTimestamp on the conversation.
     */
    private fun createMoveConversationToInboxTransaction() = Realm.Transaction { realm ->
        Repository.getConversationById(realm, conversationId)?.apply {
            folder = "inbox"
            invalidateTimestamp()
        }
    }

    /**
     * The file fields are filled only when a file is attached, and the stored path is the file's
     * toString form.
     */
    private fun createPendingMessage(rawMessage: RawMessage): PendingMessage = createBlankPendingMessage().apply {
        text = rawMessage.text
        if (rawMessage.file != null) {
            localFilePath = rawMessage.file.toString()
            fileMimeType = FileUtils.getMimeType(rawMessage.file, context.contentResolver)
            fileName = FileUtils.getFileName(context, rawMessage.file)
            fileSize = FileUtils.getSize(context, rawMessage.file)
            fileUsageType = rawMessage.fileUsageType
            fileMediaDuration = rawMessage.fileMediaDuration
        }
        messageType = rawMessage.messageType
        addons.addAll(rawMessage.addons)
    }

    /**
     * Each call draws a new UUID and the next sequence value from persistedRealm, and stamps the
     * current time.
     */
    private fun createBlankPendingMessage() = PendingMessage(
        uuid = UUIDUtils.createUUID(),
        conversationId = conversationId,
        sequence = sequenceIdGenerator.next(persistedRealm),
        created = Calendar.getInstance().time
    )

    /**
     * The server answers with the message after deletion, and that copy is upserted in place of
     * the stored one.
     */
    fun deleteMessage(messageId: Int) =
        call(client.messages.deleteMessage(conversationId, messageId))
            .flatMapCompletable { message ->
                realmTransactionHandler.commit(CreateOrUpdateTransaction(message))
            }

    /**
     * The message goes back to STATUS_PENDING with a fresh sequence, so it is ordered as the
     * newest pending message. An unknown uuid changes nothing, but the service is still started on
     * completion.
     */
    fun retrySending(pendingMessageUuid: String) =
        realmTransactionHandler.commit { realm ->
            Repository.getPendingMessageByUUID(realm, pendingMessageUuid)?.let {
                it.status = PendingMessage.STATUS_PENDING
                it.sequence = sequenceIdGenerator.next(realm)
            }
        }.doOnComplete {
            startMessageSendingService()
        }

    /**
     * This and the tracking methods below send no event when the conversation is not in
     * persistedRealm.
     */
    fun trackOpenContextMenu(message: MessageWrapper, isMessageSender: Boolean, openMethod: ChatMessageContextMenuOpened.OpenMethod) {
        val conversation = Repository.getConversationById(persistedRealm, conversationId)
        if (conversation != null) {
            analytics.trackChatMessageContextMenuOpened(message, conversation, openMethod, isMessageSender)
        }
    }

    fun trackMessageDeleted(message: MessageWrapper) {
        val conversation = Repository.getConversationById(persistedRealm, conversationId)
        if (conversation != null) {
            analytics.trackChatMessageDeleted(message, conversation)
        }
    }

    fun trackMessageTranslated(message: MessageWrapper, isMessageSender: Boolean) {
        val conversation = Repository.getConversationById(persistedRealm, conversationId)
        if (conversation != null) {
            // The target language is read again here rather than taken from the field set at
            // construction.
            analytics.trackChatMessageTranslated(message, conversation, isMessageSender, LanguageUtils.getTranslationTargetLanguage(context))
        }
    }

    fun trackMessageTranslationHidden(message: MessageWrapper, isMessageSender: Boolean) {
        val conversation = Repository.getConversationById(persistedRealm, conversationId)
        if (conversation != null) {
            analytics.trackChatMessageTranslationHidden(message, conversation, isMessageSender, LanguageUtils.getTranslationTargetLanguage(context))
        }
    }

    fun trackOpenMessageInfo(message: Message) {
        val conversation = Repository.getConversationById(persistedRealm, conversationId)
        if (conversation != null) {
            analytics.trackChatMessageReceiptsOpened(message, conversation)
        }
    }

    /**
     * In the background nothing is started; pending messages stay stored until a later call runs
     * while the app is in the foreground.
     */
    fun startMessageSendingService() {
        if (appLifecycleObserver.isAppInForeground) {
            MessageSendingService.start(context)
        }
    }

    /**
     * Deletes by uuid; an unknown uuid deletes nothing.
     */
    fun deletePendingMessage(pendingMessageUuid: String) =
        realmTransactionHandler.commit(
            DeleteIfExistsTransaction(
                PendingMessage::class.java,
                "uuid",
                pendingMessageUuid
            )
        )

    /**
     * The conversationId parameter shadows the property, and the request uses the parameter. The
     * translation is copied into Realm and linked only when the message is stored locally.
     */
    fun getMessageTranslation(messageId: Int, conversationId: Int): Completable = call(
        client.translations.getMessageTranslation(messageId, conversationId, targetLanguage)
    ).flatMapCompletable { messageTranslation ->
        realmTransactionHandler.commit { realm ->
            Repository.getMessageById(realm, messageId)?.apply {
                translation = realm.copyToRealmOrUpdate(messageTranslation)
            }
        }
    }

    /**
     * Removes the stored translation keyed by messageId; the message itself is kept.
     */
    fun deleteMessageTranslation(messageId: Int): Completable {
        return realmTransactionHandler.commit(
            DeleteIfExistsTransaction(
                MessageTranslation::class.java,
                "messageId",
                messageId
            )
        )
    }
}
