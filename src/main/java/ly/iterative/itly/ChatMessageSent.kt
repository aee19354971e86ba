/*
 * Describes a sent chat message as an Event whose properties map labels such as "Body Length" to
 * the constructor values.
 */
package ly.iterative.itly

/**
 * The "Conversation ID" entry is present only when conversationId is non-null, which gives 9 keys;
 * otherwise the map has 8.
 */
class ChatMessageSent(
    bodyLength: Int,
    containsFile: Boolean,
    containsImage: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: String,
    linkCount: Int,
    mentionCount: Int,
    muted: Boolean,
    conversationId: Int? = null
) : Event(
    name = "Chat Message Sent",
    properties = listOf(
        "Body Length" to bodyLength,
        "Contains File" to containsFile,
        "Contains Image" to containsImage,
        "Contains Voice Recording" to containsVoiceRecording,
        conversationId?.let { "Conversation ID" to conversationId },
        "Conversation Type" to conversationType,
        "Link Count" to linkCount,
        "Mention Count" to mentionCount,
        "Muted" to muted
    ).filterNotNull().toMap(),
    id = "012d1fe6-b952-4e73-8c6e-455dadbf1712",
    version = "2.0.0"
)
