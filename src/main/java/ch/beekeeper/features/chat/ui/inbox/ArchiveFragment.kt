/*
 * Shows the archived chats using the shared inbox fragment behaviour with its own view model.
 * After the base view setup it sets the archive title and empty-state texts, then adds a toolbar
 * back arrow that triggers the hosting activity's back press.
 */
package ch.beekeeper.features.chat.ui.inbox

import android.os.Bundle
import android.view.View
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ArchiveViewModel
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf

class ArchiveFragment : BaseInboxFragment() {

    class Builder : FragmentBuilder<ArchiveFragment> {

        override fun build(): ArchiveFragment = ArchiveFragment()
    }

    override val screenName: String = SCREEN_NAME
    override val viewModel: ArchiveViewModel by bindViewModelOf(ArchiveViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.title_archive)
        emptyState.setTitle(R.string.title_chat_archive_empty_state)
        emptyState.setText(R.string.subtitle_chat_archive_empty_state)
        setupBackButtonInToolbar()
    }

    private fun setupBackButtonInToolbar() {
        setToolbarNavigationIcon(R.drawable.back_button)
        // Both toolbar and activity are nullable. No listener is attached without a toolbar, and a
        // click does nothing once the fragment has no activity.
        toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
    }

    companion object {
        const val SCREEN_NAME = "Archive"
    }
}
