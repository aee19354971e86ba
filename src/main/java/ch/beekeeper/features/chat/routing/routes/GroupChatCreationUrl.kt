/*
 * Matches the fixed path /chats/~new, which has no parameters, and starts
 * GroupChatCreationActivity.
 */
package ch.beekeeper.features.chat.routing.routes

import android.content.Context
import ch.beekeeper.features.chat.ui.groupcreation.GroupChatCreationActivity
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedInternalUrl

class GroupChatCreationUrl(
    result: MatchResult,
) : MatchedInternalUrl(result) {

    override fun execute(context: Context) {
        GroupChatCreationActivity.IntentBuilder(context).startActivity(context)
    }

    companion object {

        const val PATH_EXPRESSION = "/chats/~new"
    }
}
