/*
 * Hosts the details screen for one group chat, whose id comes in as an intent extra written by
 * IntentBuilder. When the fragment raises CloseChatDetailsAndChat, the activity finishes with
 * RESULT_OK. The result carries the chat id as a string, so the caller can also close that chat.
 * All other events go to the base handler.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.annotation.AnimRes

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chatdetails.events.ChatDetailsEvent
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra

class ChatDetailsActivity : BaseFragmentActivity<ChatDetailsFragment>() {

    /**
     * No default is given, so the activity expects IntentBuilder to have set this extra.
     */
    private val groupChatId: String by bindExtra(EXTRA_GROUP_CHAT_ID)

    override fun buildFragment(): ChatDetailsFragment =
        ChatDetailsFragment.Builder(groupChatId).build()

    override val retainFragment = false

    override val transitionOut = R.anim.slide_out_right

    override fun handleEvent(event: BaseActivityEvent) {
        when (event) {
            is ChatDetailsEvent.CloseChatDetailsAndChat -> {
                // The id is wrapped in ChatId.GroupChatId before toString, so the result holds
                // that type's string form, not the raw id.
                setResult(Activity.RESULT_OK, Intent()
                    .putExtra(RESULT_EXTRA_CLOSE_CHAT, ChatId.GroupChatId(groupChatId).toString()))
                finish()
            }
            else -> super.handleEvent(event)
        }
    }

    companion object {

        private const val EXTRA_GROUP_CHAT_ID = "group_chat_id"

        @AnimRes
        val transitionIn: Int = R.anim.slide_in_right

        const val RESULT_EXTRA_CLOSE_CHAT = "close_chat"
        /**
         * Public, so launching code and its result handling can share one value.
         */
        const val REQUEST_CODE = 31
    }

    class IntentBuilder(context: Context, groupChatId: String) :
        ActivityIntentBuilder(context, ChatDetailsActivity::class.java) {
        init {
            intent.putExtra(EXTRA_GROUP_CHAT_ID, groupChatId)
        }
    }
}
