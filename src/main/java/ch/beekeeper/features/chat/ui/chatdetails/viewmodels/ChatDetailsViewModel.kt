/*
 * Drives the group chat details screen by holding one ChatDetailsViewState and changing it only
 * through partial states passed to updatePartialViewState, which ChatDetailsViewStateReducer
 * merges. After initialize binds a group chat id, the view model starts observers for the stored
 * chat, its member list and removal from the chat, and then fetches the chat, its state and its
 * members. The page loading flag clears once both the chat data and the chat state have arrived.
 * Screen and dialog actions call use cases; title, description, avatar and mute changes show the
 * new value at once and restore the old one on failure. Each subscription is owned by destroyer,
 * so it lasts as long as the view model.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels

import android.app.Application
import android.net.Uri
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.dbmodels.GroupChatMemberRealmModel
import ch.beekeeper.features.chat.data.dbmodels.GroupChatRealmModel
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.toMemberListItem
import ch.beekeeper.features.chat.ui.chatdetails.dialogs.RenameGroupChatDialogConfig
import ch.beekeeper.features.chat.ui.chatdetails.dialogs.RenameGroupChatDialogConfig.Submitted
import ch.beekeeper.features.chat.ui.chatdetails.events.ChatDetailsEvent
import ch.beekeeper.features.chat.ui.chatdetails.usecases.AddChatMemberUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ArchiveChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatMemberUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.EditGroupChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatMembersUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.FetchGroupChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetAndFetchChatStateUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase.ActionType
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMutingOptionsUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMutingOptionsUseCase.MuteOption
import ch.beekeeper.features.chat.ui.chatdetails.usecases.LeaveChatConfirmationUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.MuteChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.ObserveGroupChatUseCase
import ch.beekeeper.features.chat.ui.chatdetails.usecases.RemoveMemberUseCase
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.ChatDetailsViewState
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.ChatDetailsViewStateReducer
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState.ActionLoading
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState.Archived
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState.Avatar
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState.Description
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState.Dialog
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState.Members
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState.MembersLoading
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState.Muted
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState.PageLoading
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState.Permissions
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState.Title
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked
import ch.beekeeper.sdk.ui.dialogs.events.AlertDialogButtonClicked.Button.POSITIVE
import ch.beekeeper.sdk.ui.dialogs.events.MenuItemSelected
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.handleError
import ch.beekeeper.sdk.ui.utils.extensions.hideWindow
import ch.beekeeper.sdk.ui.utils.extensions.integer
import ch.beekeeper.sdk.ui.utils.extensions.openLink
import ch.beekeeper.sdk.ui.utils.extensions.showSnackbar
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import me.sargunvohra.lib.ktunits.TimeValue
import java.util.Date
import javax.inject.Inject

class ChatDetailsViewModel(application: Application) : BaseStatefulViewModel<ChatDetailsViewState, PartialChatDetailsViewState, BaseActivityEvent>(application), WithDialog {

    companion object {

        /**
         * True only for a BeekeeperServiceException flagged forbidden or not found. Any other
         * Throwable, including other service errors, gives false and falls through to the generic
         * error path in loadGroupChat.
         */
        private fun isNotFoundOrPermissionError(error: Throwable) = error is BeekeeperServiceException && (error.isForbidden || error.isNotFoundError)

    }

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var fileUploadUseCase: FileUploadUseCase

    @Inject
    lateinit var getAndFetchChatStateUseCase: GetAndFetchChatStateUseCase

    @Inject
    lateinit var observeGroupChatUseCase: ObserveGroupChatUseCase

    @Inject
    lateinit var fetchGroupChatUseCase: FetchGroupChatUseCase

    @Inject
    lateinit var fetchGroupChatMembersUseCase: FetchGroupChatMembersUseCase

    @Inject
    lateinit var addChatMemberUseCase: AddChatMemberUseCase

    @Inject
    lateinit var leaveChatConfirmationUseCase: LeaveChatConfirmationUseCase

    @Inject
    lateinit var muteChatUseCase: MuteChatUseCase

    @Inject
    lateinit var getMutingOptionsUseCase: GetMutingOptionsUseCase

    @Inject
    lateinit var getMemberMenuOptionsUseCase: GetMemberMenuOptionsUseCase

    @Inject
    lateinit var editGroupChatMemberUseCase: EditGroupChatMemberUseCase

    @Inject
    lateinit var removeMemberUseCase: RemoveMemberUseCase

    @Inject
    lateinit var archiveChatUseCase: ArchiveChatUseCase

    @Inject
    lateinit var editGroupChatUseCase: EditGroupChatUseCase

    @Inject
    lateinit var simpleProfileLookupUseCase: SimpleProfileLookupUseCase

    @Inject
    lateinit var removedFromChatUseCase: RemovedFromChatUseCase

    /**
     * Set once by initialize. Reading it earlier throws UninitializedPropertyAccessException, and
     * that covers the lazy members stream and every use case call below.
     */
    private lateinit var chatId: ChatId.GroupChatId

    /**
     * Read from preferences on each access, not cached. It is passed to the member menu use case.
     */
    private val currentUserId: String
        get() = preferences.userId

    /**
     * Set by leaveGroupChat before its remove call, so the removed-from-chat stream does not close
     * the screen a second time or show the removal snackbar. It is reset to false if leaving
     * fails.
     */
    private var ignoreRemovedEvent = false

    /**
     * The setter only acts on a real change, so later chat emissions do not re-emit
     * PageLoading(false). The page stops loading only when this flag and chatStateLoaded are both
     * true.
     */
    private var groupChatDataLoaded = false
        set(value) {
            if (field != value) {
                field = value
                updateLoadingStateIfNeeded()
            }
        }
    /**
     * Set by the first chat state emission. Through the same change-only setter, it is the second
     * condition for ending page loading.
     */
    private var chatStateLoaded = false
        set(value) {
            if (field != value) {
                field = value
                updateLoadingStateIfNeeded()
            }
        }

    /**
     * Shared by every mutating action. Its in-progress flag also blocks opening the avatar picker
     * and starting a new avatar upload.
     */
    private val actionLoadingIndicator = LoadingIndicator()
    /**
     * Bound only to the member list fetch in loadGroupChat.
     */
    private val membersLoadingIndicator = LoadingIndicator()

    /**
     * Created on first access, which is the subscribe in initDataObserver after chatId is set. Its
     * value holds the latest member list; callers treat a null value as "not loaded" and skip or
     * use an empty list.
     */
    private val members by lazy { chatRepository.getObservableGroupChatMembers(chatId.groupChatId).toObservableWithValue() }

    init {
        // Injection must run first because both subscriptions below and all later calls use
        // injected fields.
        provideChatComponent(context).inject(this)
        // Each indicator change becomes a partial state, so the screen's spinners follow the
        // indicators without extra bookkeeping.
        actionLoadingIndicator.onChanged
            .subscribe { isInProgress -> updatePartialViewState(ActionLoading(isInProgress)) }
            .ownedBy(destroyer)
        membersLoadingIndicator.onChanged
            .subscribe { isInProgress -> updatePartialViewState(MembersLoading(isInProgress)) }
            .ownedBy(destroyer)
    }

    /**
     * Starts with page loading on and everything else empty. Muted(null) means not muted, and the
     * real values arrive from the observers and fetches.
     */
    override fun initNewViewState(): ChatDetailsViewState = ChatDetailsViewState(
        PageLoading(true),
        ActionLoading(false),
        MembersLoading(false),
        Permissions(),
        Title(""),
        Description(""),
        Avatar(null),
        Muted(null),
        Archived(false),
        Dialog(null),
        Members(emptyList()),
    )

    override val viewStateReducer get() = ChatDetailsViewStateReducer

    /**
     * A repeat call with the same id returns without starting observers or fetches again; a
     * different id fails check with IllegalStateException. Observers are subscribed before the
     * fetches start.
     */
    fun initialize(chatId: ChatId.GroupChatId) {
        if (this::chatId.isInitialized) {
            check(this.chatId == chatId) { "Already initialized" }
            return
        }

        this.chatId = chatId
        initDataObserver()
        loadGroupChat()
    }

    private fun loadGroupChat() {
        // Success is ignored because chat data reaches the screen through observeGroupChatUseCase.
        // A not found or forbidden error closes both the details screen and the chat; other errors
        // hide the window and show a generic error.
        fetchGroupChatUseCase.execute(FetchGroupChatUseCase.Params(chatId))
            .subscribe({}) { error ->
                if (isNotFoundOrPermissionError(error)) {
                    emitEvent(ChatDetailsEvent.CloseChatDetailsAndChat)
                    showSnackbar(R.string.error_title_not_found)
                } else {
                    hideWindow()
                    handleError(error, R.string.error_message_generic_error)
                }
            }
            .ownedBy(destroyer)
        // The first emission ends this half of page loading, and each emission refreshes the
        // archived and muted values. Any error hides the window.
        getAndFetchChatStateUseCase.execute(GetAndFetchChatStateUseCase.Params(chatId))
            .subscribe({ state ->
                chatStateLoaded = true
                updatePartialViewState(
                    Archived(state.archived),
                    Muted(state.mutedUntil),
                )
            }) { error ->
                hideWindow()
                handleError(error, R.string.error_message_generic_error)
            }
            .ownedBy(destroyer)

        // The use case may return null, in which case no request runs and the members indicator
        // stays off. Errors are only logged.
        fetchGroupChatMembersUseCase.execute(FetchGroupChatMembersUseCase.Params(chatId))
            ?.bindLoadingIndicator(membersLoadingIndicator)
            ?.subscribe({}, ::logException)
            ?.ownedBy(destroyer)
    }

    /**
     * Starts the three long-lived streams; this needs chatId to be set.
     */
    private fun initDataObserver() {
        observeGroupChatUseCase.execute(ObserveGroupChatUseCase.Params(chatId))
            .subscribe(::onGroupChatChanged) { error -> logException(error) }
            .ownedBy(destroyer)
        members.subscribe(::onMembersChanged)
            .ownedBy(destroyer)
        removedFromChatUseCase.execute(RemovedFromChatUseCase.Params(chatId))
            .subscribe {
                // Removal caused by the user's own leave is handled by closeChatAfterLeaving
                // instead.
                if (ignoreRemovedEvent) return@subscribe

                emitEvent(ChatDetailsEvent.CloseChatDetailsAndChat)
                showSnackbar(R.string.message_removed_from_group_chat)
            }
            .ownedBy(destroyer)
    }

    /**
     * Each emission rewrites avatar, title, description and all five permissions together. A null
     * avatar string stays a null Uri.
     */
    private fun onGroupChatChanged(groupChat: GroupChatRealmModel) {
        groupChatDataLoaded = true
        updatePartialViewState(
            Avatar(groupChat.avatar?.toUri()),
            Title(groupChat.title),
            Description(groupChat.description),
            Permissions(
                canUpdateTitle = groupChat.canUpdateTitle,
                canUpdateDescription = groupChat.canUpdateDescription,
                canUpdateAvatar = groupChat.canUpdateAvatar,
                canAddMembers = groupChat.canAddMember,
                canLeave = groupChat.canLeave,
            )
        )
    }

    /**
     * Requests profiles for every member id, then renders at once with whatever profiles the
     * lookup already holds. When the request finishes, updateMembersInViewState renders again.
     */
    private fun onMembersChanged(list: List<GroupChatMemberRealmModel>) {
        requestMissingProfiles(list.map { it.userId }.toSet())
        updatePartialViewState(Members(list.toMemberListItem(simpleProfileLookupUseCase::getProfile)))
    }

    /**
     * A null return from execute means nothing is requested. Lookup errors are only logged and
     * leave the earlier render in place.
     */
    private fun requestMissingProfiles(userIds: Set<String>) {
        simpleProfileLookupUseCase.execute(SimpleProfileLookupUseCase.Params(userIds))
            ?.subscribe({ updateMembersInViewState() }, { logException(it) })
            ?.ownedBy(destroyer)
    }

    /**
     * Uses the current members.value, not the list that triggered the lookup, so a late lookup
     * result cannot put back an older member list.
     */
    private fun updateMembersInViewState() {
        val value = members.value ?: emptyList()
        updatePartialViewState(Members(value.toMemberListItem(simpleProfileLookupUseCase::getProfile)))
    }

    /**
     * Called from both flag setters; whichever flag becomes true second ends page loading.
     */
    private fun updateLoadingStateIfNeeded() {
        if (chatStateLoaded && groupChatDataLoaded) {
            updatePartialViewState(PageLoading(false))
        }
    }

    /**
     * Does nothing if members have not loaded yet. The existing member ids are passed to the
     * selector.
     */
    fun onAddMemberClicked() {
        if (!currentViewState.permissions.canAddMembers) return

        members.value?.map { member -> member.userId }?.let { existingMembers ->
            emitEvent(ChatDetailsEvent.OpenNewMemberSelector(existingMembers))
        }
    }

    /**
     * Success only shows a snackbar. Failure shows the add-member error, and the action indicator
     * covers the request.
     */
    fun onNewMemberSelected(userId: String) {
        addChatMemberUseCase.execute(AddChatMemberUseCase.Params(chatId, userId))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({ showSnackbar(R.string.message_chat_member_added) }) { error -> handleError(error, R.string.error_failed_to_add_group_member) }
            .ownedBy(destroyer)
    }

    /**
     * Opens the member's profile through its profile URL.
     */
    fun onMemberClicked(userId: String) {
        openLink(UrlRepository.profileUrl(userId))
    }

    /**
     * The menu only opens when both the member entry and an already looked-up profile exist. The
     * use case returns a partial state that is applied as is.
     */
    fun onMemberEllipsisButtonClicked(userId: String) {
        val groupChatMember = members.value?.firstOrNull { it.userId == userId } ?: return
        val userProfile = simpleProfileLookupUseCase.getProfile(userId) ?: return

        updatePartialViewState(getMemberMenuOptionsUseCase.execute(GetMemberMenuOptionsUseCase.Params(groupChatMember, userProfile, currentUserId)))
    }

    /**
     * Only shows the confirmation. The actual leave runs from onDialogEvent when the positive
     * button is pressed.
     */
    fun onLeaveButtonClicked() {
        if (!currentViewState.permissions.canLeave) return

        updatePartialViewState(leaveChatConfirmationUseCase.execute())
    }

    /**
     * Checks canLeave again because permissions may change while the confirmation is open.
     */
    private fun leaveGroupChat() {
        if (!currentViewState.permissions.canLeave) return

        ignoreRemovedEvent = true
        removeMemberUseCase.execute(RemoveMemberUseCase.Params.CurrentUser(chatId))
            .subscribe(::closeChatAfterLeaving) { error ->
                ignoreRemovedEvent = false
                handleError(error, R.string.error_failed_to_leave_group)
            }
            .ownedBy(destroyer)
    }

    private fun closeChatAfterLeaving() {
        emitEvent(ChatDetailsEvent.CloseChatDetailsAndChat)
        showSnackbar(R.string.message_left_group_chat)
    }

    fun onNotificationSettingsButtonClicked() {
        // A non-null mute date means the chat is muted, so the button acts as a toggle: unmute if
        // muted, otherwise offer durations.
        if (currentViewState.muted.data != null) {
            unmuteChat()
        } else {
            showMutingOptions()
        }
    }

    /**
     * The previous date is kept so a failed request can restore it after the optimistic
     * Muted(null).
     */
    private fun unmuteChat() {
        val previousMuteStatus = currentViewState.muted.data
        updatePartialViewState(Muted(null))
        muteChatUseCase.execute(MuteChatUseCase.Params(chatId, null))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({ showSnackbar(PluralsResLocalizable(R.plurals.message_chats_unmuted, 1)) }) { error ->
                updatePartialViewState(Muted(previousMuteStatus))
                handleError(error, R.string.error_failed_to_unmute_group)
            }
            .ownedBy(destroyer)
    }

    /**
     * The use case returns the partial state for the muting options menu.
     */
    private fun showMutingOptions() {
        updatePartialViewState(getMutingOptionsUseCase.execute())
    }

    /**
     * Every dialog event first clears the dialog. For member menu actions, dataId is cast to
     * String and used as the member's user id; menu actions of other types fall through.
     */
    override fun onDialogEvent(event: WithDialog.DialogEvent) {
        dismissDialog()
        when (event) {
            is MenuItemSelected<*, *> -> when (val actionType = event.action.type) {
                is MuteOption -> muteChat(actionType.time)
                is ActionType -> onMemberMenuOptionSelected(actionType, event.action.dataId as String)
            }

            is Submitted -> onRenameDialogSubmitted(event.title)

            is AlertDialogButtonClicked -> {
                // Any other button only closes the dialog.
                if (event.button == POSITIVE) {
                    leaveGroupChat()
                }
            }
        }
    }

    /**
     * Cancelling only clears the dialog and starts no action.
     */
    override fun onDialogCancelled() {
        dismissDialog()
    }

    private fun dismissDialog() {
        updatePartialViewState(Dialog(null))
    }

    /**
     * Shows a local end time before the server confirms; for example, a 1-hour option gives now
     * plus 3,600,000 ms. Failure resets to Muted(null), which matches the earlier state because
     * muting is only offered when the chat is unmuted.
     */
    private fun muteChat(duration: TimeValue) {
        val mutedUntil = Date(Date().time + duration.toMilliseconds)
        updatePartialViewState(Muted(mutedUntil))
        muteChatUseCase.execute(MuteChatUseCase.Params(chatId, duration))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({ showSnackbar(PluralsResLocalizable(R.plurals.message_chats_muted, 1)) }) { error ->
                updatePartialViewState(Muted(null))
                handleError(error, R.string.error_failed_to_mute_group)
            }
            .ownedBy(destroyer)
    }

    /**
     * Profile and message actions open links. Admin and remove actions call use cases, and any
     * other ActionType is ignored.
     */
    private fun onMemberMenuOptionSelected(actionType: ActionType, userId: String) {
        when (actionType) {
            ActionType.SHOW_PROFILE -> openLink(UrlRepository.profileUrl(userId))
            ActionType.SEND_MESSAGE -> openLink(UrlRepository.oneOnOneChatUrl(userId))
            ActionType.GRANT_ADMIN -> setAdminRights(userId, true)
            ActionType.REVOKE_ADMIN -> setAdminRights(userId, false)
            ActionType.REMOVE -> removeMember(userId)
            else -> {
                // Nothing to do
            }
        }
    }

    /**
     * Nothing is changed optimistically. The error message depends on the direction: making versus
     * removing an admin.
     */
    private fun setAdminRights(userId: String, isAdmin: Boolean) {
        editGroupChatMemberUseCase.execute(EditGroupChatMemberUseCase.Params(chatId, userId, isAdmin))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({}) { error ->
                handleError(error, if (isAdmin) R.string.error_failed_to_make_admin else R.string.error_failed_to_unmake_admin)
            }
            .ownedBy(destroyer)
    }

    /**
     * Only failures are shown; success changes nothing here.
     */
    private fun removeMember(userId: String) {
        removeMemberUseCase.execute(RemoveMemberUseCase.Params.OtherUser(chatId, userId))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({}) { error -> handleError(error, R.string.error_failed_to_remove_group_user) }
            .ownedBy(destroyer)
    }

    /**
     * Toggles the current archived flag, so false leads to an archive call. Success closes both
     * screens and shows the archived or unarchived message for that direction.
     */
    fun onArchiveButtonClicked() {
        val archive = !currentViewState.archived.data
        archiveChatUseCase.execute(ArchiveChatUseCase.Params(chatId, archive))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({ closeChatAfterArchiving(archive) }) { error -> handleError(error, if (archive) R.string.error_failed_to_archive_chat else R.string.error_failed_to_unarchive_chat) }
            .ownedBy(destroyer)
    }

    private fun closeChatAfterArchiving(isArchived: Boolean) {
        emitEvent(ChatDetailsEvent.CloseChatDetailsAndChat)
        showSnackbar(if (isArchived) PluralsResLocalizable(R.plurals.message_conversations_archived, 1) else PluralsResLocalizable(R.plurals.message_conversations_unarchived, 1))
    }

    /**
     * Blocked while any action is running, so a second avatar upload cannot start over the first.
     */
    fun onAvatarClicked() {
        if (currentViewState.permissions.canUpdateAvatar && !actionLoadingIndicator.isInProgress) {
            emitEvent(ChatDetailsEvent.OpenAvatarFilePicker)
        }
    }

    /**
     * Same behavior as tapping the avatar.
     */
    fun onUpdateAvatarButtonClicked() {
        onAvatarClicked()
    }

    /**
     * Opens the rename dialog prefilled with the current title.
     */
    fun onTitleClicked() {
        if (!currentViewState.permissions.canUpdateTitle) return

        updatePartialViewState(Dialog(RenameGroupChatDialogConfig(currentViewState.title.data)))
    }

    fun onRenameChatButtonClicked() {
        onTitleClicked()
    }

    /**
     * Same behavior as tapping the description.
     */
    fun onUpdateDescriptionButtonClicked() {
        onDescriptionClicked()
    }

    /**
     * A null description is passed to the editor as an empty string.
     */
    fun onDescriptionClicked() {
        if (!currentViewState.permissions.canUpdateDescription) return

        val initialDescription = currentViewState.description.data.orEmpty()
        emitEvent(ChatDetailsEvent.OpenDescriptionEditor(initialDescription))
    }

    /**
     * Does nothing without permission or while an action runs. An empty pick shows the upload
     * error, and only the first Uri is used. The picked file is shown as the avatar right away; it
     * is then uploaded at the configured compress size, and the uploaded URL is saved on the chat.
     */
    fun onFilesPicked(fileUris: List<Uri>) {
        if (!currentViewState.permissions.canUpdateAvatar || actionLoadingIndicator.isInProgress) {
            return
        }

        // Captured before the preview replaces it, so any failure in the upload or the edit can
        // restore it.
        val currentAvatarUrl = currentViewState.avatar.data

        if (fileUris.isEmpty()) {
            showSnackbar(R.string.error_group_chat_image_upload_failed)
            return
        }

        // Any further picked files are ignored.
        val avatarUri = fileUris[0]
        applyAvatarUrl(avatarUri)

        fileUploadUseCase.execute(
            FileUploadUseCase.Params(
                avatarUri,
                FileUsageType.CHAT_GROUP_IMAGE,
                context.integer(R.integer.avatar_compress_size_in_pixels),
            )
        ).flatMapCompletable { fileUpload ->
            editGroupChatUseCase.execute(
                EditGroupChatUseCase.Params(chatId = chatId, avatar = fileUpload.uploadedUrl)
            )
        }
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({}) { error ->
                applyAvatarUrl(currentAvatarUrl)
                handleError(error, R.string.error_group_chat_image_upload_failed)
            }
            .ownedBy(destroyer)
    }

    private fun applyAvatarUrl(avatarUrl: Uri?) {
        updatePartialViewState(Avatar(avatarUrl))
    }

    /**
     * Checks the permission again, since it may change while the dialog is open. The trimmed title
     * is shown before the request; for example, "  Team  " becomes "Team". A failure restores the
     * earlier title.
     */
    private fun onRenameDialogSubmitted(newTitle: String) {
        if (!currentViewState.permissions.canUpdateTitle) return

        dismissDialog()

        val previousTitle = currentViewState.title.data
        val trimmedTitle = newTitle.trim()

        applyTitle(trimmedTitle)
        editGroupChatUseCase.execute(EditGroupChatUseCase.Params(chatId, trimmedTitle))
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({}) { error ->
                applyTitle(previousTitle)
                handleError(error, R.string.error_failed_to_rename_group)
            }
            .ownedBy(destroyer)
    }

    /**
     * Shared by the optimistic update and the rollback.
     */
    private fun applyTitle(title: String) {
        updatePartialViewState(Title(title))
    }

    /**
     * Same optimistic flow as renaming. The trimmed text is sent, and a failure puts back the
     * previous description, which may be null.
     */
    fun onDescriptionEditorSubmitted(newDescription: String) {
        if (!currentViewState.permissions.canUpdateDescription) return

        dismissDialog()

        val previousDescription = currentViewState.description.data
        val trimmedDescription = newDescription.trim()

        applyDescription(trimmedDescription)
        editGroupChatUseCase.execute(
            EditGroupChatUseCase.Params(chatId, description = trimmedDescription)
        )
            .bindLoadingIndicator(actionLoadingIndicator)
            .subscribe({}) { error ->
                applyDescription(previousDescription)
                handleError(error, R.string.error_failed_to_edit_group_chat_description)
            }
            .ownedBy(destroyer)
    }

    /**
     * Empty text becomes null in the view state. For example, "   " is trimmed to "" and shown as
     * no description, while "" is what gets sent.
     */
    private fun applyDescription(description: String?) {
        updatePartialViewState(Description(description?.takeUnlessEmpty()))
    }

}
