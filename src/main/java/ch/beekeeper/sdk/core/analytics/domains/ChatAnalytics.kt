/*
 * Turns chat and voice-recording actions into analytics events in two ways. The typed functions
 * near the top pass conversation and message facts straight to generated Itly event methods, and
 * each one converts the conversation type through ConversationTypes.convert. The lower functions
 * build string-keyed property maps and hand them to trackLegacyEvent under one of three event
 * names. In those maps, getPropertiesFor seeds the conversation properties and each caller appends
 * its Action and extras with map addition, where a key on the right replaces the same key on the
 * left. All voice-recording events go through the private trackVoiceRecordingEvent, which adds
 * optional properties only when they are non-null.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.model.MessageWrapper
import ch.beekeeper.sdk.core.model.local.PendingMessage
import ch.beekeeper.sdk.core.utils.extensions.until

import java.util.Date

import ly.iterative.itly.ChatMessageContextMenuOpened
import ly.iterative.itly.Itly
import ly.iterative.itly.PhoneCallButtonClicked

import me.sargunvohra.lib.ktunits.TimeValue

/**
 * Event names passed as the first argument of trackLegacyEvent. CHAT_CONVERSATION and CHAT_SESSION
 * are used by conversation events, and VOICE_RECORDING only by trackVoiceRecordingEvent.
 */
private const val CHAT_CONVERSATION = "Chat Conversation"
private const val CHAT_SESSION = "Chat Session"
private const val VOICE_RECORDING = "Voice Recording"
/**
 * Property keys shared by both map builders below, so conversation and voice-recording events
 * spell Action and Content Type the same way.
 */
private const val ACTION = "Action"
private const val CONTENT_TYPE = "Content Type"

/**
 * Reports the opened chat with the conversation's admin, archived, muted and unread flags; no
 * message data is involved.
 */
fun Analytics.trackChatOpened(conversation: Conversation) {
    Itly.chatOpened(
        admin = conversation.isAdmin,
        archived = conversation.isArchived,
        conversationType = ConversationTypes.convert(conversation.conversationType),
        muted = conversation.isMuted,
        unread = conversation.isUnread,
    )
}

/**
 * Describes a message that is still being sent, taken from a PendingMessage rather than a Message.
 * A null text counts as body length 0. A null fileUsageType makes all three contains flags false,
 * so a plain text message reports no attachments.
 */
fun Analytics.trackChatMessageSent(message: PendingMessage, conversation: Conversation) {
    Itly.chatMessageSent(
        conversationId = message.conversationId,
        conversationType = ConversationTypes.convert(conversation.conversationType),
        muted = conversation.isMuted,
        bodyLength = message.text?.length ?: 0,
        containsFile = message.fileUsageType?.isFileAttachment ?: false,
        containsImage = message.fileUsageType?.isImage ?: false,
        containsVoiceRecording = message.fileUsageType?.isVoiceRecording ?: false,
        linkCount = message.linkCount,
        mentionCount = message.mentions.size,
    )
}

/**
 * Unlike the wrapper-based functions below, this one takes the conversation ID from the message
 * rather than from the conversation argument. Its text may be null, which gives body length 0.
 */
fun Analytics.trackChatMessageReceiptsOpened(message: Message, conversation: Conversation) {
    Itly.chatMessageMessageReceiptsOpened(
        conversationId = message.conversationId,
        conversationType = ConversationTypes.convert(conversation.conversationType),
        muted = conversation.isMuted,
        bodyLength = message.text?.length ?: 0,
        containsFile = message.containsFiles,
        containsImage = message.containsPhotos,
        containsVoiceRecording = message.containsVoiceRecordings,
        linkCount = message.linkCount,
        mentionCount = message.mentions.size
    )
}

/**
 * The open method and sender flag come from the caller. The message facts come from the
 * MessageWrapper, whose text is read without a null check.
 */
fun Analytics.trackChatMessageContextMenuOpened(
    message: MessageWrapper,
    conversation: Conversation,
    openMethod: ChatMessageContextMenuOpened.OpenMethod,
    isMessageSender: Boolean
) {
    Itly.chatMessageContextMenuOpened(
        conversationId = conversation.id,
        conversationType = ConversationTypes.convert(conversation.conversationType),
        muted = conversation.isMuted,
        bodyLength = message.text.length,
        containsFile = message.containsFiles,
        containsImage = message.containsPhotos,
        containsVoiceRecording = message.containsVoiceRecordings,
        linkCount = message.linkCount,
        mentionCount = message.mentions.size,
        openMethod = openMethod,
        isMessageSender = isMessageSender
    )
}

/**
 * Besides the shared message properties, sends an age: the time from message.created to the moment
 * of this call, read in minutes and converted with toInt.
 */
fun Analytics.trackChatMessageDeleted(message: MessageWrapper, conversation: Conversation) {
    Itly.chatMessageDeleted(
        conversationId = conversation.id,
        conversationType = ConversationTypes.convert(conversation.conversationType),
        muted = conversation.isMuted,
        bodyLength = message.text.length,
        containsFile = message.containsFiles,
        containsImage = message.containsPhotos,
        containsVoiceRecording = message.containsVoiceRecordings,
        linkCount = message.linkCount,
        mentionCount = message.mentions.size,
        age = message.created.until(Date()).toMinutes.toInt()
    )
}

/**
 * Sends the same message properties as the delete event, plus the sender flag and the target
 * language, which is passed through unchanged.
 */
fun Analytics.trackChatMessageTranslated(message: MessageWrapper, conversation: Conversation, isMessageSender: Boolean, targetLanguage: String) {
    Itly.chatMessageTranslated(
        conversationId = conversation.id,
        conversationType = ConversationTypes.convert(conversation.conversationType),
        muted = conversation.isMuted,
        bodyLength = message.text.length,
        containsFile = message.containsFiles,
        containsImage = message.containsPhotos,
        containsVoiceRecording = message.containsVoiceRecordings,
        linkCount = message.linkCount,
        mentionCount = message.mentions.size,
        isMessageSender = isMessageSender,
        targetLanguage = targetLanguage
    )
}

/**
 * Has the same property set as trackChatMessageTranslated, but reports hiding a translation.
 */
fun Analytics.trackChatMessageTranslationHidden(messageWrapper: MessageWrapper, conversation: Conversation, isMessageSender: Boolean, targetLanguage: String) {
    Itly.chatMessageTranslationHidden(
        conversationId = conversation.id,
        conversationType = ConversationTypes.convert(conversation.conversationType),
        muted = conversation.isMuted,
        bodyLength = messageWrapper.text.length,
        containsFile = messageWrapper.containsFiles,
        containsImage = messageWrapper.containsPhotos,
        containsVoiceRecording = messageWrapper.containsVoiceRecordings,
        linkCount = messageWrapper.linkCount,
        mentionCount = messageWrapper.mentions.size,
        isMessageSender = isMessageSender,
        targetLanguage = targetLanguage
    )
}

/**
 * Sends the shared conversation and message properties only, with no extra fields.
 */
fun Analytics.trackChatMessageToTaskClicked(messageWrapper: MessageWrapper, conversation: Conversation) {
    Itly.chatMessageToTaskClicked(
        conversationId = conversation.id,
        conversationType = ConversationTypes.convert(conversation.conversationType),
        muted = conversation.isMuted,
        bodyLength = messageWrapper.text.length,
        containsFile = messageWrapper.containsFiles,
        containsImage = messageWrapper.containsPhotos,
        containsVoiceRecording = messageWrapper.containsVoiceRecordings,
        linkCount = messageWrapper.linkCount,
        mentionCount = messageWrapper.mentions.size
    )
}

/**
 * The source is fixed to CONVERSATION, so every call button click tracked through this function is
 * attributed to a chat conversation.
 */
fun Analytics.trackCallChatButtonClicked() {
    Itly.phoneCallButtonClicked(source = PhoneCallButtonClicked.Source.CONVERSATION)
}

/**
 * Builds the base property map for legacy conversation events. Content Type is always
 * "Conversation". With a null conversation, which is the default, that is the only entry, so
 * callers that pass only an ID must add Conversation ID themselves.
 */
private fun getPropertiesFor(conversation: Conversation? = null): MutableMap<String, Any?> {
    val data = mutableMapOf<String, Any?>(CONTENT_TYPE to "Conversation")
    // When a conversation is given, six more entries describe it: its ID, converted type, muted
    // flag, folder, admin flag and unread flag.
    if (conversation != null) {
        data["Conversation ID"] = conversation.id
        data["Conversation Type"] = ConversationTypes.convert(conversation.conversationType)
        data["Muted"] = conversation.isMuted
        data["Folder"] = conversation.folder
        data["Admin"] = conversation.isAdmin
        data["Has Unread Messages"] = conversation.isUnread
    }
    return data
}

/**
 * With a null conversation, the event carries only Content Type "Conversation" and Action "Ended".
 */
fun Analytics.trackChatSessionCompletedWithConversation(conversation: Conversation?) =
    this.trackLegacyEvent(
        CHAT_SESSION,
        getPropertiesFor(conversation) + mapOf(ACTION to "Ended"),
    )

/**
 * The resulting map holds Content Type "Conversation", Action "Create" and Conversation Type
 * "One-on-One"; no conversation ID is sent.
 */
fun Analytics.trackConversationCreatedWithUser() = this.trackLegacyEvent(CHAT_CONVERSATION, getPropertiesFor() + mapOf(ACTION to "Create", "Conversation Type" to "One-on-One"))

/**
 * The group actions from here down take only an ID, so the conversation type is fixed to "Group"
 * rather than read from a Conversation. Each map holds four entries, for example Content Type,
 * Action "Create", Conversation ID and Conversation Type.
 */
fun Analytics.trackConversationCreated(conversationId: Int) =
    this.trackLegacyEvent(CHAT_CONVERSATION, getPropertiesFor() + mapOf(ACTION to "Create", "Conversation ID" to conversationId, "Conversation Type" to "Group"))

fun Analytics.trackChatMemberAdded(conversationId: Int) =
    this.trackLegacyEvent(CHAT_CONVERSATION, getPropertiesFor() + mapOf(ACTION to "Add Member", "Conversation ID" to conversationId, "Conversation Type" to "Group"))

fun Analytics.trackChatMemberRemoved(conversationId: Int) =
    this.trackLegacyEvent(CHAT_CONVERSATION, getPropertiesFor() + mapOf(ACTION to "Remove Member", "Conversation ID" to conversationId, "Conversation Type" to "Group"))

fun Analytics.trackChatMakeAdmin(conversationId: Int) =
    this.trackLegacyEvent(CHAT_CONVERSATION, getPropertiesFor() + mapOf(ACTION to "Make Admin", "Conversation ID" to conversationId, "Conversation Type" to "Group"))

fun Analytics.trackChatRevokeAdmin(conversationId: Int) =
    this.trackLegacyEvent(CHAT_CONVERSATION, getPropertiesFor() + mapOf(ACTION to "Revoke Admin", "Conversation ID" to conversationId, "Conversation Type" to "Group"))

fun Analytics.trackConversationLeft(conversationId: Int) =
    this.trackLegacyEvent(CHAT_CONVERSATION, getPropertiesFor() + mapOf(ACTION to "Leave", "Conversation ID" to conversationId, "Conversation Type" to "Group"))

/**
 * Adds hours under "Hours Muted" as given, on top of the same four group entries.
 */
fun Analytics.trackConversationMuted(conversationId: Int, hours: Long) =
    this.trackLegacyEvent(CHAT_CONVERSATION, getPropertiesFor() + mapOf(ACTION to "Mute", "Conversation ID" to conversationId, "Conversation Type" to "Group", "Hours Muted" to hours))

fun Analytics.trackConversationUnmuted(conversationId: Int) =
    this.trackLegacyEvent(CHAT_CONVERSATION, getPropertiesFor() + mapOf(ACTION to "Unmute", "Conversation ID" to conversationId, "Conversation Type" to "Group"))

/**
 * A single-conversation archive event carries the full conversation properties when a conversation
 * is given, unlike the bulk variants below.
 */
fun Analytics.trackConversationArchived(conversation: Conversation?) =
    this.trackLegacyEvent(
        CHAT_CONVERSATION,
        getPropertiesFor(conversation) + mapOf(ACTION to "Archive"),
    )

fun Analytics.trackConversationUnarchived(conversation: Conversation?) =
    this.trackLegacyEvent(
        CHAT_CONVERSATION,
        getPropertiesFor(conversation) + mapOf(ACTION to "Unarchive"),
    )

/**
 * Bulk actions carry no conversation details: only Content Type, the bulk Action and the number of
 * conversations affected.
 */
fun Analytics.trackConversationsArchived(count: Int) =
    this.trackLegacyEvent(
        CHAT_CONVERSATION,
        getPropertiesFor() + mapOf(ACTION to "Bulk Archive", "Conversation Count" to count),
    )

fun Analytics.trackConversationsUnarchived(count: Int) =
    this.trackLegacyEvent(
        CHAT_CONVERSATION,
        getPropertiesFor() + mapOf(ACTION to "Bulk Unarchive", "Conversation Count" to count),
    )

fun Analytics.trackConversationsMarkedAsRead(count: Int) =
    this.trackLegacyEvent(
        CHAT_CONVERSATION,
        getPropertiesFor() + mapOf(ACTION to "Bulk Mark Read", "Conversation Count" to count),
    )

/**
 * Sends On Last Page alongside the conversation properties. A null conversation leaves just
 * Content Type, Action and this flag.
 */
fun Analytics.trackConversationJumpToBottomButtonClicked(conversation: Conversation?, onLastPage: Boolean) =
    this.trackLegacyEvent(
        CHAT_CONVERSATION,
        getPropertiesFor(conversation) + mapOf(
            ACTION to "Jump to Bottom",
            "On Last Page" to onLastPage,
        ),
    )

/**
 * Playback events default to content type "Message". A null offsetPercentage passed here is
 * forwarded as null, so the Offset Percentage key is left out of the event.
 */
fun Analytics.trackVoiceRecordingPlaybackStarted(
    length: TimeValue?,
    offsetPercentage: Int?,
    messageUUID: String? = null,
    contentType: String = "Message",
) = this.trackVoiceRecordingEvent(
    action = "Play",
    length = length,
    offsetPercentage = offsetPercentage,
    messageUUID = messageUUID,
    contentType = contentType,
)

fun Analytics.trackVoiceRecordingPlaybackPaused(
    length: TimeValue?,
    offsetPercentage: Int?,
    messageUUID: String? = null,
    contentType: String = "Message",
) = this.trackVoiceRecordingEvent(
    action = "Pause",
    length = length,
    offsetPercentage = offsetPercentage,
    messageUUID = messageUUID,
    contentType = contentType,
)

fun Analytics.trackVoiceRecordingPlaybackSeekTo(
    length: TimeValue?,
    offsetPercentage: Int?,
    messageUUID: String? = null,
    contentType: String = "Message",
) = this.trackVoiceRecordingEvent(
    action = "Seek",
    length = length,
    offsetPercentage = offsetPercentage,
    messageUUID = messageUUID,
    contentType = contentType,
)

/**
 * Takes no offset, so trackVoiceRecordingEvent's default of 0 applies and the ended event always
 * reports Offset Percentage 0.
 */
fun Analytics.trackVoiceRecordingPlaybackComplete(
    length: TimeValue?,
    messageUUID: String? = null,
    contentType: String = "Message",
) =
    this.trackVoiceRecordingEvent(
        action = "Ended",
        length = length,
        messageUUID = messageUUID,
        contentType = contentType,
    )

/**
 * Recorder events use content type "Voice Recorder". Because they pass no offset, they also report
 * Offset Percentage 0.
 */
fun Analytics.trackVoiceRecordingStartedRecording() =
    this.trackVoiceRecordingEvent(
        action = "Start Recording",
        contentType = "Voice Recorder",
    )

fun Analytics.trackVoiceRecordingDiscarded(length: TimeValue?) =
    this.trackVoiceRecordingEvent(
        action = "Discard",
        length = length,
        contentType = "Voice Recorder",
    )

/**
 * Unlike the playback events, this one requires the message UUID, so a sent recording always
 * carries a Message ID.
 */
fun Analytics.trackVoiceRecordingSent(length: TimeValue?, messageUUID: String) =
    this.trackVoiceRecordingEvent(
        action = "Send",
        length = length,
        messageUUID = messageUUID,
        contentType = "Voice Recorder",
    )

fun Analytics.trackVoiceRecordingButtonTapped() =
    this.trackVoiceRecordingEvent(
        action = "Tap Record Button",
        contentType = "Voice Recorder",
    )

/**
 * Shared builder for every voice-recording event. Action and Content Type are always present,
 * while Length, Offset Percentage and Message ID are added only for non-null values.
 * offsetPercentage defaults to 0, not null. So callers that omit it still send an offset of 0,
 * while callers that pass null send none.
 */
private fun Analytics.trackVoiceRecordingEvent(
    action: String,
    length: TimeValue? = null,
    offsetPercentage: Int? = 0,
    messageUUID: String? = null,
    contentType: String = "Message",
) {
    val data = mutableMapOf<String, Any?>(
        ACTION to action,
        CONTENT_TYPE to contentType,
    )
    // Length is stored as the TimeValue's toSeconds value; a null length leaves the key out.
    length?.let { data["Length"] = it.toSeconds }
    length?.let { data["Length"] = it.toSeconds }
    offsetPercentage?.let { data["Offset Percentage"] = it }
    messageUUID?.let { data["Message ID"] = it }
    // Hands the assembled map over under the Voice Recording event name.
    this.trackLegacyEvent(VOICE_RECORDING, data)
}
