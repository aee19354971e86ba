/*
 * Opens a conversation by the numeric id in the path and passes an optional text query parameter
 * on to the screen. When the app is entered through this URL, the conversations tab is selected
 * before the conversation is started.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.ConversationActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

open class ConversationUrl(result: MatchResult) : MatchedInternalUrl(result) {

    val conversationId get() = result.getMatchedInt(PARAM_CONVERSATION_ID)
    /**
     * Null when the URL has no text parameter, and handed to the builder as it is.
     */
    val text: String? get() = url.getQueryParameter(QUERY_PARAM_TEXT)

    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        // Only on app entry; otherwise the current tab is left as it is.
        if (isAppEntry) {
            performer.switchTab<BaseFragment>("Conversations")
        }
        execute(context)
    }

    override fun execute(context: Context) {
        ConversationActivity.IntentBuilder(context, conversationId)
            .text(text)
            .startActivity(context)
    }

    companion object {
        const val PARAM_CONVERSATION_ID = "conversation_id"
        private const val QUERY_PARAM_TEXT = "text"

        val PATH_EXPRESSIONS = setOf(
            "/conversations/<$PARAM_CONVERSATION_ID:[0-9]+>",
            "/conversation/<$PARAM_CONVERSATION_ID:[0-9]+>",
            "/messages/<$PARAM_CONVERSATION_ID:[0-9]+>",
            "/message/<$PARAM_CONVERSATION_ID:[0-9]+>"
        )
    }
}
