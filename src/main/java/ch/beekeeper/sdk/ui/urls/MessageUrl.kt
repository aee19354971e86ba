/*
 * Routes links to one message. The message id comes from the path and the conversation id and
 * preset text from ConversationUrl, and together they open the conversation at that message.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.ConversationActivity

/**
 * Opens a conversation scrolled to one of its messages.
 */
class MessageUrl(result: MatchResult) : ConversationUrl(result) {

    /**
     * Parsed again on each access. The [0-9]+ constraint guarantees digits, but a digit string
     * beyond Int range makes toInt throw.
     */
    val messageId get() = result.getMatchedInt(PARAM_MESSAGE_ID)

    override fun execute(context: Context) {
        ConversationActivity.IntentBuilder(context, conversationId)
            .text(text)
            .messageId(messageId)
            .startActivity(context)
    }

    companion object {
        private const val PARAM_MESSAGE_ID = "message_id"

        /**
         * Four spellings of one route, e.g. /message/7/message/99 gives conversation 7 and message
         * 99.
         */
        val PATH_EXPRESSIONS = setOf(
            "/conversations/<$PARAM_CONVERSATION_ID:[0-9]+>/messages/<$PARAM_MESSAGE_ID:[0-9]+>",
            "/conversation/<$PARAM_CONVERSATION_ID:[0-9]+>/message/<$PARAM_MESSAGE_ID:[0-9]+>",
            "/messages/<$PARAM_CONVERSATION_ID:[0-9]+>/messages/<$PARAM_MESSAGE_ID:[0-9]+>",
            "/message/<$PARAM_CONVERSATION_ID:[0-9]+>/message/<$PARAM_MESSAGE_ID:[0-9]+>"
        )
    }
}
