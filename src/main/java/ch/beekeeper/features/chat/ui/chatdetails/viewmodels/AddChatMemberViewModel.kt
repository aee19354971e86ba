/*
 * Backs a screen that picks one user to add to a chat, listing profiles from ProfileRepository
 * without the signed-in user, paged in batches of LIMIT and filterable by a search query. After
 * initialize, both the full and the filtered repository streams are observed. isFiltering decides
 * which stream feeds the Users view state, and switching it re-renders from that stream's last
 * value. Each query change cancels the running fetch and drops the paginator, so the next fetch
 * builds one for the new query. Clicking a user finishes with that user's id as the result.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels

import android.app.Application
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.chatdetails.AddChatMemberActivity
import ch.beekeeper.features.chat.ui.chatdetails.toAddMemberProfileItem
import ch.beekeeper.features.chat.ui.chatdetails.events.AddChatMemberEvent
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.AddChatMemberViewState
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.AddChatMemberViewStateReducer
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialAddChatMemberViewState
import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.domains.profiles.ProfilePaginator
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.shouldUpdate
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithFiltering
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import javax.inject.Inject

class AddChatMemberViewModel(application: Application) :
    BaseStatefulViewModel<AddChatMemberViewState, PartialAddChatMemberViewState, BaseActivityEvent>(application),
    WithPagination, WithFiltering {

    companion object {
        private const val LIMIT = 40
    }

    @Inject
    lateinit var preferences: UserPreferences
    @Inject
    lateinit var profileRepository: ProfileRepository

    private val currentUserId: String get() = preferences.userId

    //region DATA
    private lateinit var disabledUserIds: Set<String>
    private val loadingIndicator = LoadingIndicator()
    /**
     * Subscription of the latest page fetch, kept so that a query change can cancel it before
     * starting over.
     */
    private var fetchingDestroyable: Destroyable? = null
    /**
     * Null means the next fetchMoreProfiles builds a new paginator from the current filterQuery
     * and isFiltering; it is reset to null on each query change.
     */
    private var paginator: ProfilePaginator? = null

    /**
     * Lazy, so the stream is created on first use, after init has injected profileRepository.
     */
    private val profiles: ObservableWithValue<List<Profile>> by lazy {
        profileRepository.getObservableProfiles(currentUserId).toObservableWithValue()
    }

    private val filteredProfiles: ObservableWithValue<List<Profile>> by lazy {
        profileRepository.getObservableFilteredProfiles(currentUserId).toObservableWithValue()
    }
    //endregion

    //region VIEW
    private var filterQuery: String = ""
    private var isFiltering: Boolean = false
        set(value) {
            // Only a real change re-renders: typing "a" then "ab" keeps it true, and only the
            // filtered stream updates the list.
            if (field != value) {
                field = value
                val profiles = if (value) filteredProfiles else profiles
                // Shows the chosen stream's last known value at once; if it has none yet, the list
                // stays empty until the stream emits.
                updateProfilesInViewState(profiles.value ?: emptyList())
                updatePartialViewState(PartialAddChatMemberViewState.Filtering(value))
            }
        }
    //endregion

    //region LIFECYCLE
    init {
        provideChatComponent(context).inject(this)
    }
    //endregion

    //region SETUP
    fun initialize(disabledUserIds: Set<String>) {
        // A repeat call with an equal set returns without subscribing a second time; a different
        // set makes check throw IllegalStateException.
        if (::disabledUserIds.isInitialized) {
            check(this.disabledUserIds == disabledUserIds) {
                "Already initialized"
            }
            return
        }

        this.disabledUserIds = disabledUserIds

        initDataObserver()
    }

    private fun setFilterQuery(value: String) {
        if (filterQuery == value) return

        // Set before filterQuery so the setter switches the displayed stream first; an empty value
        // turns filtering off.
        isFiltering = value.isNotEmpty()
        filterQuery = value

        if (value.isNotEmpty()) {
            // Restart with a new filtering query
            fetchingDestroyable?.destroy()
            paginator = null

            // The new paginator gets the new query and inMemory = true, because isFiltering was
            // already set above.
            fetchMoreProfiles()
        } else {
            // isFiltering is already false here, so the unfiltered list is shown while the
            // filtered results are cleared; the filtered paginator is dropped so the full list
            // pages again.
            fetchingDestroyable?.destroy()
            paginator = null
            profileRepository
                .clearFilteredProfiles()
                .subscribe()
                .ownedBy(destroyer)
        }
    }
    //endregion

    //region ARCH COMPONENT
    override val viewStateReducer: AddChatMemberViewStateReducer =
        AddChatMemberViewStateReducer

    override fun initNewViewState(): AddChatMemberViewState =
        AddChatMemberViewState(
            users = PartialAddChatMemberViewState.Users(data = emptyList()),
            loading = PartialAddChatMemberViewState.Loading(data = false),
            filtering = PartialAddChatMemberViewState.Filtering(data = false)
        )
    //endregion

    //region DATA OBSERVER
    private fun initDataObserver() {
        // All three subscriptions are owned by destroyer; this runs once, since initialize returns
        // early on a repeat call.
        profiles.subscribe(::onProfilesChanged).ownedBy(destroyer)
        filteredProfiles.subscribe(::onFilteredProfilesChanged).ownedBy(destroyer)
        loadingIndicator.onChanged.subscribe { show ->
            updatePartialViewState(PartialAddChatMemberViewState.Loading(show))
        }.ownedBy(destroyer)
    }

    private fun onProfilesChanged(profiles: List<Profile>) {
        if (!isFiltering) {
            updateProfilesInViewState(profiles)
        }

        // Runs on every emission of the full list, even while filtering; shouldUpdate decides
        // whether the first page must be fetched.
        fetchInitialProfilesIfNeeded()
    }

    private fun onFilteredProfilesChanged(profiles: List<Profile>) {
        if (isFiltering) {
            updateProfilesInViewState(profiles)
        }
    }

    private fun updateProfilesInViewState(profiles: List<Profile>) {
        // Needs disabledUserIds, so initialize must have run first, or reading the lateinit field
        // throws.
        val items = profiles.toAddMemberProfileItem(disabledUserIds)
        updatePartialViewState(PartialAddChatMemberViewState.Users(data = items))
    }

    private fun fetchInitialProfilesIfNeeded() {
        // Skips the fetch when nothing has been emitted yet or when shouldUpdate returns false.
        if (profiles.value?.shouldUpdate() == true) {
            fetchMoreProfiles()
        }
    }

    private fun fetchMoreProfiles() {
        // The paginator is reused across scroll calls so paging continues; excludedUserId keeps
        // the signed-in user out.
        if (paginator == null) {
            paginator = ProfilePaginator(
                profileRepository = profileRepository,
                limit = LIMIT,
                excludedUserId = currentUserId,
                filterQuery = filterQuery,
                inMemory = isFiltering
            )
        }

        // If fetchMore returns null, nothing is subscribed and fetchingDestroyable keeps its old
        // value; otherwise the fetch drives loadingIndicator, which feeds the Loading state.
        paginator
            ?.fetchMore()
            ?.let { completable ->
                fetchingDestroyable = completable
                    .bindLoadingIndicator(loadingIndicator)
                    .subscribe()
                    .ownedBy(destroyer)
            }
    }
    //endregion

    //region USER INTERACTIONS
    fun onUserClicked(userId: String) {
        emitEvent(
            BaseActivityEvent.FinishWithResult(
                intent = AddChatMemberActivity.ResultIntentBuilder(
                    selectedUserId = userId
                ).build()
            )
        )
    }

    override fun onScrolledCloseToBottom() {
        fetchMoreProfiles()
    }

    override fun onSearchQueryTyped(query: String) {
        // Typed text is trimmed, so " a" and "a" count as the same query and cause no refetch.
        setFilterQuery(query.trim())
    }

    override fun onSearchQuerySubmitted(query: String) {
        // The submitted query is not trimmed, so surrounding spaces make it differ from a trimmed
        // typed query and start a new fetch.
        setFilterQuery(query)
        emitEvent(BaseActivityEvent.HideSoftKeyboard)
    }

    fun onBackPressed() {
        // Back first clears an active search and resets the search field; only when not filtering
        // does it hide the window.
        if (isFiltering) {
            setFilterQuery("")
            emitEvent(AddChatMemberEvent.ResetSearch)
        } else {
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }
    //endregion
}
