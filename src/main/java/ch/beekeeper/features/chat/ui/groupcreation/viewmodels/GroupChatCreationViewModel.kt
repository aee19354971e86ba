/*
 * Drives a two-step group chat creation screen: first the user picks members from a paged,
 * searchable profile list, then enters a title and an optional avatar and creates the chat. The
 * repository's full and filtered profile streams are both observed, and only the one that matches
 * `isFiltering` is pushed to the view. Pushed users are marked against the locally held
 * `selectedUserIds` and also shown as badges. Three loading indicators are mapped onto partial
 * view states, and the reducer merges every partial update into the current view state. Injection
 * runs in `init` before any observer subscribes, because the lazy streams need the injected
 * repository and preferences.
 */
package ch.beekeeper.features.chat.ui.groupcreation.viewmodels

import android.app.Application
import android.net.Uri
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.ui.groupcreation.events.GroupChatCreationEvent
import ch.beekeeper.features.chat.ui.groupcreation.usecases.CreateGroupChatUseCase
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.CreationStep
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.GroupChatCreationViewState
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.GroupChatCreationViewStateReducer
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.AvatarUploadLoading
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.BlockingLoading
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.Filtering
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.GroupChatAvatar
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.Loading
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.SelectedUsers
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.Step
import ch.beekeeper.features.chat.ui.groupcreation.viewstate.PartialGroupChatCreationViewState.VisibleUsers
import ch.beekeeper.sdk.core.domains.profiles.ProfilePaginator
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.shouldUpdate
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent.HideSoftKeyboard
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.profiles.toProfileBadgeList
import ch.beekeeper.sdk.ui.domains.profiles.toProfileListItems
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.utils.extensions.handleError
import ch.beekeeper.sdk.ui.utils.extensions.openLink
import ch.beekeeper.sdk.ui.utils.extensions.showSnackbar
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithFiltering
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

class GroupChatCreationViewModel(application: Application) : BaseStatefulViewModel<GroupChatCreationViewState, PartialGroupChatCreationViewState, BaseActivityEvent>(application), WithPagination, WithFiltering {

    companion object {
        /**
         * Page size handed to every new `ProfilePaginator`; it also serves as the limit for search
         * pages.
         */
        private const val LIMIT = 40
    }

    @Inject
    lateinit var createGroupChatUseCase: CreateGroupChatUseCase

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var profileRepository: ProfileRepository

    @Inject
    lateinit var simpleProfileLookupUseCase: SimpleProfileLookupUseCase

    @Inject
    lateinit var fileUploadUseCase: FileUploadUseCase

    /**
     * Read from preferences on each access, so it is only usable after injection; the current user
     * is excluded from both lists.
     */
    private val currentUserId: String get() = preferences.userId

    /**
     * Handle of the latest page fetch, destroyed when the query changes so that a page still
     * loading for the old query stops.
     */
    private var fetchingDestroyable: Destroyable? = null

    private var paginator: ProfilePaginator? = null

    private val loadingIndicator = LoadingIndicator()

    private val blockingLoadingIndicator = LoadingIndicator()

    private val avatarUploadLoadingIndicator = LoadingIndicator()

    /**
     * Lazy, so the repository is first touched after injection. Its `value` is read synchronously
     * as the latest list and is null before the first emission.
     */
    private val profiles by lazy { profileRepository.getObservableProfiles(currentUserId).toObservableWithValue() }

    private val filteredProfiles by lazy { profileRepository.getObservableFilteredProfiles(currentUserId).toObservableWithValue() }

    /**
     * Acts only on a real change. It first pushes the list for the new mode, using its last known
     * value or an empty list, and then the `Filtering` flag.
     */
    private var isFiltering: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateProfilesInViewState((if (value) filteredProfiles else profiles).value ?: emptyList())
                updatePartialViewState(Filtering(value))
            }
        }

    private var filterQuery: String = ""
        set(value) {
            if (field != value) {
                // `isFiltering` is updated before the field. For example, going from "" to "al"
                // switches the view to the filtered list at once, before any page for "al"
                // arrives.
                isFiltering = value.isNotEmpty()
                field = value

                // A non-empty query cancels the running fetch and drops the paginator, so
                // `fetchMoreProfiles` builds one for this query with `inMemory` true.
                if (value.isNotEmpty()) {
                    fetchingDestroyable?.destroy()
                    paginator = null
                    fetchMoreProfiles()
                } else {
                    // An empty query ends the search and clears the stored filtered results; the
                    // search paginator is dropped so the full list pages again.
                    fetchingDestroyable?.destroy()
                    paginator = null
                    profileRepository
                        .clearFilteredProfiles()
                        .subscribe()
                        .ownedBy(destroyer)
                }
            }
        }

    /**
     * Kept as a list so badge order follows selection order. Membership is checked with `toSet()`
     * when list items are built.
     */
    private val selectedUserIds: MutableList<String> = mutableListOf()

    private var groupChatTitle: String = ""

    /**
     * Set only when an upload succeeds and cleared when one fails, so creation never sends a local
     * file URI.
     */
    private var uploadedAvatarUrl: Uri? = null

    init {
        // Must precede `initDataObserver`, which triggers the lazy streams that need
        // `profileRepository` and `preferences`.
        provideChatComponent(context).inject(this)
        initDataObserver()
    }

    fun onViewReloaded() {
        // Re-sends the stored title so a recreated view can refill its input field.
        emitEvent(GroupChatCreationEvent.SetGroupChatTitle(groupChatTitle))
    }

    override val viewStateReducer get() = GroupChatCreationViewStateReducer

    override fun initNewViewState() = GroupChatCreationViewState(
            visibleUsers = VisibleUsers(emptyList()),
            selectedUsers = SelectedUsers(emptyList()),
            loading = PartialGroupChatCreationViewState.Loading(false),
            blockingLoading = BlockingLoading(false),
            filtering = Filtering(false),
            step = PartialGroupChatCreationViewState.Step(CreationStep.USER_SELECTION),
            groupChatAvatar = GroupChatAvatar(null),
            avatarUploading = AvatarUploadLoading(false)
    )

    private fun initDataObserver() {
        profiles
                .subscribe(::onProfilesChanged)
                .ownedBy(destroyer)
        filteredProfiles
                .subscribe(::onFilteredProfilesChanged)
                .ownedBy(destroyer)
        loadingIndicator
                .onChanged
                .subscribe { updatePartialViewState(Loading(it)) }
                .ownedBy(destroyer)
        blockingLoadingIndicator
                .onChanged
                .subscribe { updatePartialViewState(BlockingLoading(it)) }
                .ownedBy(destroyer)
        avatarUploadLoadingIndicator
                .onChanged
                .subscribe { updatePartialViewState(AvatarUploadLoading(it)) }
                .ownedBy(destroyer)
    }

    /**
     * Even while filtering, a full-list emission still checks whether an initial page is due.
     */
    private fun onProfilesChanged(profiles: List<Profile>) {
        if (!isFiltering) {
            updateProfilesInViewState(profiles)
        }

        fetchInitialProfilesIfNeeded()
    }

    private fun onFilteredProfilesChanged(profiles: List<Profile>) {
        if (isFiltering) {
            updateProfilesInViewState(profiles)
        }
    }

    //update the visible and the selected users
    private fun updateProfilesInViewState(profiles: List<Profile>) {
        // `mapNotNull` drops selected ids whose profile the lookup use case cannot yet return; the
        // lookup started in `onUserClicked` refreshes again once it completes.
        val visibleUsers = PartialGroupChatCreationViewState.VisibleUsers(
                data = profiles.toProfileListItems(selectedUserIds.toSet())
        )
        val profileViewModels = selectedUserIds.mapNotNull { simpleProfileLookupUseCase.getProfile(it) }
        val selectedUsers = SelectedUsers(data = profileViewModels.toProfileBadgeList())

        updatePartialViewState(visibleUsers, selectedUsers)
    }

    //load an initial page if the profiles need an update
    private fun fetchInitialProfilesIfNeeded() {
        // Null before the first emission, so no page is fetched until the repository has emitted
        // once.
        if (profiles.value?.shouldUpdate() == true) {
            fetchMoreProfiles()
        }
    }

    //if required load more items
    private fun fetchMoreProfiles() {
        // Created lazily with the current query and mode and kept until the query changes, so
        // later calls page further through the same results.
        if (paginator == null) {
            paginator = createProfilePaginator(LIMIT, currentUserId, filterQuery, isFiltering)
        }
        // A null result from `fetchMore` starts nothing. Otherwise the stored handle is replaced
        // without destroying the previous one.
        paginator?.fetchMore()?.let { fetchMore ->
            fetchingDestroyable = fetchMore
                    .bindLoadingIndicator(loadingIndicator)
                    .subscribe()
                    .ownedBy(destroyer)
        }
    }

    private fun createProfilePaginator(limit: Int, excludedUserId: String, filterQuery: String, inMemory: Boolean) =
            ProfilePaginator(profileRepository, limit, excludedUserId, filterQuery, inMemory)

    fun onUserClicked(userId: String) {
        // Clicking a selected user deselects them, and clicking any other user selects them.
        if (selectedUserIds.contains(userId)) {
            selectedUserIds.remove(userId)
        } else {
            selectedUserIds.add(userId)
            // Selecting during a search clears the query, which ends filtering through the setter.
            // `ResetSearch` tells the view to clear its own search field.
            if (isFiltering) {
                filterQuery = ""
                emitEvent(GroupChatCreationEvent.ResetSearch)
            }

            // Loads the profile for the new id so its badge can appear. If `execute` returns null,
            // nothing is subscribed.
            simpleProfileLookupUseCase
                    .execute(SimpleProfileLookupUseCase.Params(setOf(userId)))
                    ?.subscribe(
                            { onSelectedUsersChanged() },
                            { logException(it) }
                    )
                    ?.ownedBy(destroyer)
        }

        // Refreshes at once for both branches; a newly selected badge may only appear after the
        // lookup callback.
        onSelectedUsersChanged() //reload the ui
    }

    private fun onSelectedUsersChanged() {
        if (isFiltering) {
            updateProfilesInViewState(filteredProfiles.value ?: listOf())
        } else {
            updateProfilesInViewState(profiles.value ?: listOf())
        }
    }

    override fun onScrolledCloseToBottom() {
        fetchMoreProfiles()
    }

    override fun onSearchQueryTyped(query: String) {
        // Trimming means a query of only spaces becomes "" and ends the search.
        filterQuery = query.trim()
    }

    override fun onSearchQuerySubmitted(query: String) {
        // Trimmed, matching the typed query.
        filterQuery = query.trim()
        emitEvent(HideSoftKeyboard)
    }

    fun onNextButtonClicked() {
        // Advances only with at least one member. Resetting `isFiltering` switches the view back
        // to the full list.
        when (currentViewState.step.data) {
            CreationStep.USER_SELECTION -> {
                if (selectedUserIds.isNotEmpty()) {
                    isFiltering = false
                    updatePartialViewState(Step(CreationStep.META_DATA_INPUT))
                }
            }
            CreationStep.META_DATA_INPUT -> createGroupChat()
        }
    }

    private fun createGroupChat() {
        // Waiting for the avatar upload guarantees `uploadedAvatarUrl` is final when it is sent.
        if (avatarUploadLoadingIndicator.isInProgress) return

        // An empty title is sent as null.
        val title = groupChatTitle.takeUnlessEmpty()

        createGroupChatUseCase.execute(CreateGroupChatUseCase.Params(title, uploadedAvatarUrl, selectedUserIds.toSet()))
                .bindLoadingIndicator(blockingLoadingIndicator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onGroupChatCreated, ::handleError)
                .ownedBy(destroyer)
    }

    private fun onGroupChatCreated(groupChatId: String) {
        // Closes the creation window with a result, then navigates to the new chat.
        emitEvent(GroupChatCreationEvent.HideWindowWithResult)
        openLink(UrlRepository.groupChatUrl(groupChatId))
    }

    fun onBackPressed() {
        // Back first leaves the metadata step, then ends an active search, and only then closes
        // the window.
        when {
            currentViewState.step.data == CreationStep.META_DATA_INPUT -> {
                updatePartialViewState(Step(CreationStep.USER_SELECTION))
            }
            isFiltering -> {
                filterQuery = ""
                emitEvent(GroupChatCreationEvent.ResetSearch)
            }
            else -> emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    fun onGroupChatTitleInputChanged(title: String) {
        groupChatTitle = title
    }

    fun onProfileBadgeClicked(userId: String) {
        selectedUserIds.remove(userId)
        onSelectedUsersChanged()
        // Removing the last badge returns to member selection, the same rule `onNextButtonClicked`
        // enforces before advancing.
        if (selectedUserIds.isEmpty()) {
            updatePartialViewState(Step(CreationStep.USER_SELECTION))
        }
    }

    fun onIMEDoneButtonPressed() {
        // On the metadata step this creates the chat, exactly like the Next button.
        onNextButtonClicked()
    }

    fun onAvatarClicked() {
        if (avatarUploadLoadingIndicator.isInProgress) return

        emitEvent(GroupChatCreationEvent.OpenAvatarFilePicker)
    }

    fun onFilesPicked(fileUris: List<Uri>) {
        // Picks are ignored while an upload runs, so two uploads never race on
        // `uploadedAvatarUrl`.
        if (avatarUploadLoadingIndicator.isInProgress) return

        // An empty pick is reported as an upload failure.
        if (fileUris.isEmpty()) {
            showSnackbar(R.string.error_group_chat_image_upload_failed)
            return
        }

        // Only the first picked file is used.
        val uri = fileUris[0]

        // The local URI is shown as a preview right away, while `uploadedAvatarUrl` keeps any
        // earlier upload until this one succeeds.
        applyAvatarUrl(uri)

        // Pixel size from resources that the upload use case compresses the image to.
        val compressSize = context.integer(R.integer.avatar_compress_size_in_pixels)

        fileUploadUseCase
                .execute(FileUploadUseCase.Params(uri, FileUsageType.CHAT_GROUP_IMAGE, compressSize))
                .bindLoadingIndicator(avatarUploadLoadingIndicator)
                .subscribe({ result ->
                    uploadedAvatarUrl = result.uploadedUrl
                }, { error ->
                    uploadedAvatarUrl = null
                    // On failure both the preview and the URL are cleared, so the chat is created
                    // without an avatar.
                    applyAvatarUrl(null)
                    handleError(error, R.string.error_group_chat_image_upload_failed)
                })
                .ownedBy(destroyer)
    }

    private fun applyAvatarUrl(url: Uri?) {
        updatePartialViewState(GroupChatAvatar(url))
    }

}
