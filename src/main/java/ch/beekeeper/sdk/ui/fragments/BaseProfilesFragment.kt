/*
 * Shows a list of profiles from a ProfileController, with an optional search query typed into a
 * menu SearchView. Typing schedules loadQuery on the handler after a 700 ms debounce, while
 * submitting runs the load at once. loadProfiles swaps the data inside the shared ListDataWrapper
 * only when the query changed, then resets the iterator. The search view's listeners are attached
 * only while the restarter runs. The search bar is shown only while the network is connected.
 * Subclasses turn on search, or leave out the current user, by overriding the open flags.
 */
package ch.beekeeper.sdk.ui.fragments

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.ListDataWrapper
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ProfileAdapter
import ch.beekeeper.sdk.ui.controllers.BaseController
import ch.beekeeper.sdk.ui.controllers.ProfileController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import me.sargunvohra.lib.ktunits.milliseconds

abstract class BaseProfilesFragment : BaseListFragment<Profile>() {

    companion object {
        /**
         * Debounce window between the last keystroke and the profile query.
         */
        private val SEARCH_DELAY = 700.milliseconds

        const val ARG_INITIAL_SEARCH = "search"
    }

    protected val adapter: ProfileAdapter by lazy {
        ProfileAdapter(context!!, glide)
    }

    private val userController: UserController by lazy {
        destroyer.own(UserController(context!!))
    }

    private val profileController: ProfileController by lazy {
        ProfileController(context!!)
    }

    /**
     * createItems hands out this one wrapper, so a new query replaces its data rather than the
     * list object the base class holds.
     */
    private val profiles: ListDataWrapper<Profile> by lazy {
        ListDataWrapper(getProfiles(null))
    }

    private val initialQuery: String? by bindOptionalArgument(ARG_INITIAL_SEARCH)

    /**
     * Both values start null, which matches the wrapper's initial null-query data, so the first
     * loadProfiles with no query only resets the iterator.
     */
    private var previousQueryString: String? = null
    private var queryString: String? = null
    internal var searchView: SearchView? = null

    internal val loadQuery = Runnable { loadProfiles() }

    protected open val isCurrentUserExcluded: Boolean = false

    protected open val isSearchable: Boolean = false

    override val layoutResource: Int
        get() = R.layout.base_profiles_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isSearchable) {
            setSearchQuery(initialQuery)

            // Posting defers the first load until after onCreate returns; an initial query from
            // the arguments makes that load swap in filtered data.
            handler.post(loadQuery)

            restarter.own(RestarterUtil.attach(network.connectivityChanges) {
                updateSearchbarVisibility()
            })
        }
    }

    override fun createController(): BaseController = profileController

    override fun createItems(): ListData<Profile> = profiles

    private fun getProfiles(query: String?): ListData<Profile> {
        // The exclusion applies only when the current user is already loaded; otherwise the
        // unfiltered list is returned.
        if (isCurrentUserExcluded) {
            val currentUser: SingleItemData<User> = userController.currentUser
            if (currentUser.hasItem()) {
                return profileController.getProfiles(query, currentUser.item!!.id)
            }
        }
        return profileController.getProfiles(query)
    }

    override fun createAdapter(): ProfileAdapter = adapter

    override fun setupClickListeners() {
        adapter.onItemClickListener = { onUserClicked(it) }
    }

    protected open fun onUserClicked(user: Profile) {
        LinkHandler.handle(context!!, user.profileUrl)
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        if (isSearchable) {
            inflateMenu(menu, R.menu.user_search)

            initSearchView(menu)
        }
    }

    protected fun initSearchView(menu: Menu) {
        searchView = menu.findItem(R.id.action_search).actionView as SearchView?

        queryString?.let {
            searchView?.setQuery(it, false)
            searchView?.isIconified = false
        }

        val searchQueryListener = object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String?): Boolean {
                hideSoftKeyboard()

                // trigger query imediately and do not wait for the delay
                handler.removeCallbacks(loadQuery)

                setSearchQuery(query)

                loadProfiles()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // reset the delay and trigger the query with a delay
                handler.removeCallbacks(loadQuery)

                setSearchQuery(newText)
                handler.postDelayed(loadQuery, SEARCH_DELAY)
                return true
            }
        }

        // Attach the listeners to the search view while the fragment is running
        restarter.own(object : Restartable {
            override fun start() {
                searchView?.setOnQueryTextListener(searchQueryListener)
                searchView?.setOnQueryTextFocusChangeListener { _: View, hasFocus: Boolean ->
                    onSearchFocusChanged(hasFocus)
                }
            }

            override fun stop() {
                searchView?.setOnQueryTextListener(null)
                searchView?.setOnQueryTextFocusChangeListener(null)
            }
        })

        updateSearchbarVisibility()
    }

    internal fun setSearchQuery(query: String?) {
        // Empty text becomes null, so "" and null count as the same query and clearing the field
        // after no search starts no new fetch.
        queryString = if (query.isNullOrEmpty()) null else query
    }

    override fun handleBackPressed(): Boolean {
        // Back is consumed only when the search view is expanded and holds a query; otherwise the
        // base class handles it.
        if (searchView != null && searchView?.isIconified == false) {
            if (!queryString.isNullOrEmpty()) {
                clearSearchQuery()
                return true
            }
        }

        return super.handleBackPressed()
    }

    /** Clear content of the search view. */
    protected fun clearSearchQuery() {
        // With the listener attached, setting empty text goes through onQueryTextChange and
        // schedules a reload with a null query.
        if (searchView?.query?.isNotEmpty() == true) {
            searchView?.setQuery("", false)
            searchView?.isIconified = true
        }
    }

    internal fun loadProfiles() {
        var reloadAfter = false

        // The data is swapped only on a real change. If the old query was still loading, one more
        // load is queued after the reset. For example, typing "an" while "a" is loading swaps the
        // data, then the queued run finds equal queries and only resets the iterator.
        if (previousQueryString != queryString) {
            previousQueryString = queryString
            profiles.data = getProfiles(queryString)
            reloadAfter = loadingIndicator.isInProgress
        }

        iterator.reset().subscribe({
            if (reloadAfter) {
                handler.removeCallbacks(loadQuery)
                handler.post(loadQuery)
            }
        }, errorHandler::handle).ownedBy(destroyer)
    }

    override val emptyMarker: View by lazy {
        super.emptyMarker.also {
            // Searchable lists show a no-results message in the empty marker instead of its
            // default text.
            if (isSearchable && it is TextView) {
                it.setText(R.string.status_no_results)
            }
        }
    }

    protected open fun onSearchFocusChanged(hasFocus: Boolean) {
        // Losing focus with an empty field collapses the search view back to its icon.
        if (!hasFocus && searchView!!.query.isEmpty()) {
            searchView?.isIconified = true
        }
    }

    private fun updateSearchbarVisibility() {
        searchView?.setVisible(network.isConnected)
    }

    /**
     * Read once on first access; it is false if the current user has no item at that moment.
     */
    protected open val isCurrentUserAdmin: Boolean by lazy {
        userController.currentUser.item?.isAdmin ?: false
    }
}
