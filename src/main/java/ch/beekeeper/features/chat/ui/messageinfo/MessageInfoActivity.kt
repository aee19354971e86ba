/*
 * Opens a screen that hosts one MessageInfoFragment. IntentBuilder writes the message stanza id
 * and the chat id into the launching intent. The activity reads them back lazily through bindExtra
 * and hands them to the fragment's Builder when buildFragment runs. The same two ids pass through
 * Builder arguments to reach the fragment.
 */
package ch.beekeeper.features.chat.ui.messageinfo

import android.content.Context
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class MessageInfoActivity : BaseFragmentActivity<MessageInfoFragment>() {

    /**
     * Read under the same keys that IntentBuilder writes in its init block.
     */
    private val messageStanzaId: String by bindExtra(EXTRA_MESSAGE_STANZA_ID)
    private val chatIdString: String by bindExtra(EXTRA_CHAT_ID)

    override val transitionOut = R.anim.slide_out_right

    override val retainFragment = false

    override fun buildFragment(): MessageInfoFragment =
        MessageInfoFragment.Builder(messageStanzaId, ChatId.fromString(chatIdString)).build()

    /**
     * The chat id is stored as ChatId.toString() and parsed back with ChatId.fromString.
     */
    class IntentBuilder(context: Context, messageStanzaId: String, chatId: ChatId) :
        ActivityIntentBuilder(context, MessageInfoActivity::class.java) {

        init {
            intent.putExtra(EXTRA_MESSAGE_STANZA_ID, messageStanzaId)
            intent.putExtra(EXTRA_CHAT_ID, chatId.toString())
        }
    }

    companion object {
        private const val EXTRA_MESSAGE_STANZA_ID = "message_stanza_id"
        private const val EXTRA_CHAT_ID = "chat_id"

        /**
         * Kept in the companion, unlike transitionOut, so it can be read without an activity
         * instance.
         */
        val transitionIn = R.anim.slide_in_right
    }
}
