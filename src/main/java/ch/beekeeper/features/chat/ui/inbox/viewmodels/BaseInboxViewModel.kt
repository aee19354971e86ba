/*
 * Drives an inbox screen by turning a repository stream of inbox rows into UI items and pushing
 * them into the view state as partial updates, which InboxViewStateReducer folds together. Each
 * new list of rows starts lookups for missing profiles and group chats. When a lookup finishes,
 * the list is rebuilt from the latest cached rows. A local set of selected chat ids controls
 * selection mode and the toolbar actions. Archive, mute and read actions take that selection and
 * clear it before calling their use cases. Fetching goes through fetchInboxUseCase, started by the
 * subclass's shouldUpdate signal, by scrolling and by onStart, and a shared loading indicator
 * feeds the view state.
 */
package ch.beekeeper.features.chat.ui.inbox.viewmodels

import android.app.Application
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.data.getGroupChatIds
import ch.beekeeper.features.chat.data.getUserIds
import ch.beekeeper.features.chat.data.models.GroupChat
import ch.beekeeper.features.chat.ui.inbox.events.InboxEvent
import ch.beekeeper.features.chat.ui.inbox.models.InboxItem
import ch.beekeeper.features.chat.ui.inbox.models.ToolbarActions
import ch.beekeeper.features.chat.ui.inbox.usecases.ArchiveUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.FetchInboxUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.GroupChatLookupUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.MarkAsReadUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.MuteUseCase
import ch.beekeeper.features.chat.ui.inbox.usecases.UpdateInboxIfNeededUseCase
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxViewState
import ch.beekeeper.features.chat.ui.inbox.viewstate.InboxViewStateReducer
import ch.beekeeper.features.chat.ui.inbox.viewstate.PartialInboxViewState
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.domains.profiles.localizableName
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.handleError
import ch.beekeeper.sdk.ui.utils.extensions.openLink
import ch.beekeeper.sdk.ui.utils.extensions.showSnackbar
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.utils.localization.PluralsResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithPagination
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import me.sargunvohra.lib.ktunits.TimeValue
import javax.inject.Inject

/**
 * Subclasses supply the row stream, the fetch use case and the update trigger, and may turn on
 * archive or unarchive through canArchive and canUnarchive.
 */
abstract class BaseInboxViewModel(
    application: Application
) : BaseStatefulViewModel<InboxViewState, PartialInboxViewState, InboxEvent>(application), WithPagination {

    /**
     * The lateinit fields below are set by the inject call in init, so property initializers,
     * which run before it, must not read them.
     */
    @Inject
    lateinit var archiveUseCase: ArchiveUseCase

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var groupChatLookupUseCase: GroupChatLookupUseCase

    @Inject
    lateinit var markAsReadUseCase: MarkAsReadUseCase

    @Inject
    lateinit var muteUseCase: MuteUseCase

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var simpleProfileLookupUseCase: SimpleProfileLookupUseCase

    @Inject
    lateinit var updateInboxIfNeededUseCase: UpdateInboxIfNeededUseCase

    /**
     * Used by every fetch, and its end-reached flag is reset on start and on over-scroll.
     */
    protected abstract val fetchInboxUseCase: FetchInboxUseCase

    /**
     * Shared by inbox fetches and the archive, mute and read actions; each change becomes a
     * Loading partial state.
     */
    private val loadingIndicator = LoadingIndicator()

    // Lazy so that subclasses are fully constructed before the repository query is created
    private val inboxItems by lazy { initInboxItemsFromRepository().toObservableWithValue() }
    /**
     * A non-empty set means selection mode. transformModels reads it to flag each item as
     * selected.
     */
    private val selectedChatIds = mutableSetOf<ChatId>()

    private val currentUserId get() = preferences.userId
    private val isInSelectionMode get() = selectedChatIds.isNotEmpty()

    /**
     * Injection must come before initDataObserver, because the observers use the injected use
     * cases and preferences.
     */
    init {
        provideChatComponent(context).inject(this)
        initDataObserver()
    }

    override val viewStateReducer get() = InboxViewStateReducer

    /**
     * All three subscriptions are owned by destroyer, so they end with it.
     */
    protected fun initDataObserver() {
        inboxItems.subscribe { newInboxItems ->
            onInboxItemsChanged(newInboxItems)
        }.ownedBy(destroyer)

        loadingIndicator.onChanged
            .subscribe {
                setLoading(it)
            }.ownedBy(destroyer)

        // A Maybe emits at most once, so this starts at most one fetch, and the emission is
        // handled on the main thread.
        shouldUpdate()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                updateInbox()
            }.ownedBy(destroyer)
    }

    private fun setLoading(loading: Boolean) {
        updatePartialViewState(PartialInboxViewState.Loading(loading))
    }

    /**
     * Starts from the latest cached rows if the stream has a value, otherwise from an empty list.
     * A null toolbar means no selection mode.
     */
    override fun initNewViewState() = InboxViewState(
        loading = PartialInboxViewState.Loading(false),
        inboxItems = PartialInboxViewState.InboxItems(inboxItems.value?.transformModels().orEmpty()),
        toolbarActions = PartialInboxViewState.ToolbarActions(null)
    )

    protected abstract fun initInboxItemsFromRepository(): Observable<List<InboxItemRealmModel>>
    protected abstract fun shouldUpdate(): Maybe<Unit>

    /**
     * The lookups are started first, then the list renders at once with what is cached. Rows whose
     * profile or group chat is still missing show "-" until a lookup completes and renders again.
     */
    private fun onInboxItemsChanged(newInboxItems: List<InboxItemRealmModel>) {
        requestMissingProfiles(newInboxItems.getUserIds())
        requestMissingGroupChats(newInboxItems.getGroupChatIds())

        updatePartialViewState(
            PartialInboxViewState.InboxItems(newInboxItems.transformModels())
        )
    }

    /**
     * When execute returns null, nothing is subscribed. On success the list renders again from the
     * latest rows. Errors are only logged.
     */
    private fun requestMissingProfiles(userIds: Set<String>) {
        simpleProfileLookupUseCase
            .execute(SimpleProfileLookupUseCase.Params(userIds))
            ?.subscribe(
                { updateInboxItemsInViewState() },
                { logException(it) }
            )?.ownedBy(destroyer)
    }

    private fun requestMissingGroupChats(groupChatIds: Set<String>) {
        groupChatLookupUseCase
            .execute(GroupChatLookupUseCase.Params(groupChatIds))
            ?.subscribe(
                { updateInboxItemsInViewState() },
                { logException(it) }
            )?.ownedBy(destroyer)
    }

    /**
     * Reads the stream's current value rather than a passed list, so a lookup that finishes after
     * a newer emission renders the newer rows.
     */
    private fun updateInboxItemsInViewState() = updatePartialViewState(
        PartialInboxViewState.InboxItems(inboxItems.value.orEmpty().transformModels())
    )

    /**
     * For each row, resolves the profile by userId, the group chat by groupChatId and the sender
     * profile by messageSenderUserId, using only what the lookup use cases already hold.
     */
    private fun List<InboxItemRealmModel>.transformModels() = map { model ->
        val profile = model.userId?.let {
            simpleProfileLookupUseCase.getProfile(it)
        }

        val groupChat = model.groupChatId?.let {
            groupChatLookupUseCase.getGroupChat(it)
        }

        model.toInboxItem(
            currentUserId = currentUserId,
            title = groupChat.getTitle(profile),
            avatarUrl = groupChat.getAvatar(profile),
            senderName = model.messageSenderUserId
                ?.let { simpleProfileLookupUseCase.getProfile(it) }
                .getSenderName(),
            isSelected = selectedChatIds.contains(model.chatId)
        )
    }

    /**
     * Order of preference: group chat title, then profile name, then "-". A group row whose chat
     * is not cached yet and that has no userId gets "-".
     */
    private fun GroupChat?.getTitle(profile: SimpleProfileRealmModel?) = when {
        this != null -> title.toLocalizable()
        profile != null -> profile.localizableName
        else -> "-".toLocalizable()
    }

    /**
     * The group chat avatar wins when present. Otherwise the profile's avatar is used unless that
     * profile is deleted, which gives null.
     */
    private fun GroupChat?.getAvatar(profile: SimpleProfileRealmModel?) = this?.avatarUrl
        ?: profile?.takeIf { !it.isDeleted }?.avatarUrl

    private fun SimpleProfileRealmModel?.getSenderName(): Localizable =
        this?.localizableName ?: "-".toLocalizable()

    /**
     * A null from execute means no request is made. Fetch errors are logged, not shown to the
     * user.
     */
    private fun updateInbox() {
        fetchInboxUseCase.execute()
            ?.bindLoadingIndicator(loadingIndicator)
            ?.subscribe(
                { logDebug("Finished updating inbox") },
                { logException(it) }
            )?.ownedBy(destroyer)
    }

    /**
     * In selection mode a tap only toggles the item. Otherwise the chat is looked up among the
     * rendered items and its chatUrl is opened; an unknown id does nothing.
     */
    fun onInboxItemClicked(chatId: ChatId) {
        if (isInSelectionMode) {
            toggleSelection(chatId)
        } else getChatById(chatId)?.let {
            openLink(it.chatUrl)
        }
    }

    /**
     * Works in any mode, so the first long press enters selection mode.
     */
    fun onInboxItemLongPressed(chatId: ChatId) = toggleSelection(chatId)

    /**
     * Removing the last selected id leaves selection mode, and the toolbar actions become null.
     */
    private fun toggleSelection(chatId: ChatId) {
        if (selectedChatIds.contains(chatId)) {
            selectedChatIds.remove(chatId)
        } else {
            selectedChatIds.add(chatId)
        }

        updateViewStateWithSelection()
    }

    /**
     * Searches the rendered view state, not the repository rows.
     */
    private fun getChatById(chatId: ChatId) =
        currentViewState.inboxItems?.data?.firstOrNull { it.chatId == chatId }

    /**
     * Rebuilds every item so the isSelected flags are current, then derives the actions from the
     * selected items only. Example: one muted and one unmuted group chat selected leaves both mute
     * and unmute off.
     */
    private fun updateViewStateWithSelection() {
        val inboxItems = inboxItems.value.orEmpty().transformModels()
        val selectedItems = inboxItems.filter { it.isSelected }

        updatePartialViewState(
            PartialInboxViewState.ToolbarActions(
                if (isInSelectionMode) {
                    ToolbarActions(
                        archive = canArchive(),
                        unarchive = canUnarchive(),
                        mute = selectedItems.canMute(),
                        unmute = selectedItems.canUnmute(),
                        markAsRead = selectedItems.canMarkAsRead(),
                        markAsUnread = selectedItems.canMarkAsUnread()
                    )
                } else null
            ),
            PartialInboxViewState.InboxItems(inboxItems)
        )
    }

    /**
     * Off by default; subclasses turn these on.
     */
    protected open fun canArchive() = false
    protected open fun canUnarchive() = false

    fun onArchiveButtonClicked() {
        archiveChats(archive = true)
    }

    fun onUnarchiveButtonClicked() {
        archiveChats(archive = false)
    }

    /**
     * The selection is taken and cleared before the request, so the UI leaves selection mode at
     * once. The snackbar plural uses the number of ids taken, e.g. 3. Unlike fetch errors,
     * failures go through handleError.
     */
    private fun archiveChats(archive: Boolean) {
        val chatIds = clearSelection()

        archiveUseCase
            .execute(ArchiveUseCase.Params(archive, chatIds))
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    showSnackbar(
                        PluralsResLocalizable(
                            pluralsRes = if (archive) R.plurals.message_conversations_archived else R.plurals.message_conversations_unarchived,
                            quantity = chatIds.size
                        )
                    )
                },
                { handleError(it) }
            ).ownedBy(destroyer)
    }

    /**
     * This only asks the view to show mute durations; the mute itself happens in
     * onMuteOptionSelected.
     */
    fun onMuteButtonClicked() {
        emitEvent(InboxEvent.ShowMuteOptions)
    }

    fun onUnmuteClicked() {
        muteChats(mutedFor = null)
    }

    fun onMuteOptionSelected(mutedFor: TimeValue) = muteChats(mutedFor)

    /**
     * A null duration means unmute, and that null also picks the snackbar text.
     */
    private fun muteChats(mutedFor: TimeValue?) {
        val chatIds = clearSelection()

        muteUseCase
            .execute(MuteUseCase.Params(mutedFor, chatIds))
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    showSnackbar(
                        PluralsResLocalizable(
                            pluralsRes = if (mutedFor != null) R.plurals.message_chats_muted else R.plurals.message_chats_unmuted,
                            quantity = chatIds.size
                        )
                    )
                },
                { handleError(it) }
            ).ownedBy(destroyer)
    }

    fun onMarkAsReadButtonClicked() {
        markChatsAsRead(true)
    }

    fun onMarkAsUnreadButtonClicked() {
        markChatsAsRead(false)
    }

    /**
     * read = true marks as read, false as unread. Selection handling and the snackbar count work
     * as in archiveChats.
     */
    private fun markChatsAsRead(read: Boolean) {
        val chatIds = clearSelection()

        markAsReadUseCase
            .execute(MarkAsReadUseCase.Params(read, chatIds))
            .bindLoadingIndicator(loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    showSnackbar(
                        PluralsResLocalizable(
                            pluralsRes = if (read) R.plurals.message_conversations_marked_as_read else R.plurals.message_conversations_marked_as_unread,
                            quantity = chatIds.size
                        )
                    )
                },
                { handleError(it) }
            ).ownedBy(destroyer)
    }

    /**
     * Copies the set before clearing it, so the returned ids survive the clear.
     */
    private fun clearSelection(): Collection<ChatId> {
        val chatIds = selectedChatIds.toSet()

        selectedChatIds.clear()
        updateViewStateWithSelection()

        return chatIds
    }

    /**
     * Same reset as clearSelection, but the ids are dropped.
     */
    fun onToolbarDisabled() {
        selectedChatIds.clear()
        updateViewStateWithSelection()
    }

    /**
     * Fetches the next page; once the fetch use case has reached the end, only a reset allows
     * another fetch.
     */
    override fun onScrolledCloseToBottom() = updateInbox()

    /**
     * Over-scrolling clears the end-reached flag so the fetch is tried again.
     */
    override fun onOverScrolledBottom() {
        fetchInboxUseCase.resetEndReached()
        updateInbox()
    }

    /**
     * Resets the fetch and group chat lookup state, then replays the latest rows so the lookups
     * run again and the list renders again.
     */
    fun onStart() {
        fetchInboxUseCase.resetEndReached()
        groupChatLookupUseCase.reset()

        inboxItems.value?.let {
            onInboxItemsChanged(it)
        }
    }

    companion object {
        /**
         * all returns true on an empty list. Otherwise every selected item must be an unmuted
         * group chat.
         */
        private fun List<InboxItem>.canMute() = all { it.isGroupChat() && !it.isMuted() }
        private fun List<InboxItem>.canUnmute() = all { it.isGroupChat() && it.isMuted() }
        /**
         * A selection that mixes read and unread items turns off both read actions.
         */
        private fun List<InboxItem>.canMarkAsRead() = all { it.isUnread() }
        private fun List<InboxItem>.canMarkAsUnread() = all { !it.isUnread() }
    }
}
