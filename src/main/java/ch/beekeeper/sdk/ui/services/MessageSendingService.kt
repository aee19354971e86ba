/*
 * Sends locally queued pending messages to the server one at a time, uploading any attached local
 * file first. The base service asks createProcessor for a processor, then uses
 * getNextItemToProcess to pick an item and process to handle it. For each item, process loads
 * credentials, builds an unmanaged Message and runs the upload-then-send sequence. Upload progress
 * lives in the pending message's fileUpload record, and FileUploadService is started to drive it,
 * so the processor answers WAITING until that upload succeeds. A successful send replaces the
 * pending record with the server's message, a client error deletes it, other HTTP errors mark it
 * failed, and IO errors or failed uploads park it for user interaction.
 */
package ch.beekeeper.sdk.ui.services

import android.content.Context
import android.content.Intent
import android.net.Uri

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.model.MessageReceiptState
import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.core.model.local.PendingMessage
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.core.utils.extensions.isClientError
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper
import ch.beekeeper.sdk.ui.services.BackgroundRealmService.BackgroundProcessor.ProcessorResult
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.sdk.ui.utils.extensions.integer

import io.realm.Realm
import io.realm.Sort

import java.io.IOException

import javax.inject.Inject

class MessageSendingService : BackgroundRealmService<PendingMessage>(MessageSendingService::class.java.simpleName) {

    @Inject
    lateinit var client: BeekeeperClient

    @Inject
    lateinit var credentials: BeekeeperCredentials

    /**
     * The injected client and credentials are handed to the processor here, so injection must
     * already have happened; reading a lateinit field earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun createProcessor(context: Context): BackgroundProcessor<PendingMessage> {
        return PendingMessageProcessor(context, client, credentials)
    }

    private class PendingMessageProcessor(
        private val context: Context,
        private val client: BeekeeperClient,
        private val credentials: BeekeeperCredentials
    ) : BackgroundProcessor<PendingMessage> {

        /**
         * Lazy, so the resource is read only when the first upload is actually created.
         */
        private val pictureSize by lazy { context.integer(R.integer.message_photo_compress_size_in_pixels) }

        /**
         * Sorting by sequence sends the oldest message first. A parked message is skipped, so
         * messages queued after it can still go out. The query returns null when nothing is left.
         */
        override fun getNextItemToProcess(realm: Realm): PendingMessage? {
            // Status -2 marks messages that wait for user interaction
            return realm.where(PendingMessage::class.java)
                .notEqualTo("status", PendingMessage.STATUS_USER_INTERACTION_REQUIRED)
                .sort("sequence", Sort.ASCENDING)
                .findFirst()
        }

        override fun process(realm: Realm, item: PendingMessage): ProcessorResult {

            // && binds tighter than ||, so the account manager is consulted only when the
            // in-memory token or domain name is missing.
            val credentialsLoaded = credentials.hasToken() && credentials.hasDomainName() || AccountManagerHelper.loadCredentials(context, credentials)

            if (!credentialsLoaded) return ProcessorResult.FAILURE

            val message = createMessage(item)

            return try {
                try {
                    // The item may already have been deleted by another write. If so, sending is
                    // skipped and the result falls through to the validity check below.
                    if (item.isValid) {
                        return sendMessageWithAttachment(realm, item, message)
                    }
                } catch (exception: IOException) {
                    logException(exception)
                    // An IOException, for example from the blocking network call, parks the
                    // message instead of leaving it to be retried.
                    realm.executeSafeTransaction {
                        if (item.isValid) {
                            item.status = PendingMessage.STATUS_USER_INTERACTION_REQUIRED
                        }
                    }
                    logInfo("Stopping message sending retries, user interaction required")
                }
                // Reached after an IOException or with an already invalid item. A record that no
                // longer exists counts as SUCCESS, and one that remains counts as FAILURE.
                if (item.isValid) ProcessorResult.FAILURE else ProcessorResult.SUCCESS
            } catch (throwable: Throwable) {
                Logging.exception(javaClass.name, throwable)
                ProcessorResult.FAILURE
            }
        }

        /**
         * The message is sent only when the upload step reports SUCCESS. WAITING or FAILURE from
         * that step is passed up unchanged.
         */
        private fun sendMessageWithAttachment(realm: Realm, pendingMessage: PendingMessage, message: Message): ProcessorResult {
            val result = uploadAttachmentIfNecessary(realm, pendingMessage, message)

            if (result == ProcessorResult.SUCCESS) {
                sendMessage(realm, pendingMessage, message)
            }

            return result
        }

        private fun uploadAttachmentIfNecessary(realm: Realm, pendingMessage: PendingMessage, message: Message): ProcessorResult {
            // With no local file the message is text only, so nothing needs uploading.
            val localFile = pendingMessage.localFile ?: return ProcessorResult.SUCCESS

            val fileUpload = pendingMessage.fileUpload

            // The upload states are tested in this order. If none of them matches, control falls
            // through to the FAILURE at the end.
            when {
                fileUpload == null -> {
                    startFileUpload(realm, pendingMessage, localFile)
                    return ProcessorResult.WAITING
                }

                fileUpload.isOngoing -> {
                    FileUploadService.start(context)
                    return ProcessorResult.WAITING
                }

                fileUpload.isSuccessful -> {
                    val fileAttachment = fileUpload.fileAttachment
                    val medium = fileUpload.medium

                    // A detached copy replaces any existing files, so the outgoing message carries
                    // one plain, unmanaged attachment.
                    if (fileAttachment != null) {
                        (fileAttachment.detachFromRealm()).takeIf { it != null}?.also {
                            message.files.clear()
                            message.files.add(it)
                        }
                    }

                    if (medium != null) {
                        (medium.detachFromRealm()).takeIf { it != null}?.also {
                            message.media.clear()
                            message.media.add(it)
                        }
                    }

                    return ProcessorResult.SUCCESS
                }

                // Deleting the upload record and parking the message stops automatic retries.
                // Because of its status, getNextItemToProcess no longer returns it.
                fileUpload.isFailed -> {
                    realm.executeSafeTransaction {
                        pendingMessage.fileUpload?.deleteFromRealm()
                        pendingMessage.status = PendingMessage.STATUS_USER_INTERACTION_REQUIRED
                    }
                    return ProcessorResult.FAILURE
                }
            }

            return ProcessorResult.FAILURE
        }

        private fun startFileUpload(realm: Realm, pendingMessage: PendingMessage, localUri: Uri): Unit = with(pendingMessage) {
            // A pending message with a local file must have fileUsageType set. Otherwise this
            // throws, and the outer catch in process turns that into FAILURE.
            val fileUsageType = pendingMessage.fileUsageType!!
            // Voice recordings use the type's default MIME type. Every other file type is resolved
            // through the content resolver.
            val mimeType = if (fileUsageType.isVoiceRecording) fileUsageType.defaultMimeType else FileUtils.getMimeType(localUri, context.contentResolver)
            val fileUpload = FileUpload(localUri, mimeType, fileUsageType, fileName, fileMediaDuration, maxPixelSize = pictureSize, origin = "conversation")
            realm.executeSafeTransaction {
                // The isValid check sits inside the transaction because the message may have been
                // removed in the meantime.
                if (isValid) {
                    this.fileUpload = Repository.persistFileUpload(realm, fileUpload)
                    status = PendingMessage.STATUS_UPLOADING_FILE
                }
            }
            // The service is started only after the transaction has committed the upload record.
            FileUploadService.start(context)
        }

        /**
         * Builds a fresh unmanaged Message. A null text becomes an empty string, and the receipt
         * state starts at SENDING.
         */
        private fun createMessage(pendingMessage: PendingMessage): Message {
            return Message().also {
                it.text = pendingMessage.text ?: ""
                it.addons.addAll(pendingMessage.addons.detachFromRealm())
                it.conversationId = pendingMessage.conversationId
                // The uuid is carried over because replacePendingMessageWithMessage deletes the
                // pending row by matching the returned message's uuid.
                it.uuid = pendingMessage.uuid
                it.messageType = pendingMessage.messageType
                it.currentReceiptState = MessageReceiptState.SENDING.toString()
            }
        }

        private fun sendMessage(realm: Realm, pendingMessage: PendingMessage, message: Message) {
            updateMessageStatus(realm, pendingMessage, PendingMessage.STATUS_UPLOADING_MESSAGE)

            // The status update above does nothing if the record was already gone. Checking again
            // here avoids sending a message whose pending record no longer exists.
            if (!pendingMessage.isValid) {
                return
            }

            val conversationId = pendingMessage.conversationId
            // This call is synchronous, and an IOException from it propagates to the catch in
            // process.
            val response = client.messages.createMessage(conversationId, message).execute()

            if (response.isSuccessful) {
                val sentMessage = response.body()!!
                replacePendingMessageWithMessage(realm, sentMessage)
                logInfo("Sent message (id=${sentMessage.id})")
            } else if (response.isClientError()) {
                realm.executeSafeTransaction { pendingMessage.deleteFromRealm() }
                logInfo("Failed to send message (code=${response.code()}")
            } else {
                // Other error codes keep the record with STATUS_FAILED. getNextItemToProcess does
                // not filter that status, so the message can be picked up again.
                updateMessageStatus(realm, pendingMessage, PendingMessage.STATUS_FAILED)
                logInfo("Failed to send message (code=${response.code()}")
            }
        }

        private fun replacePendingMessageWithMessage(realm: Realm, sentMessage: Message) {
            // The delete and the insert run together in one executeSafeTransaction call, so the
            // pending row and the sent message are swapped in a single write.
            val transaction = CompositeTransaction(
                DeleteIfExistsTransaction(PendingMessage::class.java, "uuid", sentMessage.uuid ?: ""),
                CreateOrUpdateTransaction(sentMessage)
            )
            realm.executeSafeTransaction(transaction)
        }

        /**
         * Does nothing if the pending message has already been deleted.
         */
        private fun updateMessageStatus(realm: Realm, pendingMessage: PendingMessage, status: Int) {
            realm.executeSafeTransaction {
                if (pendingMessage.isValid) {
                    pendingMessage.status = status
                }
            }
        }
    }

    companion object {
        fun start(context: Context) {
            try {
                // startService can throw, for example IllegalStateException when background
                // service starts are restricted. The error is logged and not rethrown.
                context.startService(Intent(context, MessageSendingService::class.java))
            } catch (throwable: Throwable) {
                Logging.exception(javaClass.name, throwable)
            }
        }
    }
}
