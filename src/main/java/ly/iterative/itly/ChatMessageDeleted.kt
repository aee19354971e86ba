/*
 * Builds the deletion event from the message's age, size, attachment flags and conversation
 * details, and hands Event a map keyed by display labels.
 */
package ly.iterative.itly

/**
 * Conversation ID is the only optional entry; when conversationId is null its pair is null and is
 * filtered out, which leaves 9 keys instead of 10.
 */
class ChatMessageDeleted(
    age: Int,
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
    name = "Chat Message Deleted",
    properties = listOf(
        "Age" to age,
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
    id = "2ca05c5f-48e1-4c6f-96d7-53c5b8b93a41",
    version = "1.0.1"
)
