/*
 * Opens ChatActivity for a URL naming either a group chat or a user. Each pattern carries only one
 * placeholder, and execute adds an id to the builder only when its getter is non-null.
 */
package ch.beekeeper.features.chat.routing.routes

import android.content.Context
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedInternalUrl

class ChatUrl(
    result: MatchResult,
) : MatchedInternalUrl(result) {

    val groupChatId: String?
        get() = result.getMatchedString(PARAM_GROUP_CHAT_ID).takeUnlessEmpty()

    val userId: String?
        get() = result.getMatchedString(PARAM_USER_ID).takeUnlessEmpty()

    override fun execute(context: Context) {
        ChatActivity.IntentBuilder(context)
            .let {
                // When the id is null, the builder passes through unchanged, so the chain still
                // reaches startActivity.
                groupChatId?.let { id -> it.groupChatId(id) } ?: it
            }
            .let {
                userId?.let { id -> it.userId(id) } ?: it
            }
            .startActivity(context)
    }

    companion object {

        private const val PARAM_GROUP_CHAT_ID = "group_chat_id"
        private const val PARAM_USER_ID = "user_id"
        /**
         * For "/chats/user/42", user_id is "42"; that pattern has no group_chat_id placeholder.
         */
        val PATH_EXPRESSIONS = setOf(
            "/chats/<$PARAM_GROUP_CHAT_ID>",
            "/chats/user/<$PARAM_USER_ID>",
        )
    }
}
