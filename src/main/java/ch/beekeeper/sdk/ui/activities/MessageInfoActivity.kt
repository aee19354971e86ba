/*
 * Shows MessageInfoFragment for one message in one conversation, with both IDs taken from intent
 * extras. IntentBuilder requires the two IDs up front. The group flag is optional: when
 * isGroupConversation is never called, bindExtra falls back to false. The three extra keys are
 * private to the companion, so IntentBuilder is what starts this screen with matching keys.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.MessageInfoFragment
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class MessageInfoActivity : BaseFragmentActivity<MessageInfoFragment>() {

    private val conversationId: Int by bindExtra(EXTRA_CONVERSATION_ID)
    private val messageId: Int by bindExtra(EXTRA_MESSAGE_ID)
    private val isGroupConversation: Boolean by bindExtra(EXTRA_IS_GROUP_CONVERSATION, false)

    public override val transitionOut: Int = R.anim.slide_out_right

    override fun buildFragment(): MessageInfoFragment {
        return MessageInfoFragment.Builder(
            conversationId,
            messageId,
            isGroupConversation
        ).build()
    }

    class IntentBuilder(context: Context, conversationId: Int, messageId: Int) :
        ActivityIntentBuilder(context, MessageInfoActivity::class.java) {

        init {
            intent.putExtra(EXTRA_CONVERSATION_ID, conversationId)
            intent.putExtra(EXTRA_MESSAGE_ID, messageId)
        }

        /**
         * Returns the same builder so the call can be chained after the constructor before the
         * intent is used.
         */
        fun isGroupConversation(isGroupConversation: Boolean): IntentBuilder {
            intent.putExtra(EXTRA_IS_GROUP_CONVERSATION, isGroupConversation)
            return this
        }
    }

    companion object {

        val transitionIn: Int = R.anim.slide_in_right

        private const val EXTRA_CONVERSATION_ID =
            "ch.beekeeper.sdk.ui.activities.MessageInfoActivity.conversation_id"
        private const val EXTRA_MESSAGE_ID = "ch.beekeeper.sdk.ui.activities.MessageInfoActivity.message_id"
        private const val EXTRA_IS_GROUP_CONVERSATION =
            "ch.beekeeper.sdk.ui.activities.MessageInfoActivity.is_group_conversation"
    }
}
