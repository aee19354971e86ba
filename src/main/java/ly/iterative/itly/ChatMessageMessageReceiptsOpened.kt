/*
 * Builds the receipts-opened event from the message length, attachment flags, counts and
 * conversation details, and passes them to Event as a labelled map.
 */
package ly.iterative.itly

/**
 * A null conversationId gives a null pair that filterNotNull removes, so the map holds 8 keys
 * rather than 9.
 */
class ChatMessageMessageReceiptsOpened(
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
    name = "Chat Message Message Receipts Opened",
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
    id = "b5c31811-3a95-4c97-99bb-28d3b3c479c9",
    version = "2.0.0"
)
