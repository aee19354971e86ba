/*
 * Records a translated message as an Event, adding the sender flag and the target language to the
 * usual message and conversation properties.
 */
package ly.iterative.itly

/**
 * targetLanguage is passed through as given; when conversationId is null its pair becomes null and
 * is filtered out, so 10 of the 11 listed keys remain.
 */
class ChatMessageTranslated(
    bodyLength: Int,
    containsFile: Boolean,
    containsImage: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: String,
    isMessageSender: Boolean,
    linkCount: Int,
    mentionCount: Int,
    muted: Boolean,
    targetLanguage: String,
    conversationId: Int? = null
) : Event(
    name = "Chat Message Translated",
    properties = listOf(
        "Body Length" to bodyLength,
        "Contains File" to containsFile,
        "Contains Image" to containsImage,
        "Contains Voice Recording" to containsVoiceRecording,
        conversationId?.let { "Conversation ID" to conversationId },
        "Conversation Type" to conversationType,
        "Is Message Sender" to isMessageSender,
        "Link Count" to linkCount,
        "Mention Count" to mentionCount,
        "Muted" to muted,
        "Target Language" to targetLanguage
    ).filterNotNull().toMap(),
    id = "5d465fdd-ce53-4771-8b85-0288e8674973",
    version = "2.0.0"
)
