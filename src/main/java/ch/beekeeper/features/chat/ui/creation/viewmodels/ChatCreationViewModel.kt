/*
 * Drives the screen for starting a chat. It lists other users' profiles, pages more in as the list
 * nears its bottom, switches to a filtered list while a search query is active, and opens a
 * one-on-one chat or group chat creation. Two repository streams, one for all profiles and one for
 * filtered profiles, feed the Users part of the view state, and isFiltering decides which of them
 * is shown. Each search change goes through the filterQuery setter, which flips isFiltering,
 * destroys the running fetch and resets the paginator so the next fetch is built for the new
 * query. The shared LoadingIndicator is bound to each fetch and mirrored into the Loading part of
 * the view state.
 */
package ch.beekeeper.features.chat.ui.creation.viewmodels

import android.app.Application

import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.creation.events.ChatCreationEvent
import ch.beekeeper.features.chat.ui.creation.viewstate.ChatCreationViewState
import ch.beekeeper.features.chat.ui.creation.viewstate.ChatCreationViewStateReducer
import ch.beekeeper.features.chat.ui.creation.viewstate.PartialChatCreationViewState
import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.domains.profiles.ProfilePaginator
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.shouldUpdate
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.domains.profiles.toProfileListItems
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.openLink
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithFiltering
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

import javax.inject.Inject

class ChatCreationViewModel(application: Application) : BaseStatefulViewModel<ChatCreationViewState, PartialChatCreationViewState, BaseActivityEvent>(application), WithPagination, WithFiltering {

    // Injections

    @Inject lateinit var preferences: UserPreferences
    @Inject lateinit var profileRepository: ProfileRepository

    // Local Properties

    private val currentUserId get() = preferences.userId
    private val loadingIndicator = LoadingIndicator()
    /**
     * Lazy because profileRepository and preferences are set only by the inject call in init. The
     * first access comes from initDataObserver, which runs after injection.
     */
    private val profiles by lazy { profileRepository.getObservableProfiles(currentUserId).toObservableWithValue() }
    private val filteredProfiles by lazy { profileRepository.getObservableFilteredProfiles(currentUserId).toObservableWithValue() }

    // Switching the mode shows the matching profile list right away
    private var isFiltering: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // A stream that has not yet emitted has a null value, so the list is shown empty
                // until data arrives.
                updateProfilesInViewState((if (value) filteredProfiles else profiles).value ?: emptyList())
                updatePartialViewState(PartialChatCreationViewState.Filtering(value))
            }
        }
    /**
     * Null means the next fetchMoreProfiles call builds a fresh paginator from the current
     * filterQuery and isFiltering.
     */
    private var paginator: ProfilePaginator? = null
    /**
     * Keeps the latest fetch, so a query change can destroy it before paging restarts.
     */
    private var fetchingDestroyable: Destroyable? = null

    // Observed Model Properties

    private var filterQuery = ""
        set(value) {
            if (field != value) {
                // The isFiltering setter pushes view state before field is assigned. field must
                // still be set before fetchMoreProfiles, because createProfilePaginator reads
                // filterQuery.
                isFiltering = value.isNotEmpty()
                field = value

                // A changed non-empty query, such as "an" becoming "ann", also lands here, so each
                // keystroke restarts paging from the first page with the new query.
                if (isFiltering) {
                    fetchingDestroyable?.destroy()
                    paginator = null
                    fetchMoreProfiles()
                } else {
                    // Leaving filter mode empties the stored filtered results and drops the
                    // filtered paginator, so paging continues on the full list.
                    fetchingDestroyable?.destroy()
                    paginator = null
                    profileRepository.clearFilteredProfiles().subscribe().ownedBy(destroyer)
                }
            }
        }

    // Abstract Properties (BaseStatefulViewModel)

    override val viewStateReducer = ChatCreationViewStateReducer

    /**
     * The initial state matches the starting field values: no users, not loading and not
     * filtering.
     */
    override fun initNewViewState() = ChatCreationViewState(
            users = PartialChatCreationViewState.Users(emptyList()),
            loading = PartialChatCreationViewState.Loading(data = false),
            filtering = PartialChatCreationViewState.Filtering(data = false))

    // Lifecycle

    init {
        // Injection must run before initDataObserver, whose lazy streams read the injected
        // repository and preferences.
        provideChatComponent(context).inject(this)

        initDataObserver()
    }

    private fun initDataObserver() {
        profiles.subscribe(::onProfilesChanged).ownedBy(destroyer)
        filteredProfiles.subscribe(::onFilteredProfilesChanged).ownedBy(destroyer)

        loadingIndicator.onChanged.subscribe { isLoading ->
            updatePartialViewState(PartialChatCreationViewState.Loading(isLoading))
        }.ownedBy(destroyer)
    }

    // Data Handling

    private fun onProfilesChanged(profiles: List<Profile>) {
        // Updates to the full list still arrive in filter mode. They are kept off screen there,
        // but they still trigger the initial-fetch check.
        if (!isFiltering) updateProfilesInViewState(profiles)
        fetchInitialProfilesIfNeeded()
    }

    private fun onFilteredProfilesChanged(profiles: List<Profile>) {
        if (isFiltering) updateProfilesInViewState(profiles)
    }

    private fun updateProfilesInViewState(profiles: List<Profile>) {
        updatePartialViewState(PartialChatCreationViewState.Users(profiles.toProfileListItems()))
    }

    // Network

    private fun fetchInitialProfilesIfNeeded() {
        // Fetches only when the full list has a value and shouldUpdate returns true. A null value
        // skips the fetch.
        if (profiles.value?.shouldUpdate() == true) {
            fetchMoreProfiles()
        }
    }

    private fun fetchMoreProfiles() {
        // The paginator leaves out the current user and pages by LIMIT. While filtering, it is
        // built with inMemory set to true.
        if (paginator == null) paginator = createProfilePaginator(limit = LIMIT, excludedUserId = currentUserId, filterQuery = filterQuery, inMemory = isFiltering)

        // The handle that ownedBy returns is kept in fetchingDestroyable, so the filterQuery
        // setter can destroy this fetch.
        paginator?.fetchMore()
                ?.bindLoadingIndicator(loadingIndicator)
                ?.subscribe()
                ?.ownedBy(destroyer)
                ?.also { fetchingDestroyable = it }
    }

    private fun createProfilePaginator(limit: Int, excludedUserId: String, filterQuery: String, inMemory: Boolean): ProfilePaginator =
            ProfilePaginator(
                    profileRepository = profileRepository,
                    limit = limit,
                    excludedUserId = excludedUserId,
                    filterQuery = filterQuery,
                    inMemory = inMemory)

    // User Interaction

    fun onUserClicked(userId: String) {
        // The window is hidden first, then the one-on-one chat link for the clicked user is
        // opened.
        emitEvent(BaseActivityEvent.HideWindow)
        openLink(UrlRepository.oneOnOneChatUrl(userId))
    }

    // WithPagination Implementation

    override fun onScrolledCloseToBottom() {
        // Each call asks the current paginator for its next page, creating the paginator first if
        // it was reset.
        fetchMoreProfiles()
    }

    // WithFiltering Implementation

    override fun onSearchQueryTyped(query: String) {
        // Trimming makes a query of only spaces count as empty, which leaves filter mode. It also
        // makes "a " equal "a", and the setter ignores equal values.
        filterQuery = query.trim()
    }

    override fun onSearchQuerySubmitted(query: String) {
        // The submitted query is trimmed like a typed one, so it matches the typed value.
        filterQuery = query.trim()
        emitEvent(BaseActivityEvent.HideSoftKeyboard)
    }

    // Actions

    fun onBackPressed() {
        // While filtering, back clears the query, which leaves filter mode through the setter, and
        // tells the view to reset its search field. A second press hides the window.
        if (isFiltering) {
            filterQuery = ""
            emitEvent(ChatCreationEvent.ResetSearch)
        } else {
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    fun onCreateGroupChatButtonClicked() {
        emitEvent(ChatCreationEvent.OpenGroupChatCreation)
    }

    // Companion Object

    companion object {
        private const val LIMIT = 40
    }
}
