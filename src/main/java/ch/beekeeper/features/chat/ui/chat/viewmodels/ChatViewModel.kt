/*
 * View model for a single chat screen. It binds one chat id, watches the repository's message list
 * and republishes it as reversed list items in the view state. It sends messages, paginates, marks
 * messages as read and drives the context menu through injected use cases. Injection runs in init,
 * and initialize must run before any member that reads chatId or the lazy message stream. The
 * handlers share the latest message list for id lookups and hand their subscriptions to destroyer.
 */
package ch.beekeeper.features.chat.ui.chat.viewmodels

import ch.beekeeper.features.chat.R
import android.app.Application

import ch.beekeeper.features.chat.dagger.provideChatComponent
import ch.beekeeper.features.chat.data.ChatRepository
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.events.ChatEvent
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.features.chat.ui.chat.usecases.ChatMetaLookupUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.FetchMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.MarkMessagesAsReadUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.MessageEllipsisButtonClickedUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.RefetchOwnMessagesUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.RemovedFromChatUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.SendMessageUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.UpdateMessagesIfNeededUseCase
import ch.beekeeper.features.chat.ui.chat.usecases.UserTypingUseCase
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewState
import ch.beekeeper.features.chat.ui.chat.viewstate.ChatViewStateReducer
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.features.chat.xmpp.XMPPConnectionMonitor
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.core.data.ObservableWithValue
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty
import ch.beekeeper.sdk.core.utils.extensions.toObservableWithValue
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.PaginationScrollListener
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.MenuItemSelected
import ch.beekeeper.sdk.ui.domains.profiles.usecases.SimpleProfileLookupUseCase
import ch.beekeeper.sdk.ui.utils.ClipboardUtils
import ch.beekeeper.sdk.ui.utils.extensions.toLocalizable
import ch.beekeeper.sdk.ui.utils.extensions.handleError
import ch.beekeeper.sdk.ui.utils.extensions.hideWindow
import ch.beekeeper.sdk.ui.utils.extensions.openLink
import ch.beekeeper.sdk.ui.utils.extensions.showSnackbar
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithDialog
import ch.beekeeper.sdk.ui.viewmodels.WithPagination

import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * Partial states passed to updatePartialViewState are merged by ChatViewStateReducer.
 * WithPagination supplies the scroll callbacks and WithDialog supplies the menu dialog callbacks.
 */
class ChatViewModel(application: Application) : BaseStatefulViewModel<ChatViewState, PartialChatViewState, BaseActivityEvent>(application), WithPagination, WithDialog {

    override val viewStateReducer = ChatViewStateReducer

    /**
     * Set once by initialize. It is lateinit, so reading it earlier, for example through
     * onToolbarClicked, throws.
     */
    private lateinit var chatId: ChatId
    /**
     * Trimmed draft text. An empty value means the send button is hidden, and onViewReloaded
     * restores the draft from here.
     */
    private var messageText = ""

    /**
     * The same mutable map is passed to every toMessageListItems call, so whatever that function
     * stores in it persists across list updates.
     */
    private val messageIdMap = mutableMapOf<String, String>()

    /**
     * Lazy because it reads chatId, which is only valid after initialize. initDataObserver is its
     * first access. Its value is the latest list, which handlers search by id.
     */
    private val messages: ObservableWithValue<List<ChatMessageRealmModel>> by lazy {
        chatRepository.getObservableMessages(chatId).toObservableWithValue()
    }

    /**
     * Kept apart from other subscriptions so each onStart can dispose the previous lookup before
     * starting a new one.
     */
    private var chatMetaLookupDisposable: Disposable? = null

    @Inject
    lateinit var chatMetaLookupUseCase: ChatMetaLookupUseCase

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var fetchMessagesUseCase: FetchMessagesUseCase

    @Inject
    lateinit var markMessagesAsReadUseCase: MarkMessagesAsReadUseCase

    @Inject
    lateinit var messageEllipsisButtonClickedUseCase: MessageEllipsisButtonClickedUseCase

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var refetchOwnMessagesUseCase: RefetchOwnMessagesUseCase

    @Inject
    lateinit var removedFromChatUseCase: RemovedFromChatUseCase

    @Inject
    lateinit var sendMessageUseCase: SendMessageUseCase

    @Inject
    lateinit var simpleProfileLookupUseCase: SimpleProfileLookupUseCase

    @Inject
    lateinit var updateMessagesIfNeededUseCase: UpdateMessagesIfNeededUseCase

    @Inject
    lateinit var userTypingUseCase: UserTypingUseCase

    @Inject
    lateinit var xmppConnectionMonitor: XMPPConnectionMonitor

    init {
        // Must run in init so every lateinit use case is set before initialize or onStart uses it.
        context.provideChatComponent().inject(this)
    }

    /**
     * Starts with an empty list, a blank toolbar, no menu and the send button hidden, which
     * matches the empty messageText.
     */
    override fun initNewViewState() = ChatViewState(
            messages = PartialChatViewState.Messages(data = listOf()),
            toolbar = PartialChatViewState.Toolbar(title = null, subtitle = null, avatar = null),
            sendButton = PartialChatViewState.SendButton(data = SendButtonState.HIDDEN),
            contextMenuDialog = PartialChatViewState.ContextMenuDialog(config = null)
    )

    private val currentUserId get() = preferences.userId

    private fun isGroupChat() = chatId is ChatId.GroupChatId

    /**
     * The button is updated only when emptiness flips, while typing is reported on any change. For
     * example, "" to "h" sets SEND and notifies, "h" to "hi" only notifies, and the same value
     * does nothing.
     */
    private fun setMessageText(value: String) {
        val sendButtonVisibilityChanged = (messageText.isEmpty()) != value.isEmpty()
        val messageChanged = messageText != value
        messageText = value
        if (sendButtonVisibilityChanged) {
            updateSendButtonState(value)
        }
        if (messageChanged) {
            notifyUserTypingUseCase(value)
        }
    }

    /**
     * Calling again with the same id does nothing, while a different id throws. Order matters:
     * chatId is assigned before initDataObserver touches the lazy stream. After the messages
     * update completes, one page of older messages is requested. Failures are only logged.
     */
    fun initialize(chatId: ChatId) {
        if (this::chatId.isInitialized) {
            if (this.chatId != chatId) {
                throw IllegalStateException("Already initialized")
            }
        } else {
            this.chatId = chatId
            initDataObserver()
            // Inside with(destroyer), this refers to destroyer, so logException needs the
            // this@ChatViewModel qualifier.
            with(destroyer) {
                userTypingUseCase.initializeAndStart(chatId = chatId)
                own(userTypingUseCase)
                updateMessagesIfNeededUseCase.execute(UpdateMessagesIfNeededUseCase.Params(chatId = chatId))
                        .subscribe({
                            fetchOlderMessages()
                        }, this@ChatViewModel::logException)
                        .ownedBy(this)
            }
        }
    }

    /**
     * Forwards to the WithPagination implementation. The next two overrides do the same.
     */
    override fun onOverScrolledBottom() {
        super<WithPagination>.onOverScrolledBottom()
    }

    override fun onOverScrolledTop() {
        super<WithPagination>.onOverScrolledTop()
    }

    override fun onScrolledCloseToBottom() {
        // not interested in this event
    }

    override fun onScrollEvent(event: PaginationScrollListener.PaginationEvent) {
        super<WithPagination>.onScrollEvent(event)
    }

    /**
     * Pushes the stored draft back to a recreated view so the typed text is not lost.
     */
    fun onViewReloaded() {
        emitEvent(ChatEvent.SetMessageBarText(messageText))
    }

    /**
     * Refreshes the toolbar on every start, so title, subtitle and avatar pick up changes made
     * while stopped.
     */
    fun onStart() {
        fetchChatMetaInformation()
    }

    fun onStop() {
        // Fire-and-forget: both results are ignored, and the subscription is not handed to
        // destroyer.
        userTypingUseCase.sendPausedStateIfNeeded().subscribe({}, {})
    }

    /**
     * Does nothing while XMPP is disconnected. execute may return null, and then nothing is
     * subscribed. Failures show the load-error message.
     */
    private fun fetchOlderMessages() {
        if (xmppConnectionMonitor.isConnected()) {
            fetchMessagesUseCase.execute(FetchMessagesUseCase.Params(chatId = chatId))?.subscribe({}, {
                handleError(it, R.string.error_failed_to_load_messages)
            })?.ownedBy(destroyer)
        }
    }

    override fun onScrolledCloseToTop() {
        // Scrolling near the top asks for another page through the same path as initialize.
        fetchOlderMessages()
    }

    private fun fetchChatMetaInformation() {
        // Disposes the previous lookup so an older, slower request cannot overwrite the toolbar
        // after a newer one.
        chatMetaLookupDisposable?.dispose()
        chatMetaLookupDisposable = chatMetaLookupUseCase.execute(ChatMetaLookupUseCase.Params(chatId = chatId))
            .subscribe({ chatMeta ->
                updatePartialViewState(PartialChatViewState.Toolbar(chatMeta.title, chatMeta.subtitle, chatMeta.avatar))
            }, this@ChatViewModel::logException)
        // Also owned by destroyer so a pending lookup goes away with the view model.
        chatMetaLookupDisposable?.ownedBy(destroyer)
    }

    /**
     * Subscribes to two streams: message list changes re-render the list, and removal from the
     * chat closes the window and shows a notice.
     */
    private fun initDataObserver() {
        with(destroyer) {
            messages.subscribe(::onMessagesChanged).ownedBy(this)
            removedFromChatUseCase.execute(RemovedFromChatUseCase.Params(chatId = chatId))
                .subscribe {
                    hideWindow()
                    showSnackbar(R.string.message_removed_from_group_chat)
                }
                .ownedBy(this)
        }
    }

    /**
     * Renders immediately with whatever profiles are already known, while the lookup for the
     * distinct sender ids runs in parallel.
     */
    private fun onMessagesChanged(list: List<ChatMessageRealmModel>) {
        fetchUserProfilesIfNeeded(list.mapNotNull { it.senderUserId }.toSet())
        updateMessageListInViewState(list)
    }

    /**
     * When the lookup finishes, it re-renders from messages.value rather than from the list passed
     * in, so newer data is used. A null result from execute leaves nothing to subscribe.
     */
    private fun fetchUserProfilesIfNeeded(userIds: Set<String>) {
        simpleProfileLookupUseCase.execute(params = SimpleProfileLookupUseCase.Params(userIds = userIds))
            ?.subscribe({
                messages.value?.let(::updateMessageListInViewState)
            }, this::logException)?.ownedBy(destroyer)
    }

    /**
     * Item order is the reverse of what toMessageListItems returns. Group chats are flagged so
     * that function can treat them differently.
     */
    private fun updateMessageListInViewState(list: List<ChatMessageRealmModel>) {
        list.toMessageListItems(messageIdMap, currentUserId, simpleProfileLookupUseCase::getProfile, isGroupChat())
                .reversed()
                .let { listItems ->
                    updatePartialViewState(PartialChatViewState.Messages(data = listItems))
                }
    }

    fun onMessageLongPressed(messageId: MessageId) {
        // not implemented yet
    }

    /**
     * An unknown id is ignored. The use case returns a partial state, normally the context menu
     * config, which is applied as is.
     */
    fun onMessageEllipsisButtonClicked(messageId: MessageId) {
        messages.value?.find { it.id == messageId }?.let { message ->
            messageEllipsisButtonClickedUseCase.execute(MessageEllipsisButtonClickedUseCase.Params(message, currentUserId))
                    .let { updatePartialViewState(it) }
        }
    }

    override fun onDialogEvent(event: WithDialog.DialogEvent) {
        when (event) {
            is MenuItemSelected<*, *> -> {
                // Assumes every menu shown here carries the chat's ActionType and a MessageId as
                // dataId.
                val dialogEvent = event.action as MenuDialogConfig.Action<PartialChatViewState.ContextMenuDialog.ActionType, MessageId>
                onContextMenuButtonClicked(dataId = dialogEvent.dataId!!, type = dialogEvent.type)
            }
        }
    }

    /**
     * Clearing the config in the view state is what closes the menu.
     */
    override fun onDialogCancelled() = hideContextMenuDialog()

    private fun onContextMenuButtonClicked(dataId: MessageId, type: PartialChatViewState.ContextMenuDialog.ActionType) {
        // The menu is hidden first, even if the message has since disappeared from the list.
        hideContextMenuDialog()
        messages.value?.find { it.id == dataId }?.let { message ->
            when (type) {
                PartialChatViewState.ContextMenuDialog.ActionType.COPY -> {
                    // Copy requires a body, and message info requires a stanzaId. A missing field
                    // makes the action do nothing.
                    message.body?.let { text ->
                        ClipboardUtils.copyToClipboard(context, text)
                        showSnackbar(StringResLocalizable(R.string.message_text_copied))
                    }
                }
                PartialChatViewState.ContextMenuDialog.ActionType.SHOW_MESSAGE_INFO -> {
                    message.stanzaId?.let { messageStanzaId ->
                        showMessageInfo(chatId, messageStanzaId)
                    }
                }
            }
        }
    }

    private fun showMessageInfo(chatId: ChatId, messageStanzaId: String) {
        // The when covers both ChatId kinds, so the URL depends on whether this is a one-on-one or
        // a group chat.
        openLink(when (chatId) {
            is ChatId.UserChatId -> UrlRepository.oneOnOneChatMessageInfo(chatId.userId, messageStanzaId)
            is ChatId.GroupChatId -> UrlRepository.groupChatMessageInfo(chatId.groupChatId, messageStanzaId)
        })
    }

    private fun hideContextMenuDialog() {
        updatePartialViewState(PartialChatViewState.ContextMenuDialog(config = null))
    }

    private fun notifyUserTypingUseCase(messageText: String) {
        userTypingUseCase.execute(UserTypingUseCase.Params(message = messageText))
    }

    private fun updateSendButtonState(messageText: String) {
        // Empty text maps to HIDDEN and anything else to SEND.
        updatePartialViewState(PartialChatViewState.SendButton(data = messageText.isEmpty().let {
            if (it) {
                SendButtonState.HIDDEN
            } else {
                SendButtonState.SEND
            }
        }))
    }

    /**
     * Positions index into the reversed items in the current view state, inclusive. For example, 2
     * and 4 select items 2, 3 and 4. Only RegularMessage items with a stanzaId are matched back to
     * stored messages by stanzaId, and both the read and the own-message refetch use cases get
     * that same list.
     */
    fun onVisibleMessageRangeChanged(firstPosition: Int, lastPosition: Int) {
        messages.value?.let { messages ->
            currentViewState.messages.data
                    .filterIndexed { index, _ -> index in firstPosition..lastPosition }
                    .mapNotNull { (it as? MessageListItem.RegularMessage)?.messageId?.stanzaId }
                    .mapNotNull { stanzaId -> messages.find { it.stanzaId == stanzaId } }
                    .also { visibleMessages ->
                        markMessagesAsReadUseCase.execute(MarkMessagesAsReadUseCase.Params(chatId = chatId, messages = visibleMessages, currentUserId = currentUserId)).subscribe({}, this::logException).ownedBy(destroyer)
                        refetchOwnMessagesUseCase.execute(RefetchOwnMessagesUseCase.Params(chatId = chatId, messages = visibleMessages, currentUserId = currentUserId)).subscribe({}, this::logException).ownedBy(destroyer)
                    }
        }
    }

    /**
     * Opens the sender's profile. A message with no sender id, or an unknown id, does nothing.
     */
    fun onMessageAvatarClicked(messageId: MessageId) {
        messages.value?.let { messages ->
            messages.find {
                it.id == messageId
            }?.let { message ->
                message.senderUserId?.let { userId ->
                    openLink(UrlRepository.profileUrl(userId))
                }
            }
        }
    }

    fun onToolbarClicked() {
        // The local copy of chatId allows the smart cast in the when, which the var property
        // itself does not allow.
        openLink(when (val chatId = chatId) {
            is ChatId.UserChatId -> UrlRepository.profileUrl(usernameOrId = chatId.userId)
            is ChatId.GroupChatId -> UrlRepository.groupChatDetailsUrl(groupChatId = chatId.groupChatId)
        })
    }

    fun onSendButtonClicked() {
        // The draft is captured, then cleared before the send completes, so a failed send does not
        // restore it. Typing tracking is stopped around clearing and restarted afterwards.
        messageText.takeUnlessEmpty()?.let { messageToSend ->
            userTypingUseCase.stop()
            setMessageText("")
            userTypingUseCase.start()
            // setMessageText only changes state here, so the view's text bar is cleared by a
            // separate event.
            emitEvent(ChatEvent.SetMessageBarText(text = ""))
            // A successful send scrolls to the newest message. Failures go to handleError.
            sendMessageUseCase.execute(SendMessageUseCase.Params(chatId = chatId, body = messageToSend)).subscribe({
                emitEvent(ChatEvent.ScrollToBottom)
            }, {
                handleError(it)
            }).ownedBy(destroyer)
        }
    }

    fun onMessageTextChanged(text: String) {
        // Trimming means whitespace-only input counts as empty and keeps the send button hidden.
        setMessageText(text.trim().toString())
    }

    fun onSelectPhotoButtonClicked() {
        // not implemented yet
        showSnackbar("Not yet implemented".toLocalizable())
    }

}
