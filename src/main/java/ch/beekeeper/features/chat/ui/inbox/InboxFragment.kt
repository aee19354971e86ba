/*
 * Concrete inbox screen that supplies InboxViewModel to the shared list setup and sets the inbox
 * title and empty-state texts. It adds an options menu whose archive item calls an optional
 * listener, and its Builder creates new instances.
 */
package ch.beekeeper.features.chat.ui.inbox

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf

/**
 * Fragment displaying the chat inbox.
 */
class InboxFragment : BaseInboxFragment() {

    override val viewModel: InboxViewModel by bindViewModelOf(InboxViewModel::class.java)

    override val screenName = SCREEN_NAME

    var archiveButtonListener: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so this title replaces the one the base class sets.
        setTitle(R.string.title_chat_inbox)
        emptyState.setTitle(R.string.title_chat_inbox_empty_state)
        emptyState.setText(R.string.subtitle_chat_inbox_empty_state)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.inbox_fragment)
    }

    /**
     * Returns true for the archive item even when no listener is set; every other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
            when (item.itemId) {
                R.id.menubtn_show_archive -> {
                    archiveButtonListener?.invoke()
                    true
                }
                else -> super.onOptionsItemSelected(item)
            }

    companion object {
        const val SCREEN_NAME = "Inbox"
    }

    class Builder : FragmentBuilder<InboxFragment> {
        /**
         * Creates a fresh fragment with no arguments.
         */
        override fun build(): InboxFragment = InboxFragment()
    }
}
