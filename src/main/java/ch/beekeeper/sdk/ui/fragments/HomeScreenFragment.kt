/*
 * Shows the tenant's home web page in a WebView fragment whose toolbar carries the user's avatar
 * and, when a feature flag allows it, the brand logo. On creation it registers a data loader that
 * refreshes the current user only when the controller reports the data as stale. Once the view
 * exists, it binds the loading indicator and the user data to the toolbar, then loads the home URL
 * resolved against the credentials' domain. Start and stop report opened and closed analytics only
 * while the fragment is visible. Hiding or showing the fragment pauses or resumes the WebView and
 * reports the matching event.
 */
package ch.beekeeper.sdk.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import ch.beekeeper.sdk.core.analytics.domains.trackHomeScreenClosed
import ch.beekeeper.sdk.core.analytics.domains.trackHomeScreenOpened
import ch.beekeeper.sdk.core.analytics.domains.trackHomeScreenProfileClicked
import ch.beekeeper.sdk.core.analytics.domains.trackHomeScreenSearchClicked
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.toAbsolute
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.AvatarToolbar
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.ToolbarHider
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotterknife.bindView

/**
 * WebView-based screen that displays beekeeper Home context, typically used in one of the default application tabs.
 *
 * To add this screen to your custom tab use [Builder].
 */
class HomeScreenFragment : WebViewFragment(), TabReselectedListener, TabKeepAlive {

    /**
     * Created on first use and registered with destroyer; context!! throws if the fragment is not
     * attached at that moment.
     */
    private val userController by lazy { destroyer.own(UserController(context!!)) }
    private val userData by lazy { userController.currentUser }

    private val logoUrl by lazy { preferences.tenantConfig.styling.logo }

    override val screenName: String = SCREEN_NAME
    /**
     * Built lazily as an absolute URI using the credentials' domain name, so the credentials must
     * be available by the first access.
     */
    override val initialUri: Uri by lazy { UrlRepository.homeUrl().toAbsolute(credentials.domainName) }
    override val layoutResource = R.layout.home_screen_fragment

    private val avatarToolbar: AvatarToolbar by bindView(R.id.toolbar)
    private val loadingView: View by bindView(R.id.beekeeper_loading)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupDataLoading()
    }

    private fun setupDataLoading() {
        // The loader's block calls update only when shouldUpdate(userData) returns true; otherwise
        // the load does nothing.
        restarter.own(
            DataLoader(context!!) {
                userController.shouldUpdate(userData)
                    .onTrue { userController.update(userData) }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(preferences.tenantConfig.general.name)
        // appBar and toolbar must be non-null here, or the !! throws; the hider follows the view's
        // lifecycle, not the fragment's.
        viewLifecycleOwner.lifecycle.addObserver(ToolbarHider(appBar!!, toolbar!!))

        // Bindings owned by viewRestarter belong to this view instance; the loading view is shown
        // or hidden as the indicator changes.
        viewRestarter.own(
            RestarterUtil.attach(loadingIndicator.onChanged) { loadingView.setVisible(it) }
        )
        // Runs updateAvatarView on each change of userData; with no user or no avatar URL, the
        // toolbar keeps its current image.
        viewRestarter.own(RestarterUtil.attach(userData) { updateAvatarView() })
        updateLogoView()

        avatarToolbar.setTitleClickListener(::openUserProfile)

        loadUrl(initialUri)
    }

    private fun updateAvatarView() {
        userData.item?.avatar?.let { url ->
            avatarToolbar.setAvatarUrl(url, glide)
        }
    }

    private fun updateLogoView() {
        if (preferences.featureFlags.shouldShowHomeScreenBrandLogo()) {
            avatarToolbar.setLogoUrl(logoUrl, glide)
        }
    }

    private fun openUserProfile() {
        // With no loaded user, this neither tracks the click nor opens a link.
        userData.item?.let {
            analytics.trackHomeScreenProfileClicked()
            LinkHandler.handle(context!!, UrlRepository.profileUrl(it.id))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        inflateMenu(menu, R.menu.home_screen_fragment)
        // The search button stays in the menu but is shown only when external search is enabled.
        menu.findItem(R.id.menubtn_search).setVisible(preferences.featureFlags.isExternalSearchEnabled())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menubtn_search) {
            openSearch()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun openSearch() {
        analytics.trackHomeScreenSearchClicked()
        LinkHandler.handle(context!!, UrlRepository.searchUrl())
    }

    override fun onTabReselected() {
        // Expands the app bar with animation and returns the web content to the top.
        appBar?.setExpanded(true, true)
        webView.scrollTo(0, 0)
    }

    override fun onStart() {
        super.onStart()
        if (!isHidden) {
            analytics.trackHomeScreenOpened()
        }
    }

    override fun onStop() {
        super.onStop()
        if (!isHidden) {
            analytics.trackHomeScreenClosed()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Ignored until the view exists, since the WebView is paused or resumed below.
        if (!isViewCreated()) {
            return
        }
        if (hidden) {
            // Pausing the WebView and reporting the close here mirrors onStop, which reports only
            // while the fragment is not hidden.
            webView.onPause()
            analytics.trackHomeScreenClosed()
        } else {
            webView.onResume()
            analytics.trackHomeScreenOpened()
        }
    }

    /**
     * Builds a [HomeScreenFragment] instance.
     */
    class Builder : FragmentBuilder<HomeScreenFragment> {

        override fun build(): HomeScreenFragment = HomeScreenFragment()
    }

    companion object {
        const val SCREEN_NAME = "Home Screen"
    }
}
