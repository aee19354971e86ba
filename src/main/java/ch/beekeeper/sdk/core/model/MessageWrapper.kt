/*
 * Wraps either a saved Message or a local PendingMessage behind one read-only view, so callers can
 * read text, addons, attachment flags and mentions without checking which kind they hold. Each
 * getter reads the saved message first and falls back to the pending one.
 */
package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.model.addons.AddonWrapper
import ch.beekeeper.sdk.core.model.local.PendingMessage

import java.util.Date

class MessageWrapper {

    /**
     * Each constructor sets exactly one of message and pendingMessage to a non-null value, and the
     * !! fallbacks in the getters depend on that.
     */
    val message: Message?

    val pendingMessage: PendingMessage?

    val id: Int?
        get() = message?.id

    val isSavedMessage: Boolean
        get() = message != null

    val isPendingMessage: Boolean
        get() = pendingMessage != null

    val isValid: Boolean
        get() = message?.isValid ?: pendingMessage!!.isValid

    val addons: List<AddonWrapper>
        get() = message?.addons ?: pendingMessage!!.addons

    val created: Date
        get() = message?.created ?: pendingMessage!!.created

    /**
     * Only saved messages carry a user ID, an id or a translation, so these are null for a pending
     * message.
     */
    val userId: String?
        get() = message?.userId

    val isEvent: Boolean
        get() = message?.isEvent ?: pendingMessage!!.isEvent

    val translation: MessageTranslation?
        get() = message?.translation

    /**
     * A saved message with null text gives an empty string instead of falling through to
     * pendingMessage, which is null in that case.
     */
    val text: String
        get() = message?.let { it.text ?: "" } ?: pendingMessage!!.text ?: ""

    val containsFiles: Boolean
        get() = message?.containsFiles ?: pendingMessage!!.containsFiles

    val containsVoiceRecordings: Boolean
        get() = message?.containsVoiceRecordings ?: pendingMessage!!.containsVoiceRecordings

    val containsPhotos: Boolean
        get() = message?.containsPhotos ?: pendingMessage!!.containsPhotos

    val linkCount: Int
        get() = message?.links?.size ?: pendingMessage!!.linkCount

    val uuid: String
        get() = message?.let { it.uuid ?: "" } ?: pendingMessage!!.uuid

    val mentions: List<ConversationMention>
        get() = message?.mentions ?: pendingMessage!!.mentions

    constructor(message: Message) {
        this.message = message
        this.pendingMessage = null
    }

    constructor(pendingMessage: PendingMessage) {
        this.message = null
        this.pendingMessage = pendingMessage
    }

}
