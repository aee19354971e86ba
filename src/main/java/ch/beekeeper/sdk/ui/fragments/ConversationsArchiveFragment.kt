/*
 * Reuses the conversation list fragment to show archived conversations. It swaps in the archive
 * data source, its own layout, screen name and title, and in bulk selection it offers unarchive
 * instead of archive.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.View
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.ui.R

class ConversationsArchiveFragment : ConversationsFragment() {

    override val screenName: String = SCREEN_NAME
    override val layoutResource: Int = R.layout.conversation_archive_fragment

    /**
     * Conversations here are already archived, so bulk selection shows only unarchive.
     */
    override fun onBulkActionToolbarEnabled(menu: Menu) {
        menu?.findItem(R.id.menubtn_archive)?.isVisible = false
        menu?.findItem(R.id.menubtn_unarchive)?.isVisible = true
    }

    override fun createItems(): ListData<Conversation> = conversationController.getConversationsInArchive()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_archive)
    }

    class Builder : FragmentBuilder<ConversationsArchiveFragment> {

        override fun build(): ConversationsArchiveFragment = ConversationsArchiveFragment()
    }

    companion object {
        const val SCREEN_NAME = "Conversations Archive"
    }
}
