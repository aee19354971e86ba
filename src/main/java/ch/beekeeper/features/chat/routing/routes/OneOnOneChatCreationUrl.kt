/*
 * Matches the fixed path /chats/user/~new, which has no parameters, and starts
 * ChatCreationActivity.
 */
package ch.beekeeper.features.chat.routing.routes

import android.content.Context
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedInternalUrl

class OneOnOneChatCreationUrl(
    result: MatchResult,
) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        ChatCreationActivity.IntentBuilder(context).startActivity(context)
    }

    companion object {

        const val PATH_EXPRESSION = "/chats/user/~new"
    }
}
