/*
 * Builds a "Chat Message Translation Hidden" Event from a message's length, attachment flags,
 * counts, conversation type and target language. The finished property map and two fixed strings
 * go to the Event base class.
 */
package ly.iterative.itly

/**
 * Ten entries are always present. conversationId = 42 adds "Conversation ID" to 42 as an eleventh
 * entry, placed before "Conversation Type". A null conversationId leaves the key out entirely
 * rather than storing null.
 */
class ChatMessageTranslationHidden(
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
    conversationId: Int? = null,
) : Event(
    "Chat Message Translation Hidden",
    mapOf<String, Any>(
        "Body Length" to bodyLength,
        "Contains File" to containsFile,
        "Contains Image" to containsImage,
        "Contains Voice Recording" to containsVoiceRecording,
        *listOfNotNull(conversationId?.let { "Conversation ID" to it }).toTypedArray(),
        "Conversation Type" to conversationType,
        "Is Message Sender" to isMessageSender,
        "Link Count" to linkCount,
        "Mention Count" to mentionCount,
        "Muted" to muted,
        "Target Language" to targetLanguage,
    ),
    "b7040d07-0926-4218-80e1-25c38e254254",
    "2.0.0",
) {
}
