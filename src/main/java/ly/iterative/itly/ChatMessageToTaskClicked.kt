/*
 * Builds the event for turning a chat message into a task, using the same message and conversation
 * properties as the send event.
 */
package ly.iterative.itly

/**
 * Leaving out conversationId makes its let return null, and filterNotNull then drops that entry
 * before toMap, so the event carries 8 properties.
 */
class ChatMessageToTaskClicked(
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
    name = "Chat Message to Task Clicked",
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
    id = "6a73801f-807e-4c35-a6c2-c65381ae57eb",
    version = "2.0.0"
)
