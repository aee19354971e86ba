/*
 * Opens the group conversation details screen for the numeric id matched in the path.
 */
package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.GroupConversationDetailsActivity

open class ConversationDetailsUrl(result: MatchResult) : MatchedInternalUrl(result) {

    val conversationId get() = result.getMatchedInt(PARAM_CONVERSATION_ID)

    override fun execute(context: Context) {
        GroupConversationDetailsActivity.IntentBuilder(context, conversationId)
            .startActivity(context)
    }

    companion object {

        /**
         * Every path expression below captures the id under this key, so conversationId reads the
         * same name it was matched with.
         */
        const val PARAM_CONVERSATION_ID = "post_id"

        /**
         * Conversation and message paths, singular or plural, all end in /details.
         */
        val PATH_EXPRESSIONS = setOf(
            "/conversations/<$PARAM_CONVERSATION_ID:[0-9]+>/details",
            "/conversation/<$PARAM_CONVERSATION_ID:[0-9]+>/details",
            "/messages/<$PARAM_CONVERSATION_ID:[0-9]+>/details",
            "/message/<$PARAM_CONVERSATION_ID:[0-9]+>/details"
        )
    }
}
