package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.activities.ConversationActivity
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

/**
 * Opens the one-on-one conversation with a user, given by user id or username. The conversation
 * screen finds it, or starts a new one when there is none yet.
 */
class NewConversationUrl(result: MatchResult) : MatchedInternalUrl(result) {

    val usernameOrUserId get() = result.getMatchedString(PARAM_USER)

    val text: String? get() = url.getQueryParameter(QUERY_PARAM_TEXT)

    override fun isValid() = usernameOrUserId.isNotEmpty()

    override fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        if (isAppEntry) {
            performer.switchTab<BaseFragment>("Conversations")
        }
        execute(context)
    }

    override fun execute(context: Context) {
        ConversationActivity.IntentBuilder(context, usernameOrUserId)
            .text(text)
            .startActivity(context)
    }

    companion object {
        private const val PARAM_USER = "user"
        private const val QUERY_PARAM_TEXT = "text"

        val PATH_EXPRESSIONS = setOf(
            "/conversations/user/<$PARAM_USER>",
            "/conversation/user/<$PARAM_USER>",
            "/messages/user/<$PARAM_USER>",
            "/message/user/<$PARAM_USER>"
        )
    }
}
