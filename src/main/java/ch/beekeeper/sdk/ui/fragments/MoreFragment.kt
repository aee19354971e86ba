/*
 * Builds the More tab: a list of account and general actions plus server-provided navigation
 * extensions, where each row either opens a URL through LinkHandler or asks the host activity to
 * log out or show onboarding. onCreate registers loaders that refresh the current user and the
 * extension list. onViewCreated creates the adapter and subscribes to both data sources, and any
 * change rebuilds the whole list from scratch. The adapter is lateinit and is only assigned in
 * onViewCreated, so updateListItems must not run before the view exists.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.model.NavigationExtension
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.MoreAdapter
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.controllers.NavigationExtensionController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.OnboardingUtils
import ch.beekeeper.sdk.ui.utils.ToolbarHider
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotterknife.bindView

class MoreFragment : BaseFragment(), TabReselectedListener {

    /**
     * The host activity must implement this for logout and onboarding to take effect; if it does
     * not, those actions silently do nothing.
     */
    interface TabHost {
        fun logout()
        fun showOnboarding()
    }

    private val itemList: RecyclerView by bindView(R.id.items_list)
    private lateinit var adapter: MoreAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * Created on first access, which requires the fragment to be attached to a context, and
     * registered with destroyer.
     */
    private val userController: UserController by lazy {
        destroyer.own(UserController(context!!))
    }
    private val navigationExtensionController by lazy {
        destroyer.own(NavigationExtensionController(context!!))
    }
    internal val navigationExtensions: ListData<NavigationExtension> by lazy { navigationExtensionController.getNavigationExtensions() }
    internal val userData: SingleItemData<User> by lazy { userController.currentUser }
    private val onboardingUtil: OnboardingUtils by lazy { OnboardingUtils(context!!) }
    /**
     * False both when no user is loaded yet and when the user is not an admin, so the invite row
     * stays hidden until user data arrives.
     */
    private val isCurrentUserGlobalAdmin: Boolean
        get() = userData.item?.isAdmin ?: false

    override val screenName = SCREEN_NAME
    override val layoutResource = R.layout.more_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDataLoading()
    }

    // Each loader refreshes its data only when the controller reports it as outdated
    private fun setupDataLoading() {
        // These loaders are owned by restarter from onCreate, while the view-bound subscriptions
        // below are owned by viewRestarter.
        restarter.own(DataLoader(context!!) {
            userController.shouldUpdate(userData).onTrue { userController.update(userData) }
        })
        restarter.own(DataLoader(context!!) {
            navigationExtensionController.shouldUpdate(navigationExtensions).onTrue {
                // ignoreElement discards the loaded list, keeping only completion or error.
                navigationExtensionController.update(navigationExtensions).ignoreElement()
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.title_more_tab)
        viewLifecycleOwner.lifecycle.addObserver(ToolbarHider(appBar!!, toolbar!!))

        layoutManager = NPALinearLayoutManager(context!!)
        adapter = MoreAdapter(glide)
        itemList.layoutManager = layoutManager
        itemList.adapter = adapter
        // Bottom padding keeps the logout row from sitting flush against the screen edge.
        itemList.setPadding(0, 0, 0, dimen(R.dimen.material_std_dim_16dp))

        // Each callback rebuilds the full list; the second one ignores the value it receives.
        viewRestarter.own(RestarterUtil.attach(userData) { updateListItems() })
        viewRestarter.own(RestarterUtil.attach(navigationExtensions) { _ -> updateListItems() })

        // First render uses whatever user and extension data is already held.
        updateListItems()
    }

    private fun updateListItems() {
        logDebug("Updating list items in More tab")

        with(adapter) {
            // The list is cleared and rebuilt in a fixed order: account rows, then navigation
            // extensions, then the general section ending with logout. notifyDataSetChanged at the
            // end refreshes everything at once.
            reset()
            addSection(R.string.section_title_account)
            // The profile row appears only when a user is loaded and that user has an avatar.
            userData.item?.let { it.avatar?.let { avatar -> addIconButton(R.string.title_user_profile, avatarUrl = avatar, action = ::openUserProfile) } }
            addIconButton(R.string.title_user_directory, R.drawable.ic_user_directory_on_more, action = ::openUserDirectory)
            if (shouldShowInviteUserButton()) addIconButton(R.string.title_invite_user, R.drawable.ic_add_user, action = ::openInviteUser)
            addIconButton(R.string.title_settings, R.drawable.ic_settings_on_more, action = ::openSettings)
            // Unsupported extensions are skipped, and types other than "url" and "section" are
            // ignored. For example, a section titled Tools, then a url extension, then an
            // unsupported one produce a Tools header followed by one link row.
            navigationExtensions.filter { it.isSupported() }.forEach {
                when (it.type) {
                    "url" -> addNavigationExtension(it)
                    "section" -> addSection(it.title)
                }
            }
            addSection(R.string.section_title_general)
            addIconButton(R.string.title_help_and_support, R.drawable.ic_help_on_more, action = ::openSupport)
            addIconButton(R.string.btn_information, R.drawable.ic_info_on_more, action = ::openInformationPage)
            if (shouldShowRestartButton())
                addIconButton(R.string.title_restart_onboarding, R.drawable.ic_restart, action = ::restartOnboarding)
            addIconButton(R.string.btn_logout, R.drawable.ic_logout, action = ::showLogoutDialog)
            notifyDataSetChanged()
        }
    }

    private fun shouldShowInviteUserButton(): Boolean {
        return preferences.featureFlags.shouldShowInviteUserInMoreTab() && isCurrentUserGlobalAdmin
    }

    private fun shouldShowRestartButton(): Boolean {
        return preferences.featureFlags.isOnboardingRestartEnabled()
    }

    private fun openUserProfile() {
        // Does nothing if the user has not been loaded yet.
        userData.item?.let { LinkHandler.handle(context!!, UrlRepository.profileUrl(it.id)) }
    }

    private fun openUserDirectory() {
        LinkHandler.handle(context!!, UrlRepository.profilesUrl())
    }

    private fun openSettings() {
        LinkHandler.handle(context!!, UrlRepository.settingsUrl())
    }

    private fun openSupport() {
        LinkHandler.handle(context!!, UrlRepository.supportUrl())
    }

    private fun openInformationPage() {
        LinkHandler.handle(context!!, UrlRepository.informationUrl())
    }

    private fun openInviteUser() {
        LinkHandler.handle(context!!, UrlRepository.inviteUserUrl())
    }

    /**
     * Logout runs only from the positive button; the negative button just closes the dialog.
     */
    private fun showLogoutDialog() {
        AlertDialog.Builder(context!!)
            .setMessage(R.string.warning_confirm_logout)
            .setPositiveButton(R.string.btn_logout) { _, _ -> logout() }
            .setNegativeButton(R.string.btn_cancel, null)
            .showIfPossible()
    }

    private fun restartOnboarding() {
        // Onboarding state is reset and the restart is tracked before the host is asked to show
        // onboarding.
        onboardingUtil.resetOnboarding()
        onboardingUtil.trackOnboardingRestart()

        displayOnboarding()
    }

    private fun displayOnboarding() {
        if (isAdded) {
            (activity as? TabHost)?.showOnboarding()
        }
    }

    private fun logout() {
        // The isAdded check avoids calling into an activity after the fragment has been detached.
        if (isAdded && activity is TabHost) {
            (activity as TabHost).logout()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.more_fragment)

        // The search button stays hidden unless the external search flag is enabled.
        menu.findItem(R.id.menubtn_search).apply {
            isVisible = preferences.featureFlags.isExternalSearchEnabled()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The search tap is consumed by returning true; every other item falls through to the base
        // class.
        return if (item.itemId == R.id.menubtn_search) {
            openSearch()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun openSearch() {
        LinkHandler.handle(context!!, UrlRepository.searchUrl())
    }

    override fun onTabReselected() {
        // Reselecting the tab expands the app bar and scrolls the list back to its first row, both
        // animated.
        appBar?.setExpanded(true, true)
        itemList.scrollToTop(true)
    }

    companion object {
        const val SCREEN_NAME = "More Tab"
    }

    /**
     * Creates a fresh fragment with no arguments; the fragment loads all of its data itself.
     */
    class Builder  : FragmentBuilder<MoreFragment> {
        override fun build(): MoreFragment {
            return MoreFragment()
        }
    }
}
