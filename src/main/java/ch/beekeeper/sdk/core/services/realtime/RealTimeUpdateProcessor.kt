/*
 * Applies real-time update events, given as JSON strings, to a Realm database and publishes
 * objects that were newly created. process reads the "type" and "action" fields, picks an Action
 * subclass, and lets that action parse and store the payload. Create and update events are merged
 * into the given realm. Message events also use an in-memory realm that holds messages whose
 * predecessor is not yet stored, so that chains of messages can later be moved into the persistent
 * realm together. Deletes remove rows by primary key, or by linked user id for conversation
 * members.
 */
package ch.beekeeper.sdk.core.services.realtime

import ch.beekeeper.sdk.core.database.RealmUtils
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CompositeTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.database.transactions.MergeTransaction
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.model.Comment
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.core.model.ConversationMember
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.model.MessageReceipt
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.core.model.Status
import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.model.local.PendingMessage
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort
import org.json.JSONObject

internal class RealTimeUpdateProcessor {

    /**
     * A PublishSubject replays nothing, so subscribers only receive items emitted after they
     * subscribe.
     */
    private val newItemsSubject = PublishSubject.create<Pair<Channel, Any>>()
    val newItems: Observable<Pair<Channel, Any>> = newItemsSubject

    /**
     * Runs synchronously on the caller's thread with the realm it is given. inMemoryRealmFactory
     * is only invoked for message creates and updates, and the realm it returns is closed there
     * after use.
     */
    fun process(jsonString: String, channelHandle: Channel, realm: Realm, inMemoryRealmFactory: () -> Realm) {
        val json = JSONObject(jsonString)
        val typeString = json.optString(PROPERTY_TYPE)
        val action = json.optString(PROPERTY_ACTION)

        val updateAction = getAction(action, typeString)

        logDebug("performing $action for $typeString")
        val modelObject = updateAction.perform(json, realm, inMemoryRealmFactory)

        // Update events also return the parsed object, but only creates are emitted. For example,
        // a "create" of type "comment" emits (channelHandle, Comment).
        if (action == ACTION_CREATE && modelObject != null) {
            newItemsSubject.onNext(channelHandle to modelObject)
        }
    }

    /**
     * A missing "action" field reads as an empty string and falls to NoAction. Message updates are
     * routed through CreateMessageAction just like message creates.
     */
    private fun getAction(action: String, type: String) = when (action) {
        ACTION_CREATE, ACTION_UPDATE -> {
            if (type == TYPE_MESSAGE) {
                CreateMessageAction()
            } else {
                CreateOrUpdateAction()
            }
        }
        ACTION_DELETE, ACTION_DELETE_2 -> {
            if (type == TYPE_CONVERSATION_MEMBER) {
                DeleteConversationMemberAction()
            } else {
                DeleteAction()
            }
        }
        else -> NoAction()
    }

    private abstract class Action {
        abstract fun perform(message: JSONObject, realm: Realm, inMemoryRealmFactory: () -> Realm): Any?
    }

    private class NoAction : Action() {
        override fun perform(message: JSONObject, realm: Realm, inMemoryRealmFactory: () -> Realm): Unit? {
            return null
        }
    }

    /**
     * Returns null when the type is unknown, parsing fails or the post is scheduled. Otherwise it
     * returns the parsed object even if storing it threw, so process still emits it for a create.
     */
    private open class CreateOrUpdateAction : Action() {
        override fun perform(message: JSONObject, realm: Realm, inMemoryRealmFactory: () -> Realm): Any? {
            val object1 = getModelData(message) ?: return null
            val metaData = getMetaData(message)
            try {
                // getJSONObject throws if "data" is missing or not an object, and that error is
                // logged by the catch below.
                val fieldNames = message.getJSONObject("data").keys().asSequence().toList()
                persistObject(object1, metaData, fieldNames, realm, inMemoryRealmFactory)
            } catch (e: Throwable) {
                Logging.exception(javaClass.name, e)
            }
            return object1
        }

        open fun persistObject(modelObject: RealmObject, metaData: JSONObject?, fieldNames: List<String>, realm: Realm, inMemoryRealmFactory: () -> Realm) {
            realm.executeSafeTransaction(MergeTransaction(modelObject, fieldNames))
        }
    }

    private class CreateMessageAction : CreateOrUpdateAction() {
        override fun persistObject(modelObject: RealmObject, metaData: JSONObject?, fieldNames: List<String>, realm: Realm, inMemoryRealmFactory: () -> Realm) {
            // Any other model type is silently not stored on this path.
            if (modelObject !is Message) {
                return
            }
            // Removes the local pending copy with the same uuid. A null uuid is matched against an
            // empty string instead.
            val deletePendingMessageTransaction = DeleteIfExistsTransaction(PendingMessage::class.java, "uuid", modelObject.uuid ?: "")
            // Set before the transactions are built, so the stored message carries its predecessor
            // id, or null when the meta data gives none or gives 0.
            modelObject.previousMessageId = getPreviousMessageId(metaData)
            val persistMessageTransaction = getPersistMessagesTransaction(listOf(modelObject))

            inMemoryRealmFactory().use { inMemoryRealm ->

                val connectingMessages = findConnectingMessages(inMemoryRealm, modelObject.conversationId, modelObject.id)

                // The connecting messages must be detached before this point, because they are
                // written to the persistent realm while the in-memory realm is still open.
                val persistConnectingMessagesTransaction = getPersistMessagesTransaction(connectingMessages)
                val deleteInMemoryMessagesTransaction = Realm.Transaction { realm ->
                    realm.where(Message::class.java).`in`("id", connectingMessages.map { it.id }.toTypedArray()).findAll().deleteAllFromRealm()
                }

                // If the predecessor is known to be stored, the message and the chain that follows
                // it go to the persistent realm in one composite transaction. Only after that are
                // the moved copies deleted from memory.
                if (connectsToPreviousMessages(metaData, realm)) {
                    realm.executeSafeTransaction(CompositeTransaction(deletePendingMessageTransaction, persistMessageTransaction, persistConnectingMessagesTransaction))
                    if (connectingMessages.isNotEmpty()) {
                        inMemoryRealm.executeSafeTransaction(deleteInMemoryMessagesTransaction)
                    }
                } else {
                    // We don't know if the the message connects to previous messages contained in realm.
                    // Therefore we store it only in memory and not in persistent realm.
                    realm.executeSafeTransaction(deletePendingMessageTransaction)
                    // The message waits in memory until a later message whose predecessor is
                    // stored picks it up through findConnectingMessages.
                    inMemoryRealm.executeSafeTransaction(persistMessageTransaction)
                }
            }
        }

        /**
         * An existing row with a higher receipt-state order wins, so a late event cannot move a
         * receipt backwards. A translation already stored for the id is attached before writing so
         * it is kept.
         */
        private fun getPersistMessagesTransaction(messages: List<Message>): Realm.Transaction {
            return Realm.Transaction { realm ->
                messages.forEach { message ->
                    val existingMessage = Repository.getMessageById(realm, message.id)
                    val existingReceiptState = existingMessage?.receiptState
                    if (existingReceiptState != null && existingReceiptState.order > message.receiptState.order) {
                        return@forEach
                    }

                    val translation = Repository.getTranslationByMessageId(realm, message.id)
                    message.translation = translation
                    CreateOrUpdateTransaction(message).execute(realm)
                }
            }
        }

        /**
         * Walks a chain in id order. Example: new message 10; in memory 11 (previous 10), 12
         * (previous 11), 14 (previous 13). The walk returns 11 and 12. 14 is skipped because its
         * previous id 13 is not 12. The query filter uses only the initial id, and ordering by id
         * assumes that ids increase along the chain.
         */
        private fun findConnectingMessages(inMemoryRealm: Realm, conversationId: Int, initialMessageId: Int): List<Message> {
            val connectingMessages = mutableListOf<Message>()
            var messageId = initialMessageId
            inMemoryRealm.where(Message::class.java)
                .equalTo("conversationId", conversationId)
                .sort("id", Sort.ASCENDING)
                .greaterThanOrEqualTo("previousMessageId", messageId)
                .findAll().forEach { message ->
                    if (message.previousMessageId != messageId) {
                        return@forEach
                    }
                    // The detached copy stays usable after the in-memory realm is closed and can
                    // be written into another realm.
                    connectingMessages.add(message.detachFromRealm())
                    messageId = message.id
                }
            return connectingMessages
        }

        /**
         * True when no predecessor id is given, or when the predecessor exists in the persistent
         * realm. False when an id is given but not found.
         */
        private fun connectsToPreviousMessages(metaData: JSONObject?, realm: Realm) = getPreviousMessageId(metaData)
            ?.let { previousId ->
                Repository.getMessageById(realm, previousId)
            }
            ?.let { true }
            ?: (getPreviousMessageId(metaData) == null)

        /**
         * optInt yields 0 for a missing key, so 0 is treated as having no predecessor.
         */
        private fun getPreviousMessageId(metaData: JSONObject?) = metaData?.optInt(META_PROPERTY_PREVIOUS_MESSAGE_ID)?.takeUnless { it == 0 }
    }

    private class DeleteAction : Action() {
        override fun perform(message: JSONObject, realm: Realm, inMemoryRealmFactory: () -> Realm) {
            // optLong yields 0 when "id" is missing. Such an event then targets a primary key of
            // 0.
            val id = message.optLong(PROPERTY_ID)
            val model = getModelClass(message) ?: return
            // The schema is looked up by simple class name, and !! throws if the class is not in
            // the schema. Types without a primary key are skipped.
            val primaryKeyField = realm.schema[model.simpleName]!!.primaryKey ?: return
            realm.executeSafeTransaction(DeleteIfExistsTransaction(model, primaryKeyField, id))
        }
    }

    private class DeleteConversationMemberAction : Action() {
        override fun perform(message: JSONObject, realm: Realm, inMemoryRealmFactory: () -> Realm) {
            // The event's id is matched against the member's linked user.id, not against a member
            // key.
            val userId = message.optString(PROPERTY_ID)
            realm.executeSafeTransaction(DeleteIfExistsTransaction(ConversationMember::class.java, RealmUtils.linkedFields("user", "id"), userId))
        }
    }

    companion object {
        private const val PROPERTY_ID = "id"
        private const val PROPERTY_TYPE = "type"
        private const val PROPERTY_ACTION = "action"
        private const val PROPERTY_DATA = "data"
        private const val PROPERTY_META_DATA = "meta_data"

        private const val META_PROPERTY_PREVIOUS_MESSAGE_ID = "previous_message_id"

        private const val TYPE_MESSAGE = "message"

        private const val TYPE_CONVERSATION_MEMBER = "conversation_member"

        private const val ACTION_CREATE = "create"
        private const val ACTION_UPDATE = "update"
        private const val ACTION_DELETE = "delete"
        private const val ACTION_DELETE_2 = "delete_v2"

        /**
         * Maps event type strings to model classes. Note that "file" maps to Medium. Types not
         * listed here parse and delete to nothing.
         */
        private val stringToModelMapping: Map<String, Class<out RealmObject>> = mapOf(
                "message" to Message::class.java,
                "conversation" to Conversation::class.java,
                "status" to Status::class.java,
                "comment" to Comment::class.java,
                "post" to Post::class.java,
                "stream" to StreamRealmModel::class.java,
                "file" to Medium::class.java,
                "message_receipt" to MessageReceipt::class.java,
                "conversation_member" to ConversationMember::class.java)

        private fun getModelData(message: JSONObject): RealmObject? {
            return getModelClass(message)?.let { modelClass ->
                try {
                    // optString gives the "data" object in string form, which Gson then parses
                    // into the model class. Posts with scheduledAt set are dropped, so they are
                    // neither stored nor emitted.
                    GsonUtil.gson.fromJson(message.optString(PROPERTY_DATA), modelClass)?.takeUnless { shouldSkip(it) }
                } catch (e: Throwable) {
                    Logging.exception(javaClass.name, e)
                    null
                }
            }
        }

        private fun shouldSkip(it: RealmObject) = it is Post && it.scheduledAt != null

        /**
         * optString returns "" for a missing key, so an absent type misses the map and yields
         * null.
         */
        private fun getModelClass(message: JSONObject) = message.optString(PROPERTY_TYPE)
            ?.let { stringToModelMapping[it] }

        /**
         * Null when "meta_data" is absent, and the message logic then treats the message as having
         * no predecessor.
         */
        private fun getMetaData(message: JSONObject) = message.optJSONObject(PROPERTY_META_DATA)
    }
}
