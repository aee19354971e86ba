/*
 * Shows the private conversations inbox with a toolbar that hides on scroll. It has a floating
 * button that opens chat creation, and menu entries for the archive and for search, each opening a
 * URL through LinkHandler. The floating button's icon depends on whether the bulk action toolbar
 * is enabled and on the chat creation feature flag. It is refreshed when the view is created and
 * whenever bulk mode is switched on or off. Resuming clears conversation push notifications, and
 * reselecting the tab scrolls the list back to the top.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.customviews.ThemedFloatingActionButton
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationCategory
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.ToolbarHider
import ch.beekeeper.sdk.ui.utils.extensions.getFirstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import javax.inject.Inject
import kotterknife.bindView

class ConversationsInboxFragment : ConversationsFragment(), TabReselectedListener {

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    override val screenName: String = SCREEN_NAME

    private val floatingActionButton: ThemedFloatingActionButton by bindView(R.id.floating_action_button)

    override val layoutResource: Int = R.layout.base_list_with_toolbar_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs fixSentMessages once per fragment creation, ignoring both success and error, and
        // hands the subscription to destroyer through ownedBy.
        conversationController.fixSentMessages()
                .subscribe({ }, { })
                .ownedBy(destroyer)
    }

    override fun onBulkActionToolbarEnabled(menu: Menu) {
        // In bulk mode the button is cleared and only the archive action is offered, never
        // unarchive.
        updateFloatingActionButton()
        menu?.findItem(R.id.menubtn_archive)?.isVisible = true
        menu?.findItem(R.id.menubtn_unarchive)?.isVisible = false
    }

    override fun onBulkActionToolbarDisabled() {
        // The update is posted rather than run inline, so the isEnabled check in
        // updateFloatingActionButton happens on a later turn of the handler's queue instead of
        // inside this callback.
        handler.post {
            updateFloatingActionButton()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both appBar and toolbar are asserted non-null here, and the hider observes the view's
        // lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(ToolbarHider(appBar!!, toolbar!!))

        setTitle(R.string.title_private_messages)

        floatingActionButton.setOnClickListener {
            createNewConversation()
        }

        // Applies the initial icon now that the view exists, since earlier calls were skipped by
        // the isViewCreated guard.
        updateFloatingActionButton()
    }

    private fun createNewConversation() {
        LinkHandler.handle(requireContext(), UrlRepository.legacyChatCreationUrl())
    }

    private fun updateFloatingActionButton() {
        // floatingActionButton is bound from the view, and the bulk toolbar callbacks also call
        // this method, so it must do nothing while no view exists.
        if (isViewCreated()) {
            // Example: with the chat creation flag off, the button is cleared even outside bulk
            // mode; the add icon appears only when the flag is on and bulk mode is off.
            if (bulkActionToolbar.isEnabled || !preferences.featureFlags.isChatCreationEnabled()) {
                floatingActionButton.clear()
            } else {
                floatingActionButton.setImageResource(R.drawable.ic_add_bold)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.conversations_fragment)
        // Search is visible only while the external search feature flag is on, checked each time
        // the menu is created.
        menu.findItem(R.id.menubtn_search).isVisible = preferences.featureFlags.isExternalSearchEnabled()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Archive and search report the item as handled by returning true; any other id falls
        // through to the parent.
        return when (item.itemId) {
            R.id.menubtn_show_archive -> openArchive()
            R.id.menubtn_search -> openSearch()
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openArchive(): Boolean {
        LinkHandler.handle(requireContext(), UrlRepository.legacyChatsUrl(archive = true))
        return true
    }

    private fun openSearch(): Boolean {
        LinkHandler.handle(requireContext(), UrlRepository.searchUrl(UrlRepository.SearchScope.CONVERSATION))
        return true
    }

    override fun onTabReselected() {
        // The app bar is expanded with animation before scrolling. Example: a first visible
        // position of 5 scrolls smoothly, 40 jumps straight to the top, and a null position leaves
        // the list where it is.
        appBar?.setExpanded(true, true)
        // Only scroll smoothly when the list is close to the top
        layoutManager.getFirstVisiblePosition()?.let { position ->
            list.scrollToTop(smooth = position < SMOOTH_SCROLL_THRESHOLD)
        }
    }

    override fun onResume() {
        super.onResume()

        val activity = activity as? Activity
        // Notifications are cleared unless the host is this SDK's Activity and reports that a new
        // activity is starting; a host of any other type always clears them.
        if (activity == null || !activity.isNewActivityStarting) {
            pushNotificationHandler.removeNotifications(PushNotificationCategory.CONVERSATIONS)
        }
    }

    companion object {
        const val SCREEN_NAME = "Conversations"

        /**
         * A first visible position below this value gets a smooth scroll to the top.
         */
        private const val SMOOTH_SCROLL_THRESHOLD = 20
    }

    /**
     * Creates a bare instance with no arguments.
     */
    class Builder : FragmentBuilder<ConversationsInboxFragment> {
        override fun build(): ConversationsInboxFragment {
            return ConversationsInboxFragment()
        }
    }

}
