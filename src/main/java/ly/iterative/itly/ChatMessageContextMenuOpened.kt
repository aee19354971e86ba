/*
 * Describes one chat analytics event as a fixed name, id and version, plus a map of labelled
 * properties that is handed to Event.
 */
package ly.iterative.itly

/**
 * When conversationId is null, its pair becomes null and filterNotNull drops it, so the map holds
 * 10 of the 11 listed keys.
 */
class ChatMessageContextMenuOpened(
    bodyLength: Int,
    containsFile: Boolean,
    containsImage: Boolean,
    containsVoiceRecording: Boolean,
    conversationType: String,
    isMessageSender: Boolean,
    linkCount: Int,
    mentionCount: Int,
    muted: Boolean,
    openMethod: OpenMethod,
    conversationId: Int? = null
) : Event(
    name = "Chat Message Context Menu Opened",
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
        "Open Method" to openMethod.value
    ).filterNotNull().toMap(),
    id = "2c8451c4-c564-4455-b03d-9027fce41fbc",
    version = "2.0.0"
) {

    // Open Method is stored by its label rather than its enum name, so ELLIPSIS is sent as
    // "Ellipsis".
    enum class OpenMethod(val value: String) {
        LONG_PRESS("Long Press"),
        ELLIPSIS("Ellipsis")
    }

}
