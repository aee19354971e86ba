/*
 * Handles the group chat details route by reading the matched group chat id and starting
 * ChatDetailsActivity for it with that activity's request code.
 */
package ch.beekeeper.features.chat.routing.routes

import android.content.Context
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedInternalUrl

class ChatDetailsUrl(
    result: MatchResult,
) : MatchedInternalUrl(result) {

    val groupChatId: String
        get() = result.getMatchedString(PARAM_GROUP_CHAT_ID)

    override fun execute(context: Context) {
        ChatDetailsActivity.IntentBuilder(context, groupChatId)
            .startActivity(context, requestCode = ChatDetailsActivity.REQUEST_CODE)
    }

    companion object {

        private const val PARAM_GROUP_CHAT_ID = "group_chat_id"
        /**
         * For "/chats/abc/info", group_chat_id matches "abc".
         */
        val PATH_EXPRESSION = "/chats/<$PARAM_GROUP_CHAT_ID>/info"
    }
}
