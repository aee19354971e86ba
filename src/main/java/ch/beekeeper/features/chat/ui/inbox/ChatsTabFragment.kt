package ch.beekeeper.features.chat.ui.inbox

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.inbox.viewmodels.ChatsTabViewModel
import ch.beekeeper.features.chat.ui.inbox.viewstate.ChatsTabViewState
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.FragmentBackButtonListener
import ch.beekeeper.sdk.ui.fragments.FragmentBuilder
import ch.beekeeper.sdk.ui.fragments.TabKeepAlive
import ch.beekeeper.sdk.ui.fragments.TabReselectedListener
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.observe
import io.reactivex.functions.Consumer
import kotterknife.bindView

/**
 * Chats tab: hosts the inbox, and the archive on top of it, in its child fragment container, plus
 * the button that starts a new chat.
 */
class ChatsTabFragment : BaseFragment(), TabReselectedListener, TabKeepAlive, FragmentBackButtonListener {

    override val screenName: String = SCREEN_NAME
    override val layoutResource: Int = R.layout.chats_tab_fragment

    private val viewModel: ChatsTabViewModel by bindViewModelOf(ChatsTabViewModel::class.java)

    private val floatingActionButton: ThemedFloatingActionButton by bindView(R.id.floating_action_button)

    private val isDisplayingArchive: Boolean
        get() = childFragmentManager.findFragmentByTag(ARCHIVE_FRAGMENT_TAG)?.isVisible == true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Restored children are attached again during super.onCreate after recreation, so the
        // listener is added first and the listeners are set on every attach.
        childFragmentManager.addFragmentOnAttachListener { _, fragment -> setupChildFragment(fragment) }
        super.onCreate(savedInstanceState)

        if (childFragmentManager.findFragmentByTag(INBOX_FRAGMENT_TAG) == null) {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fragment_container, InboxFragment.Builder().build(), INBOX_FRAGMENT_TAG)
                .commitAllowingStateLoss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        floatingActionButton.setOnClickListener { viewModel.onFloatingActionButtonClicked() }
        viewModel.viewState.observe(viewLifecycleOwner, Consumer { renderViewState(it) })
        viewModel.events.observe(viewLifecycleOwner, Consumer(::handleEvent))
    }

    private fun renderViewState(viewState: ChatsTabViewState) {
        if (viewState.fabVisible.data) {
            floatingActionButton.setImageResource(R.drawable.ic_add_bold)
        } else {
            floatingActionButton.clear()
        }
    }

    private fun setupChildFragment(fragment: Fragment) {
        if (fragment is BaseInboxFragment) {
            fragment.fabHiddenChangeListener = { hidden -> viewModel.setFABHidden(hidden) }
        }
        if (fragment is InboxFragment) {
            fragment.archiveButtonListener = { navigateToArchive() }
        }
    }

    /**
     * Posted to the handler, so the archive is shown on a later message-loop pass, once this tab's
     * fragment transactions can run.
     */
    fun navigateToArchiveWhenReady() {
        handler.post { navigateToArchive() }
    }

    private fun navigateToArchive() {
        // Only one archive is stacked on the inbox.
        if (childFragmentManager.findFragmentByTag(ARCHIVE_FRAGMENT_TAG) != null) return

        childFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.anim.slide_in_right, 0, 0, R.anim.slide_out_right)
            .replace(R.id.fragment_container, ArchiveFragment.Builder().build(), ARCHIVE_FRAGMENT_TAG)
            .addToBackStack(ARCHIVE_FRAGMENT_TAG)
            .commitAllowingStateLoss()
    }

    override fun onTabReselected() {
        val shownFragment = childFragmentManager.findFragmentById(R.id.fragment_container) as? BaseInboxFragment
        shownFragment?.scrollToTop()
    }

    /**
     * Back leaves the archive; with only the inbox shown the host handles it.
     */
    override fun onBackButton(): Boolean {
        return if (isDisplayingArchive && childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
            true
        } else {
            false
        }
    }

    class Builder : FragmentBuilder<ChatsTabFragment> {

        override fun build(): ChatsTabFragment = ChatsTabFragment()
    }

    companion object {
        const val SCREEN_NAME = "ChatsTab"

        private const val INBOX_FRAGMENT_TAG = "InboxFragment"
        private const val ARCHIVE_FRAGMENT_TAG = "ArchiveFragment"
    }
}
