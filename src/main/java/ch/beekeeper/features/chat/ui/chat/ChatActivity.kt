/*
 * Shows a single chat by hosting a ChatFragment built from a chat id that travels as a string
 * extra. IntentBuilder stores the id using ChatId.toString, and the activity lazily parses it back
 * before building the fragment. Toolbar title clicks reach the fragment only while it is
 * operational, and a result from the chat details screen can finish the activity.
 */
package ch.beekeeper.features.chat.ui.chat

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chatdetails.ChatDetailsActivity
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.ActivityIntentBuilder
import ch.beekeeper.sdk.ui.activities.BaseFragmentActivity
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.isOperational

class ChatActivity : BaseFragmentActivity<ChatFragment>() {

    private val chatIdString: String by bindExtra(EXTRA_CHAT_ID)
    /**
     * Parsed on first use from the extra. The string must be one that ChatId.fromString accepts,
     * as written by IntentBuilder.chatId.
     */
    private val chatId by lazy { ChatId.fromString(chatIdString) }

    fun setAvatar(url: Uri?) {
        (toolbar as? AvatarToolbar)?.setAvatarUrl(url, glide)
    }

    override fun updateOfflineIndicator(visible: Boolean) {
        // Skipped until the fragment's view exists, so offline changes that come earlier are not
        // passed on.
        fragment.takeIf { it.isViewCreated() }?.updateOfflineIndicator(visible)
    }

    override val layoutResource = R.layout.chat_activity
    override val transitionOut = R.anim.slide_out_right

    override val retainFragment = false

    override fun buildFragment(): ChatFragment = ChatFragment.Builder(chatId = chatId).build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        toolbar?.setTitleClickListener {
            fragment.takeIf { it.isOperational() }?.onToolbarClicked()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Close this chat when the returning screen asks for it
        if (requestCode == ChatDetailsActivity.REQUEST_CODE && data?.getStringExtra("close_chat") == chatIdString) {
            finish()
        }
    }

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, ChatActivity::class.java) {

        fun groupChatId(groupChatId: String) = chatId(ChatId.GroupChatId(groupChatId))

        fun userId(userId: String) = chatId(ChatId.UserChatId(userId))

        fun chatId(chatId: ChatId): IntentBuilder {
            intent.putExtra(EXTRA_CHAT_ID, chatId.toString())
            return this
        }
    }

    companion object {
        private const val EXTRA_CHAT_ID = "chat_id"

        val transitionIn = R.anim.slide_in_right
    }
}
