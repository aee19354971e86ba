/*
 * Opens MessageInfoActivity for one message, named by its stanza id and the chat that holds it.
 * The two patterns differ only in whether that chat is a group or a user. chatId combines
 * whichever id was matched, through ChatId.create.
 */
package ch.beekeeper.features.chat.routing.routes

import android.content.Context
import ch.beekeeper.features.chat.ui.messageinfo.MessageInfoActivity
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.ui.urls.MatchResult
import ch.beekeeper.sdk.ui.urls.MatchedInternalUrl

class MessageInfoUrl(
    result: MatchResult,
) : MatchedInternalUrl(result) {

    val groupChatId: String?
        get() {
            return result.getMatchedString(PARAM_GROUP_CHAT_ID).takeUnlessEmpty()
        }

    val userId: String?
        get() {
            return result.getMatchedString(PARAM_USER_ID).takeUnlessEmpty()
        }

    /**
     * Recomputed on every read. For "/chats/user/42/messages/s1/info", userId is "42", and that
     * pattern has no group_chat_id placeholder.
     */
    private val chatId: ChatId
        get() {
            return ChatId.create(userId, groupChatId)
        }

    /**
     * Unlike the chat ids, this value is not passed through takeUnlessEmpty, so the matched string
     * is used as is.
     */
    val messageStanzaId: String
        get() {
            return result.getMatchedString(PARAM_MESSAGE_STANZA_ID)
        }

    override fun execute(context: Context) {
        MessageInfoActivity.IntentBuilder(context, messageStanzaId, chatId)
            .startActivity(context)
    }

    companion object {

        private const val PARAM_GROUP_CHAT_ID = "group_chat_id"
        private const val PARAM_USER_ID = "user_id"
        private const val PARAM_MESSAGE_STANZA_ID = "stanza_id"

        val PATH_EXPRESSIONS = setOf(
            "/chats/<$PARAM_GROUP_CHAT_ID>/messages/<$PARAM_MESSAGE_STANZA_ID>/info",
            "/chats/user/<$PARAM_USER_ID>/messages/<$PARAM_MESSAGE_STANZA_ID>/info"
        )
    }
}
