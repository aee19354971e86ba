/*
 * Lists inbox conversations without surveys so the user can pick a share target. Tapping one sets
 * RESULT_OK with that conversation's id and finishes the host.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Intent
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.model.Conversation

class ConversationsShareFragment : BaseConversationsFragment() {

    override fun setupAdapter() {
        // Unread highlighting is turned off, since this list is only used for choosing.
        adapter.setMarkUnreadItems(false)
    }

    override fun setupClickListeners() {
        adapter.setOnClickListener {
            selectConversationAndClose(it.id)
        }
    }

    override fun createItems(): ListData<Conversation> {
        return conversationController.getConversationsInInboxWithoutSurveys()
    }

    private fun selectConversationAndClose(conversationId: Int) {
        Intent().apply {
            // The receiver must read the id under exactly this key.
            putExtra("ch.beekeeper.sdk.ui.activities.ConversationShareActivity.conversation_id", conversationId)
            setResult(Activity.RESULT_OK, this)
        }
        // Called after setResult so the result is returned when the host closes.
        finish()
    }

    class Builder : FragmentBuilder<ConversationsShareFragment> {
        override fun build(): ConversationsShareFragment {
            return ConversationsShareFragment()
        }
    }

}
