/*
 * Shows one chat conversation. It loads the conversation and, when the conversation names another
 * user, that user's profile. It pages messages into a reversed RecyclerView, sends text, images,
 * files and addon messages, and plays voice recordings. Subscriptions and helpers are handed to
 * the restarter, the viewRestarter or the destroyer, which decide when they run and when they end.
 * Each conversation update drives the title, menu, unread marker, profile loading and the one-time
 * scroll to the initial message, and the activity finishes if a loaded conversation disappears.
 * Voice playback runs in a loop: adapter events go to the view model, its events drive
 * AudioFileManager, and AudioFileManager events go back to the view model.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.analytics.domains.trackCallChatButtonClicked
import ch.beekeeper.sdk.core.analytics.domains.trackChatOpened
import ch.beekeeper.sdk.core.analytics.domains.trackChatSessionCompletedWithConversation
import ch.beekeeper.sdk.core.analytics.domains.trackConversationJumpToBottomButtonClicked
import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingPlaybackComplete
import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingPlaybackPaused
import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingPlaybackSeekTo
import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingPlaybackStarted
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.database.DraftsDatabase
import ch.beekeeper.sdk.core.dto.TypingNotification
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.model.addons.NextMessageParametersAddon
import ch.beekeeper.sdk.core.services.realtime.RealTimePresenceConnection
import ch.beekeeper.sdk.core.utils.AddonUtils
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.UrlRepository
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.activities.ConversationActivity
import ch.beekeeper.sdk.ui.activities.FileConfirmationActivity
import ch.beekeeper.sdk.ui.activities.GroupConversationDetailsActivity
import ch.beekeeper.sdk.ui.activities.UserSelectorActivity
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.adapters.messages.MessagesAdapter
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.EndlessScrollListener
import ch.beekeeper.sdk.ui.adapters.scrolllisteners.MessageReadObserver
import ch.beekeeper.sdk.ui.addons.inputoptions.AddonManager
import ch.beekeeper.sdk.ui.controllers.ConversationController
import ch.beekeeper.sdk.ui.controllers.DataIteratorWithLoadingIndicator
import ch.beekeeper.sdk.ui.controllers.MessageController
import ch.beekeeper.sdk.ui.controllers.ProfileController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.customviews.MessageBarView
import ch.beekeeper.sdk.ui.customviews.ScrollToBottomView
import ch.beekeeper.sdk.ui.customviews.ThemedSmoothProgressBar
import ch.beekeeper.sdk.ui.customviews.TypingNotificationsView
import ch.beekeeper.sdk.ui.customviews.VoiceRecordingView
import ch.beekeeper.sdk.ui.dto.RawMessage
import ch.beekeeper.sdk.ui.dto.VoiceRecordingPlaybackState
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationDTO
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.utils.DataLoader
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.sdk.ui.utils.LoadingIndicator
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.PhoneUtils
import ch.beekeeper.sdk.ui.utils.SnackbarUtil
import ch.beekeeper.sdk.ui.utils.TypingNotificationsManager
import ch.beekeeper.sdk.ui.utils.audio.AudioFileManager
import ch.beekeeper.sdk.ui.utils.audio.PlaybackState
import ch.beekeeper.sdk.ui.utils.audio.events.AudioLoadFailedEvent
import ch.beekeeper.sdk.ui.utils.audio.events.AudioLoadedEvent
import ch.beekeeper.sdk.ui.utils.audio.events.PlaybackCompleteEvent
import ch.beekeeper.sdk.ui.utils.audio.events.PlaybackProgressChangedEvent
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgumentWithTransformation
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.firstVisiblePosition
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.extensions.setDuration
import ch.beekeeper.sdk.ui.utils.extensions.setStartDelay
import ch.beekeeper.sdk.ui.utils.extensions.isVisible
import ch.beekeeper.sdk.ui.utils.intent.FilePickerIntent
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil.attach
import ch.beekeeper.sdk.ui.viewmodels.ConversationViewModel
import ch.beekeeper.sdk.ui.viewmodels.WithVoiceRecordings.ConversationViewModelEvent
import ch.beekeeper.sdk.ui.viewmodels.WithVoiceRecordings.VoiceRecordingChangedEvent
import ch.beekeeper.sdk.ui.viewmodels.WithVoiceRecordings.VoiceRecordingPlayStateChangedEvent
import ch.beekeeper.sdk.ui.viewmodels.WithVoiceRecordings.VoiceRecordingSeekToEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotterknife.bindView
import me.sargunvohra.lib.ktunits.milliseconds
import me.sargunvohra.lib.ktunits.minutes

/**
 * Created through Builder, which fills the arguments that the delegated properties below read.
 * onAttach must run before onCreate, because the typing connection it creates is dereferenced with
 * !! in initTypingNotifications.
 */
class ConversationFragment : BaseFragment() {
    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    @Inject
    lateinit var drafts: DraftsDatabase

    val conversationId: Int by bindArgument(ARG_CONVERSATION_ID)
    /**
     * Builder stores a missing message id as 0, and this transformation turns 0 back into null.
     * For example, Builder(7, null) writes 0 and initialMessageId then reads null, so a message id
     * of 0 is never treated as a target.
     */
    private val initialMessageId: Int? by bindOptionalArgumentWithTransformation<Int?, Int>(ARG_MESSAGE_ID) { it.takeIf { it != 0 } }
    private val initialText: String? by bindOptionalArgument(ARG_TEXT)
    /**
     * Files handed in at creation; sendInitialFiles offers them for confirmation only when the
     * view is created without the activity being recreated.
     */
    private val fileUris: ArrayList<Uri>? by bindOptionalArgument(ARG_FILE_URIS)

    /**
     * Controllers are built on first use from context!!, so touching them before the fragment is
     * attached throws; the destroyer owns each one.
     */
    private val userController: UserController by lazy { destroyer.own(UserController(context!!)) }
    val conversationController: ConversationController by lazy { destroyer.own(ConversationController(context!!)) }
    val profileController: ProfileController by lazy { destroyer.own(ProfileController(context!!)) }
    /**
     * Receives the conversation id and the optional initial message id, which the paging below
     * starts from.
     */
    private val messageController: MessageController by lazy {
        destroyer.own(MessageController(context!!, conversationId, initialMessageId))
    }

    /**
     * Its attach callbacks (onConversationUpdated, typing channel setup) run as the conversation
     * data changes.
     */
    private val conversationData: SingleItemData<Conversation> by lazy { conversationController.getConversation(conversationId) }
    private val messages: ListData<Message> by lazy { messageController.getMessages() }

    private val currentUserData: SingleItemData<User> by lazy { userController.currentUser }
    /**
     * Filled by setupProfile once the conversation has a userId. While it stays empty, the call
     * button is neither visible nor enabled.
     */
    val profileData = SingleItemWrapper<Profile>()

    private lateinit var adapter: MessagesAdapter
    private lateinit var profileDataLoader: DataLoader
    private lateinit var addonManager: AddonManager
    private var typingNotificationsConnection: RealTimePresenceConnection? = null

    /**
     * Set the first time a non-null conversation arrives. After that, a null conversation means it
     * vanished, and the activity finishes.
     */
    private var conversationInitialized = false
    /**
     * Keeps scrollToInitialMessage to a single successful scroll, so later data updates don't move
     * the list back.
     */
    private var scrolledToInitialMessage = false

    /**
     * lazy takes TypingManagerFactory as its initializer, so the manager is created on first use
     * and handed to the destroyer.
     */
    private val typingNotificationsManager: TypingNotificationsManager by lazy(TypingManagerFactory(this))
    /**
     * Needs both adapter (set in onCreate) and layoutManager (set in initMessageList), so it must
     * not be read before the view exists.
     */
    private val messageReadObserver: MessageReadObserver by lazy { destroyer.own(MessageReadObserver(adapter, layoutManager)) }
    private val audioFileManager: AudioFileManager by lazy { destroyer.own(AudioFileManager(context!!)) }
    private val viewModel: ConversationViewModel by bindViewModelOf(ConversationViewModel::class.java)

    private val progressView: ThemedSmoothProgressBar by bindView(R.id.beekeeper_messages_progress)
    private val messageListView: RecyclerView by bindView(R.id.beekeeper_messages_list)
    private val dateView: TextView by bindView(R.id.beekeeper_message_date)
    private val messageBarView: MessageBarView by bindView(R.id.beekeeper_messages_messagebar)
    private val loadingView: View by bindView(R.id.beekeeper_loading)
    private val typingNotificationsView: TypingNotificationsView by bindView(R.id.typing_notifications)
    private val scrollToBottomButton: ScrollToBottomView by bindView(R.id.scroll_to_bottom)

    /**
     * Pages messages in both directions. The three indicators let the whole list, the next-page
     * footer and the prev-page header show loading separately.
     */
    private val iterator: DataIteratorWithLoadingIndicator<Message> by lazy {
        DataIteratorWithLoadingIndicator(messageController, messageController.getMessages(), loadingIndicator, nextLoadingIndicator, prevLoadingIndicator)
    }
    private val nextLoadingIndicator = LoadingIndicator()
    private val prevLoadingIndicator = LoadingIndicator()

    private lateinit var layoutManager: LinearLayoutManager

    private val permissionManager = PermissionManager()

    /**
     * False while the conversation isn't loaded or lacks the feature.
     */
    private val isMessageReceiptsEnabled: Boolean
        get() {
            val conversation = conversationData.item
            return conversation?.features?.messageReceiptsFeature?.isEnabled ?: false
        }

    /**
     * Same null rule; it gates both sending typing states and showing received ones.
     */
    private val isTypingNotificationsEnabled: Boolean
        get() {
            val conversation = conversationData.item
            return conversation?.features?.typingNotificationsFeature?.isEnabled ?: false
        }

    /**
     * Group, campaign and survey conversations show sender names. Any other conversation, or one
     * not yet loaded, gives false.
     */
    private val isShowSenderNames: Boolean
        get() = conversationData.item?.isGroup == true || conversationData.item?.isCampaign == true || conversationData.item?.isSurvey == true

    override val layoutResource: Int
        get() = R.layout.conversation_fragment

    /**
     * Order matters: the adapter must exist before the listeners below use it, and
     * initTypingNotifications relies on onAttach having already created the connection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter is registered with both the restarter and the destroyer.
        adapter = destroyer.own(restarter.own(MessagesAdapter(context!!, glide, conversationData, messageController, conversationController)))

        setupPushNotificationFilter()
        setupDataLoading()
        setupMessageSending()

        // Covers a conversation already present at creation. onConversationUpdated calls this
        // again for later loads, but the marker is set only once.
        initUnreadMarker()

        restarter.own(permissionManager.permissionResponses.attach(::handlePermissionsResponse))

        restarter.own(conversationData.attach { onConversationUpdated() })
        // The initial-message scroll is retried on each message list change, because the target's
        // position exists only after its page has loaded.
        restarter.own(messages.attach { scrollToInitialMessage() })
        restarter.own(profileData.attach { invalidateOptionsMenu() })

        // When a prev page arrives, the read observer checks the visible messages at once instead
        // of waiting for the next scroll.
        iterator.onPrev {
            messageReadObserver.checkNow()
        }

        // After a next page loads while prev pages still exist, the last page is preloaded in the
        // background, with errors ignored. onScrollToBottomButtonClicked can then switch to it.
        iterator.onNext {
            if (iterator.hasPrev()) {
                messageController.preloadLastPage().subscribe({}, {}).ownedBy(destroyer)
            }
            messageReadObserver.checkNow()
        }

        // After any next-page load, the adapter's unread marker is frozen.
        iterator.onNext {
            adapter.unreadMarkerFrozen = true
        }

        // The drafts database is handed to the destroyer as well.
        destroyer.own(drafts)

        initTypingNotifications()
        initAudio()
    }

    /**
     * Only granted responses continue. Code 1 opens the image picker, code 2 opens the file picker
     * if file upload is enabled, and any other code, such as 3 for the microphone, does nothing
     * here.
     */
    private fun handlePermissionsResponse(response: PermissionManager.PermissionsResponse) {
        if (!response.isGranted) {
            return
        }

        when (response.requestCode) {
            PERMISSION_REQUEST_SELECT_IMAGE -> openImagePicker()
            PERMISSION_REQUEST_SELECT_ATTACHMENT -> {
                if (preferences.featureFlags.isFileUploadInChatEnabled()) {
                    openFileUploadPicker()
                }
            }
        }
    }

    /**
     * The channel is reconfigured on every conversation update, so credentials that arrive later
     * are still applied.
     */
    private fun initTypingNotifications() {
        restarter.own(conversationData.attach {
            updateTypingNotificationsConnection()
        })

        restarter.own(typingNotificationsConnection!!.realTimeItems.attach {
            // Incoming items are passed on only while the feature is enabled and the item is a
            // TypingNotification.
            if (isTypingNotificationsEnabled && it is TypingNotification) {
                typingNotificationsManager.onReceiveNotification(it)
            }
        })

        restarter.own(typingNotificationsManager.getTypingNotifications().attach {
            typingNotificationsView.displayNotifications(it)
        })
    }

    /**
     * Two loops run here. View model events reach InitAudioEvents on the emitting thread, because
     * doOnNext comes before observeOn, and only afterwards is the adapter updated on the main
     * thread. AudioFileManager events are relayed back to the view model on the main thread.
     */
    private fun initAudio() {
        viewModel.events
            .doOnNext(InitAudioEvents(this))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Rebuilt from the view model and the player on every event, so each bound
                // recording view sees the same URL, state, position and percentage.
                adapter.voiceRecordingState = VoiceRecordingPlaybackState(viewModel.currentVoiceRecordingUrl,
                        viewModel.currentVoiceRecordingState, audioFileManager.currentPosition, viewModel.currentVoiceRecordingPlaybackPercentage)
            }, { logException(it) }).ownedBy(destroyer)

        audioFileManager.events.observeOn(AndroidSchedulers.mainThread()).subscribe({
            when(it){
                is AudioLoadedEvent -> {
                    viewModel.onVoiceRecordingLoaded()
                }
                is AudioLoadFailedEvent -> {
                    showSnackbar(R.string.error_failed_to_load_voice_recording)
                    viewModel.onVoiceRecordingLoadFailed()
                }
                is PlaybackProgressChangedEvent -> {
                    viewModel.onPlaybackProgressChanged(it.percentage)
                }
                is PlaybackCompleteEvent -> {
                    // Completion is tracked with the media duration before the view model is told.
                    analytics.trackVoiceRecordingPlaybackComplete(audioFileManager.mediaDuration)
                    viewModel.onPlaybackComplete()
                }
            }
        }, { logException(it) }).ownedBy(destroyer)
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses whenever the fragment leaves the foreground.
        viewModel.pausePlayback()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The connection exists only between attach and detach; code running while detached finds
        // it null.
        typingNotificationsConnection = RealTimePresenceConnection(context)
    }

    override fun onDetach() {
        super.onDetach()
        typingNotificationsConnection?.destroy()
        typingNotificationsConnection = null
    }

    private fun updateTypingNotificationsConnection() {
        // Configures the channel only when a connection exists, the feature is enabled and
        // credentials are present; otherwise this does nothing.
        if (typingNotificationsConnection != null && isTypingNotificationsEnabled) {
            conversationData.item?.features?.typingNotificationsFeature?.channelCredentials?.also {
                typingNotificationsConnection?.setChannelConfiguration(it.channelName, it.key)
            }
        }
    }

    /**
     * The filter returns false for a notification whose URI path equals this conversation's legacy
     * chat URL. The Restartable registers the filter on start and unregisters it on stop.
     */
    private fun setupPushNotificationFilter() {
        // If the message is already displayed in the conversation,
        // ignore the push notification.
        val pushNotificationFilter: (PushNotificationDTO) -> Boolean = {
            it.uri?.path != UrlRepository.legacyChatUrl(conversationId).toString()
        }

        restarter.own(object : Restartable {
            override fun start() = pushNotificationHandler.registerFilter(pushNotificationFilter)
            override fun stop() = pushNotificationHandler.unregisterFilter(pushNotificationFilter)
        })
    }

    private fun setupDataLoading() {
        setupConversationLoading()
        setupProfileLoading()
    }

    private fun setupConversationLoading() {
        // SetupConversationLoading is the loader's (Int) -> Completable callback, and its Int
        // reaches loadConversation as retryCount.
        restarter.own(DataLoader(context!!, SetupConversationLoading(this)))
    }

    internal fun loadConversation(retryCount: Int): Completable {
        return conversationController.update(conversationData)
                .doOnError {
                    // Errors are reported only on the first attempt and never for not-found. For
                    // example, a network failure at retryCount 0 shows an error, the same failure
                    // at 1 stays silent, and a not-found at 0 stays silent.
                    if (retryCount == 0 && (it !is BeekeeperServiceException || !it.isNotFoundError))
                        errorHandler.handle(it, R.string.error_failed_to_load_messages)
                }
    }

    /**
     * Runs on every conversation update but loads only once: it needs a userId and an empty
     * profileData. A conversation without a userId never loads a profile.
     */
    private fun setupProfile() {
        val otherUserId = conversationData.item?.userId
        if (otherUserId != null && !profileData.hasItem()) {
            profileData.setData(profileController.getProfile(otherUserId, false))
            profileDataLoader.load()
        }
    }

    private fun setupProfileLoading() {
        // Kept in a field because setupProfile starts it on demand.
        profileDataLoader = DataLoader(context!!, SetupProfileLoading(this))
        restarter.own(profileDataLoader)
    }

    internal fun loadProfile(): Completable {
        // Shows the fragment's loading indicator while the profile updates.
        return profileController.update(profileData).bindLoadingIndicator(loadingIndicator)
    }

    private fun setupMessageSending() {
        // Each tick of the 10-second interval calls startMessageSendingService for as long as the
        // restarter keeps this subscription.
        restarter.own(Observable.interval(10, TimeUnit.SECONDS).attach {
            messageController.startMessageSendingService()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initMessageList sets layoutManager, which the scroll code needs. initMessageBox must run
        // before applyInitialMessage writes into the bar.
        initMessageList()
        initMessageBox()
        initScrollToBottomButton()

        destroyer.own(progressView.attachLoadingIndicator(loadingIndicator))
        destroyer.own(messageBarView)

        viewRestarter.own(adapter.events.attach(this::handleMessageEvent))

        applyInitialMessage()

        // Skipped when the activity is recreated, so shared files are not offered a second time
        // after a configuration change.
        if (!(activity as BaseActivity).isRecreated) {
            sendInitialFiles()
        }
    }

    private fun handleMessageEvent(event: Any) {
        if (event is VoiceRecordingView.VoiceRecordingPlayEvent) {
            // Play taps toggle playback and seeks move it. The view model then emits events that
            // InitAudioEvents turns into player calls.
            viewModel.togglePlayState(event.url, event.messageUUID)
        } else if (event is VoiceRecordingView.VoiceRecordingSeekEvent) {
            viewModel.seekTo(event.url, event.percentage, event.messageUUID)
        }
    }

    private fun applyInitialMessage() {
        // A non-empty initial text takes precedence over the saved draft. For example, an initial
        // text of "" or null falls back to this conversation's draft.
        val text = initialText?.takeIf { it.isNotEmpty() } ?: drafts.getDraft(DRAFT_TYPE, conversationId)
        messageBarView.message = text
    }

    private fun sendInitialFiles() {
        if (!fileUris.isNullOrEmpty()) {
            // With both photo and file upload switched off, nothing is offered and a snackbar
            // explains why.
            if (isSharingDisabled) {
                showSnackbar(R.string.message_sharing_files_in_chat_disabled)
                return
            }

            FileConfirmationActivity.IntentBuilder(context!!, fileUris!!)
                    .subtitle(conversationData.item?.name)
                    .avatarUrl(conversationData.item?.avatar)
                    .startActivity(this, REQUEST_CONFIRM_FILE_SENDING)
        }
    }

    /**
     * True only when both the photo upload flag and the file upload flag are off.
     */
    private val isSharingDisabled: Boolean
        get() = !preferences.featureFlags.isPhotoUploadInChatEnabled() && !preferences.featureFlags.isFileUploadInChatEnabled()

    private fun initMessageList() {
        // reverseLayout lays out adapter position 0 at the bottom. That is why the scroll code
        // below treats small first-visible positions as being near the bottom and the last visible
        // position as the top row.
        layoutManager = NPALinearLayoutManager(context!!).apply {
            reverseLayout = true
        }

        messageListView.apply {
            layoutManager = this@ConversationFragment.layoutManager
            adapter = this@ConversationFragment.adapter
        }

        initFloatingDate()
        initInfiniteScroll()
        initMessageReadObserver()
    }

    private fun createLoadingView(root: ViewGroup): View =
        layoutInflater.inflate(R.layout.loading_list_item, root, false)

    private fun initFloatingDate() {
        dateView.visibility = View.INVISIBLE

        restarter.own(messageListView.attach(object : RecyclerView.OnScrollListener() {

            // The setter reacts only to changes. A non-empty date slides the label in over 200 ms
            // after a 150 ms delay. Null or empty slides it up by its bottom over 250 ms after a
            // 500 ms delay, keeping the old text during the slide.
            private var visibleDate: String? = null
                set(value) {
                    if (field != value) {
                        field = value

                        val isHiding = field.isNullOrEmpty()
                        ViewCompat.animate(dateView)
                                .translationY((if (!isHiding) 0 else -dateView.bottom).toFloat())
                                .setDuration(if (!isHiding) 200.milliseconds else 250.milliseconds)
                                .setStartDelay(if (!isHiding) 150.milliseconds else 500.milliseconds)
                                .start()

                        if (!isHiding) {
                            dateView.text = field
                        }

                        // The label starts INVISIBLE so it doesn't show before any scroll, and it
                        // becomes visible with the first date.
                        if (!isHiding && dateView.visibility == View.INVISIBLE) {
                            dateView.visibility = View.VISIBLE
                        }
                    }
                }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With the reversed layout, the last visible position is the topmost row on
                // screen.
                val topItem = layoutManager.findLastVisibleItemPosition()

                // A real movement with a row in range shows that row's date. A zero-delta
                // callback, which RecyclerView sends after layout, hides the label.
                if ((dx != 0 || dy != 0) && topItem < adapter.getCount()) {
                    // A row without a message returns early and keeps the current date.
                    val message = adapter.getItem(topItem)?.message ?: return
                    visibleDate = DateUtils.getFormattedDate(context!!, message.created)
                } else {
                    visibleDate = null
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Stopping the scroll hides the date after the 500 ms hide delay.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    visibleDate = null
                }
            }
        }))
    }

    private fun initScrollToBottomButton() {
        restarter.own(messageListView.attach(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Positions 0 and 1 count as scrolled to the bottom only when no prev pages
                // remain. The button shows from position 2. For example, position 1 hides it and
                // clears the badge, while position 5 shows it.
                layoutManager.firstVisiblePosition?.let { firstVisiblePosition ->
                    adapter.isScrolledToBottom = firstVisiblePosition <= SCROLLED_TO_BOTTOM_MESSAGE_THRESHOLD && !iterator.hasPrev()
                    val isShowing = firstVisiblePosition >= SCROLL_TO_BOTTOM_MESSAGE_THRESHOLD
                    scrollToBottomButton.isShowing = isShowing
                    if (!isShowing) {
                        scrollToBottomButton.badgeVisible = false
                    }
                }
            }
        }))

        scrollToBottomButton.setOnClickListener { onScrollToBottomButtonClicked() }

        // Visibility is set in a posted handler callback rather than during this call.
        handler.post { scrollToBottomButton.isVisible = true }
    }

    private fun onScrollToBottomButtonClicked() {
        // isPreloaded is true whenever preloadState is not LOADED, and the list then scrolls at
        // once. When it is LOADED, the controller first switches to the preloaded last page, and
        // the scroll runs on the main thread after that completes.
        val isPreloaded = messageController.preloadState != MessageController.PreloadState.LOADED
        analytics.trackConversationJumpToBottomButtonClicked(conversationData.item, isPreloaded)

        if (isPreloaded)
            scrollToBottom()
        else {
            messageController.switchToPreloadedLastPage()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ scrollToBottom() }, { errorHandler.handle(it) })
                    .ownedBy(destroyer)
        }
    }

    private fun initInfiniteScroll() {
        // The endless-scroll listener drives the iterator, with 10 passed as its fetch threshold.
        restarter.own(messageListView.attach(EndlessScrollListener(iterator, layoutManager, FETCH_MORE_THRESHOLD)))

        // Spinner rows appear only while a non-empty list is loading: next-page loads use the
        // footer and prev-page loads use the header.
        restarter.own(nextLoadingIndicator.onChanged.attach { isLoading ->
            adapter.footerView = if (isLoading && messages.isNotEmpty()) createLoadingView(messageListView) else null
        })

        restarter.own(prevLoadingIndicator.onChanged.attach { isLoading ->
            adapter.headerView = if (isLoading && messages.isNotEmpty()) createLoadingView(messageListView) else null
        })

        // A failed page load reports one error and removes both spinner rows, whichever was
        // showing.
        iterator.onError {
            errorHandler.handle(it, R.string.error_failed_to_load_messages)
            adapter.headerView = null
            adapter.footerView = null
        }
    }

    private fun initMessageReadObserver() {
        restarter.own(messageListView.attach(messageReadObserver))

        // Each range the observer reports is marked read, and failures are ignored.
        restarter.own(messageReadObserver.readMessages.attach { messageRange ->
            messageController.markMessagesInRangeAsRead(messageRange)
                .subscribe({}, {})
                .ownedBy(destroyer)
        })
    }

    private fun initMessageBox() {
        // Mention support is switched on only by its feature flag.
        if (preferences.featureFlags.shouldAllowMentionsInChats())
            messageBarView.initMentionSupport(glide)

        viewRestarter.own(messageBarView.events.attach { event ->
            if (!isAdded) {
                return@attach
            }

            when(event) {
                is MessageBarView.PhotoButtonClickedEvent -> {
                    // Passes REQUEST_SELECT_IMAGE (1), which equals
                    // PERMISSION_REQUEST_SELECT_IMAGE, so a grant reaches the image-picker branch
                    // of handlePermissionsResponse.
                    permissionManager.requestCameraAndStorage(context!!, this, REQUEST_SELECT_IMAGE)
                }
                is MessageBarView.AttachmentButtonClickedEvent -> {
                    // A grant for code 2 opens the file picker, but only while file upload is
                    // enabled.
                    permissionManager.requestStorage(context!!, this, PERMISSION_REQUEST_SELECT_ATTACHMENT)
                }
                is MessageBarView.MicrophonePermissionRequestedEvent -> {
                    // Code 3 has no branch in handlePermissionsResponse.
                    permissionManager.requestMicrophoneAccess(context!!, this, PERMISSION_REQUEST_RECORD_MIC)
                }
                is MessageBarView.RecordButtonClickedEvent -> {
                    showSnackbar(R.string.message_press_to_record_voice_message)
                }
                is MessageBarView.RecordingTimeExceededEvent -> {
                    showSnackbar(R.string.error_record_length_exceeded)
                }
                is MessageBarView.TypingEvent -> {
                    // Non-empty text reports typing and cleared text reports idle, only while the
                    // feature is enabled.
                    if(isTypingNotificationsEnabled){
                        if(messageBarView.message.isNotEmpty()){
                            typingNotificationsManager.onTyping()
                        } else {
                            typingNotificationsManager.onBecomeIdle()
                        }
                    }
                }
                is MessageBarView.RecordingStateChangedEvent -> {
                    if(isTypingNotificationsEnabled){
                        // Starting a recording reports recording, and stopping it reports idle.
                        if(messageBarView.isRecording){
                            typingNotificationsManager.onRecording()
                        } else {
                            typingNotificationsManager.onBecomeIdle()
                        }
                    }
                }
                is MessageBarView.UserMentionSearchRequestedEvent -> {
                    UserSelectorActivity.IntentBuilder(context!!)
                        .title(getString(R.string.title_mention_users))
                        .search(event.searchQuery)
                        .startActivity(this, REQUEST_MENTION_SEARCH)
                }
            }
        })

        viewRestarter.own(messageBarView.messages.attach(::sendMessage))

        viewRestarter.own(messageBarView.images.attach { imageUri ->
            openFileConfirmation(listOf(imageUri))
        })

        viewRestarter.own(messageBarView)
        // Owned by both the viewRestarter and the destroyer. Its callbacks reset content only
        // while the network is connected, and they archive the conversation the same way the menu
        // does.
        addonManager = destroyer.own(viewRestarter.own(AddonManager(
                conversationData,
                messageController,
                object : AddonManager.ActionPerformer {
                    override fun reloadConversation() {
                        if (network.isConnected) {
                            resetContent()
                        }
                    }

                    override fun archiveConversation() = this@ConversationFragment.archiveConversation(true)
                })))
        // The manager gets the bar and the adapter after construction, and its outgoing messages
        // use the same sendMessage path as the bar.
        addonManager.setMessageBarView(messageBarView)
        addonManager.setMessagesAdapter(adapter)
        viewRestarter.own(addonManager.messages.attach(::sendMessage))
    }

    private fun sendMessage(message: RawMessage) {
        // Pending addon parameters are added before sending. On success the list scrolls to the
        // bottom; on failure the error handler reports it.
        augmentMessageIfNeeded(message)

        messageController.sendMessage(message)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    scrollToBottom()
                }, {
                    errorHandler.handle(it)
                }).ownedBy(destroyer)
    }

    private fun augmentMessageIfNeeded(message: RawMessage) {
        // Takes the first NextMessageParametersAddon from the latest addons, detaches it from
        // Realm and appends its addons to the outgoing message. When there is none, the message is
        // unchanged.
        AddonUtils.getFirstAddonOfType(addonManager.latestAddons, NextMessageParametersAddon::class.java)?.detachFromRealm()?.let {
            message.appendAddons(it.addons)
        }
    }

    private fun scrollToBottom() {
        // Passes true when the first visible position is below SMOOTH_SCROLL_THRESHOLD (8). For
        // example, position 3 gives true and 20 gives false. Nothing happens while no position is
        // known.
        layoutManager.firstVisiblePosition?.let {
            messageListView.scrollToTop(it < SMOOTH_SCROLL_THRESHOLD)
        }
    }

    private fun openFileUploadPicker() {
        // Uses files() to pick arbitrary files; openImagePicker builds the same intent without it.
        startActivityForResult(
                FilePickerIntent.Builder(context!!)
                        .title(R.string.title_select_file)
                        .files()
                        .build(),
                REQUEST_SELECT_ATTACHMENT)
    }

    private fun openImagePicker() {
        startActivityForResult(
                FilePickerIntent.Builder(context!!)
                        .title(R.string.title_select_picture)
                        .build(),
                REQUEST_SELECT_IMAGE)
    }

    private fun onConversationUpdated() {
        val conversation = conversationData.item

        // Finish the activity if the conversation has disappeared.
        if (conversation == null && conversationInitialized) {
            finish()
            return
        }

        // Do some initializations the first time the conversation data has loaded.
        if (conversation != null && !conversationInitialized) {
            conversationInitialized = true
            analytics.trackChatOpened(conversation)
            resetContent()
        }

        // Adapter flags, menu and toolbar text are refreshed on every update, including a null
        // one.
        adapter.isGroupConversation = conversation?.isGroup == true
        adapter.isMessageReceiptsEnabled = isMessageReceiptsEnabled
        adapter.isShowSenderNames = isShowSenderNames
        invalidateOptionsMenu()
        setTitle(conversation?.name ?: "")
        setSubtitle(conversation?.subtitle ?: "")

        // While the conversation is null, the loading view is shown in place of the message bar.
        loadingView.isVisible = conversation == null
        messageBarView.isVisible = conversation != null
        scrollToBottomButton.badgeVisible = conversation?.isUnread == true

        setupProfile()

        // Both calls are retried here because the conversation, and with it the unread marker, may
        // arrive after the messages.
        initUnreadMarker()
        scrollToInitialMessage()

        // Survey and campaign conversations don't get an avatar set here.
        if (conversation != null && !conversation.isSurvey && !conversation.isCampaign) {
            (activity as? ConversationActivity)?.setAvatar(conversation.avatar)
        }
    }

    private fun scrollToInitialMessage() {
        // initialMessageId takes precedence over the unread marker's message.
        val messageId = initialMessageId ?: adapter.unreadMarker?.messageId
        messageId?.let {
            if (!scrolledToInitialMessage) {
                // Scrolls to the row after the target so the target sits just below it, at the
                // given offset. With 10 rows, a target at 4 scrolls to 5, and a target at 9 stays
                // at 9. If the message isn't in the adapter yet, the flag stays false and a later
                // call retries.
                adapter.getPositionOfMessage(it)?.let { position ->
                    layoutManager.scrollToPositionWithOffset(
                            if (position + 1 < adapter.getCount()) (position + 1) else position,
                            dimen(R.dimen.message_last_seen_offset))
                    scrolledToInitialMessage = true
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu) {
        // No menu is inflated until the conversation is loaded; invalidateOptionsMenu on each
        // update rebuilds it.
        conversationData.item?.let { conversation ->
            inflateMenu(menu, R.menu.conversation_fragment)
            menu.findItem(R.id.menubtn_details).isVisible = conversation.isGroup
            menu.findItem(R.id.menubtn_archive).isVisible = conversation.isInInbox
            menu.findItem(R.id.menubtn_unarchive).isVisible = conversation.isArchived
            menu.findItem(R.id.menubtn_call).isVisible = isCallButtonVisible && isCallButtonEnabled
        }
    }

    /**
     * All four conditions must hold: the flag is on, the chat is one-on-one, the other user is not
     * a bot (an unloaded profile counts as not a bot), and the device can call.
     */
    private val isCallButtonVisible: Boolean
        get() = preferences.featureFlags.shouldShowCallButtonOnProfile() &&
                conversationData.item?.isOneOnOne == true &&
                profileData.item?.isBot != true &&
                PhoneUtils.canCallPhoneNumbers(context!!)

    /**
     * Enabled only once the loaded profile has a phone number.
     */
    private val isCallButtonEnabled: Boolean
        get() = profileData.item?.phoneNumber != null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menubtn_details -> {
                openGroupChatDetails()
                true
            }
            R.id.menubtn_archive -> {
                archiveConversation(true)
                true
            }
            R.id.menubtn_unarchive -> {
                archiveConversation(false)
                true
            }
            R.id.menubtn_call -> {
                callPhoneNumber()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun openGroupChatDetails() {
        GroupConversationDetailsActivity.IntentBuilder(context!!, conversationId)
                .startActivity(this, REQUEST_OPEN_DETAILS)
    }

    private fun callPhoneNumber() {
        profileData.item?.phoneNumber?.let { phoneNumber ->
            analytics.trackCallChatButtonClicked()
            PhoneUtils.callPhoneNumber(context!!, phoneNumber)
        }
    }

    private fun archiveConversation(archive: Boolean) {
        // Shows the loading indicator. On success the change is reported to the caller and the
        // activity finishes.
        conversationController.archive(conversationId, archive)
                .bindLoadingIndicator(loadingIndicator)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onArchiveStateChange(archive) }, { errorHandler.handle(it) }).ownedBy(destroyer)
    }

    private fun onArchiveStateChange(isArchived: Boolean) {
        // Puts conversationId under the archived or the unarchived key, so the caller can tell
        // which change happened.
        setResult(Activity.RESULT_OK, Intent().putExtra(
                when (isArchived) {
                    true -> EXTRA_ARCHIVED_CONVERSATION_ID
                    else -> EXTRA_UNARCHIVED_CONVERSATION_ID
                }, conversationId))
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        when (requestCode) {
            REQUEST_SELECT_IMAGE -> {
                if (resultCode == Activity.RESULT_OK) {
                    val parser = FilePickerIntent.Parser()
                    // Picks the parser reports as coming from the camera are sent at once, one
                    // message per URI. Any other pick goes through file confirmation first.
                    val isFileConfirmationEnabled = !parser.isFromCamera(context!!)
                    val imageUris = parser.getFiles(context!!, intent)

                    if (isFileConfirmationEnabled) {
                        openFileConfirmation(imageUris)
                    } else {
                        logDebug("Sending " + imageUris.size + " image(s) in chat")
                        for (imageUri in imageUris) {
                            sendMessage(RawMessage(imageUri, FileUsageType.ATTACHMENT_IMAGE))
                        }
                    }
                }
            }
            REQUEST_OPEN_DETAILS -> {
                // Leaving closes, archive and unarchive are reported. Any other code does nothing.
                when (resultCode) {
                    GroupConversationDetailsActivity.EVENT_LEFT_CHAT -> finish()
                    GroupConversationDetailsActivity.EVENT_ARCHIVE_CHAT -> onArchiveStateChange(isArchived = true)
                    GroupConversationDetailsActivity.EVENT_UNARCHIVE_CHAT -> onArchiveStateChange(isArchived = false)
                }
            }
            REQUEST_CONFIRM_FILE_SENDING -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // Confirmed URIs are read under FileConfirmationActivity's extra key. Each
                    // becomes its own message, typed as an image when FileUtils detects one and as
                    // a file otherwise.
                    val uris: ArrayList<Uri> = intent.getParcelableArrayListExtra("ch.beekeeper.sdk.ui.activities.FileConfirmationActivity.files")
                    logDebug("Sending " + uris.size + " files(s) in chat")

                    for (uri in uris) {
                        val usageType = when (FileUtils.isImage(uri, context!!.contentResolver)) {
                            true -> FileUsageType.ATTACHMENT_IMAGE
                            else -> FileUsageType.ATTACHMENT_FILE
                        }
                        sendMessage(RawMessage(uri, usageType))
                    }
                }
            }
            REQUEST_SELECT_ATTACHMENT -> {
                if (resultCode == Activity.RESULT_OK) {
                    // Picked files always go through confirmation before sending.
                    val files = FilePickerIntent.Parser().getFiles(context!!, intent)
                    openFileConfirmation(files)
                }
            }
            REQUEST_MENTION_SEARCH -> {
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    // The chosen user comes back under UserSelectorActivity's extra keys, and is
                    // passed with the search string to addMention.
                    val displayName = intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.display_name")
                    val url = intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.url")
                    val searchString = intent.getStringExtra("ch.beekeeper.sdk.ui.activities.UserSelectorActivity.search")
                    messageBarView.addMention(displayName, url, searchString)
                }
            }
        }
    }

    private fun openFileConfirmation(fileUris: List<Uri>) {
        FileConfirmationActivity.IntentBuilder(context!!, fileUris)
                .subtitle(conversationData.item?.name)
                .avatarUrl(conversationData.item?.avatar)
                .startActivity(this, REQUEST_CONFIRM_FILE_SENDING)
    }

    fun onTitleClicked() {
        // Ignored unless the fragment is resumed. Groups open their details; other chats open the
        // profile link of the conversation's userId, if it has one.
        if (!isResumed) {
            return
        }

        conversationData.item?.let {
            if (it.isGroup) {
                openGroupChatDetails()
            } else {
                it.userId?.let { userId ->
                    LinkHandler.handle(context!!, UrlRepository.profileUrl(userId))
                }
            }
        }
    }

    override fun showSnackbar(messageId: Int) {
        // Snackbars anchor to the message list.
        SnackbarUtil.show(messageListView, messageId)
    }

    override fun showSnackbar(message: CharSequence) {
        SnackbarUtil.show(messageListView, message)
    }

    override fun onStop() {
        super.onStop()

        // The bar text is saved as a draft on every stop, and applyInitialMessage reads it back
        // next time. Errors are only logged.
        drafts.setDraft(DRAFT_TYPE, conversationId, messageBarView.message)
            .subscribe({ }, { logException(it) })
            .ownedBy(destroyer)
    }

    override fun onDestroy() {
        super.onDestroy()
        analytics.trackChatSessionCompletedWithConversation(conversationData.item)
    }

    fun onNewMessageReceived(message: Message) {
        // The badge is shown only when the button is already showing and the sender is not the
        // current user.
        if (scrollToBottomButton.isShowing && message.userId != currentUserData.item?.id) {
            scrollToBottomButton.badgeVisible = true
        }

        // A new message may land in view, so read state is checked at once.
        messageReadObserver.checkNow()
    }

    fun resetContent() {
        // Resets the iterator, ignoring any error.
        iterator.reset().subscribe({}, {}).ownedBy(destroyer)
    }

    private fun initUnreadMarker() {
        // Set only once, so later conversation updates don't move a marker that is already in
        // place.
        conversationData.item?.let {
            if (adapter.unreadMarker == null) {
                adapter.unreadMarker = it.unreadMarker?.detachFromRealm()
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        permissionManager.handle(requestCode, permissions, grantResults)
    }

    fun updateOfflineIndicator(visible: Boolean) {
        // Looked up on each call; does nothing when the fragment has no view.
        view?.findViewById<View>(R.id.offline_indicator)?.isVisible = visible
    }

    companion object {
        private const val ARG_CONVERSATION_ID = "ch.beekeeper.sdk.ui.fragments.ConversationFragment.conversation_id"
        private const val ARG_MESSAGE_ID = "message_id"
        private const val ARG_TEXT = "text"
        private const val ARG_FILE_URIS = "file_uris"
        private const val DRAFT_TYPE = "ch.beekeeper.sdk.ui.fragments.ConversationFragment.conversation"

        /**
         * Activity request codes. Code 1 also equals PERMISSION_REQUEST_SELECT_IMAGE, which the
         * photo button in initMessageBox relies on.
         */
        private const val REQUEST_SELECT_IMAGE = 1
        private const val REQUEST_OPEN_DETAILS = 2
        private const val REQUEST_CONFIRM_FILE_SENDING = 3
        private const val REQUEST_SELECT_ATTACHMENT = 4
        private const val REQUEST_MENTION_SEARCH = 5

        private const val PERMISSION_REQUEST_SELECT_IMAGE = 1
        private const val PERMISSION_REQUEST_SELECT_ATTACHMENT = 2
        private const val PERMISSION_REQUEST_RECORD_MIC = 3

        /**
         * First-visible-position thresholds: at most 1 counts as scrolled to the bottom, 2 or more
         * shows the button, below 8 scrolls smoothly, and 10 is passed to the endless-scroll
         * listener.
         */
        private const val SCROLLED_TO_BOTTOM_MESSAGE_THRESHOLD = 1
        private const val SCROLL_TO_BOTTOM_MESSAGE_THRESHOLD = 2
        private const val SMOOTH_SCROLL_THRESHOLD = 8
        private const val FETCH_MORE_THRESHOLD = 10

        const val EXTRA_UNARCHIVED_CONVERSATION_ID = "ch.beekeeper.sdk.ui.fragments.ConversationFragment.unarchived_conversation_id"
        const val EXTRA_ARCHIVED_CONVERSATION_ID = "ch.beekeeper.sdk.ui.fragments.ConversationFragment.archived_conversation_id"

        /**
         * Maximum age passed to shouldUpdate for the other user's profile.
         */
        val PROFILE_MAX_AGE = 10.minutes
    }

    /**
     * Collects the fragment arguments. A null messageId is stored as 0, which initialMessageId
     * reads back as null.
     */
    class Builder(
            conversationId: Int,
            messageId: Int?
    ) : FragmentBuilder<ConversationFragment> {
        private val arguments = Bundle()

        init {
            this.arguments.putInt(ARG_CONVERSATION_ID, conversationId)
            this.arguments.putInt(ARG_MESSAGE_ID, messageId ?: 0)
        }

        fun text(text: String?) = apply {
            this.arguments.putString(ARG_TEXT, text)
        }

        fun files(fileUris: ArrayList<Uri>) = apply {
            this.arguments.putParcelableArrayList(ARG_FILE_URIS, fileUris)
        }

        /**
         * This Builder's Bundle itself becomes the fragment's arguments.
         */
        override fun build() = ConversationFragment().apply {
            this.arguments = this@Builder.arguments
        }
    }


    /**
     * Forwards any throwable to the wrapped ErrorHandler.
     */
    class SendMessageErrorHandler(private val handler: ErrorHandler) : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            handler.handle(p1)
        }
    }

    class ArchiveConversationErrorHandler(private val handler: ErrorHandler) : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            handler.handle(p1)
        }
    }

    /**
     * Empty completion callback.
     */
    object OnCreateDone : Action {
        override fun run() {

        }
    }

    /**
     * Accepts the error and does nothing with it.
     */
    object OnCreateError : Consumer<Throwable> {
        override fun accept(e: Throwable) {

        }
    }
    object OnStopDone : Action {
        override fun run() {

        }
    }

    object ResetContentDone : Action {
        override fun run() {

        }
    }

    object ResetContentError : Consumer<Throwable> {
        override fun accept(e: Throwable) {
        }
    }

    object MessageReadDone : Action {
        override fun run() {

        }
    }

    object MessageReadError : Consumer<Throwable> {
        override fun accept(e: Throwable) {
        }
    }

    class SamConsumer(private val function: (Any) -> Any) : Consumer<Any> {
        /**
         * Adapts a Kotlin function to RxJava's Consumer, dropping its return value.
         */
        override fun accept(o: Any) {
            function(o)
        }
    }

    class SamAction(private val function: () -> Any) : Action {
        /**
         * Adapts a Kotlin function to RxJava's Action, dropping its return value.
         */
        override fun run() {
            function()
        }
    }

    private class TypingStateSender(private val fragment: ConversationFragment) : (String, Any) -> Unit {
        /**
         * Uses whatever connection the fragment holds at call time; after onDetach clears it, the
         * send is skipped.
         */
        override fun invoke(uuid: String, data: Any) {
            fragment.typingNotificationsConnection?.sendStateUpdate(uuid, data)
        }
    }

    private class TypingManagerFactory(private val fragment: ConversationFragment) : () -> TypingNotificationsManager {
        override fun invoke(): TypingNotificationsManager {
            // The manager reads the current user data and sends states through TypingStateSender;
            // the destroyer owns it.
            return fragment.destroyer.own(TypingNotificationsManager(fragment.currentUserData, TypingStateSender(fragment)))
        }
    }

    class ScrollToBottomErrorHandler(private val handler: ErrorHandler) : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            handler.handle(p1)
        }
    }

    class SetupConversationLoading(private val fragment: ConversationFragment) : (Int) -> Completable {
        /**
         * The loader passes its attempt index i. shouldUpdate receives the predicate, and onTrue
         * then runs loadConversation(i), which reports errors only when i is 0.
         */
        override fun invoke(i: Int): Completable {
            return fragment.conversationController.shouldUpdate(fragment.conversationData, predicate = SetupConversationLoadingCondition(fragment))
                    .onTrue(SetupConversationLoadingRetry(fragment, i))
        }
    }
    class SetupConversationLoadingRetry(private val fragment: ConversationFragment, private val retryCount: Int) : () -> Completable {
        override fun invoke(): Completable {
            return fragment.loadConversation(retryCount)
        }

    }
    class SetupConversationLoadingCondition(private val fragment: ConversationFragment) : (Conversation) -> Boolean {
        /**
         * True only when the fragment was not opened at a specific message; the conversation
         * itself is not inspected.
         */
        override fun invoke(it: Conversation) = fragment.initialMessageId == null
    }

    class SetupProfileLoading(private val fragment: ConversationFragment) : (Int) -> Completable {
        override fun invoke(i: Int): Completable {
            // Passes PROFILE_MAX_AGE and the predicate to shouldUpdate, and onTrue then runs
            // loadProfile.
            return fragment.profileController.shouldUpdate(fragment.profileData, maxAge = PROFILE_MAX_AGE, predicate = SetupProfileLoadingCondition)
                    .onTrue(SetupProfileLoadingRetry(fragment))
        }
    }
    class SetupProfileLoadingRetry(private val fragment: ConversationFragment) : () -> Completable {
        override fun invoke(): Completable {
            return fragment.loadProfile()
        }
    }

    object SetupProfileLoadingCondition : (Profile) -> Boolean {
        /**
         * True when the stored profile was not loaded with custom fields.
         */
        override fun invoke(profile: Profile): Boolean = !profile.wasLoadedWithCustomFields
    }

    // voice messages
    class InitAudioEvents(val fragment: ConversationFragment) : Consumer<ConversationViewModelEvent> {
        /**
         * Runs on the thread that emits view model events, before the hop to the main thread in
         * initAudio.
         */
        override fun accept(event: ConversationViewModelEvent) {
            when (event) {
                is VoiceRecordingChangedEvent -> event.url?.also {
                    val disposable = fragment.audioFileManager
                            .load(it)
                            .subscribe(InitAudioCompleteAction, InitAudioErrorConsumer(this))
                    disposable ownedBy fragment.destroyer
                }
                is VoiceRecordingPlayStateChangedEvent -> {
                    when (fragment.viewModel.currentVoiceRecordingState) {
                        PlaybackState.PLAYING -> {
                            // The start is tracked only if the player wasn't already playing, so a
                            // repeated PLAYING event isn't counted twice; play() is called either
                            // way.
                            if (!fragment.audioFileManager.isPlaying()) {
                                fragment.analytics.trackVoiceRecordingPlaybackStarted(
                                        fragment.audioFileManager.mediaDuration,
                                        fragment.viewModel.currentVoiceRecordingPlaybackPercentage,
                                        fragment.viewModel.currentVoiceRecordingMessageUUID
                                )
                            }
                            fragment.audioFileManager.play()
                        }
                        PlaybackState.PAUSED -> {
                            // The pause is tracked only if the player was playing; pause() is
                            // called either way.
                            if (fragment.audioFileManager.isPlaying()) {
                                fragment.analytics.trackVoiceRecordingPlaybackPaused(
                                        fragment.audioFileManager.mediaDuration,
                                        fragment.viewModel.currentVoiceRecordingPlaybackPercentage,
                                        fragment.viewModel.currentVoiceRecordingMessageUUID
                                )
                            }
                            fragment.audioFileManager.pause()
                        }
                        else -> {
                            // Any other state also pauses the player.
                            fragment.audioFileManager.pause()
                        }
                    }
                }
                is VoiceRecordingSeekToEvent -> {
                    fragment.analytics.trackVoiceRecordingPlaybackSeekTo(
                            fragment.audioFileManager.mediaDuration,
                            fragment.viewModel.currentVoiceRecordingPlaybackPercentage,
                            fragment.viewModel.currentVoiceRecordingMessageUUID
                    )
                    // After seeking, playback always resumes, even if it was paused.
                    fragment.audioFileManager.seekTo(event.percentage)
                    fragment.audioFileManager.play()
                }
            }
        }
    }

    object InitAudioCompleteAction : Action {
        override fun run() {
        }
    }

    class InitAudioErrorConsumer(private val events: InitAudioEvents) : Consumer<Throwable> {
        /**
         * Handles the failure the same way as an AudioLoadFailedEvent: log it, show the snackbar
         * and tell the view model.
         */
        override fun accept(e: Throwable) {
            events.fragment.logException(e)
            events.fragment.showSnackbar(R.string.error_failed_to_load_voice_recording)
            events.fragment.viewModel.onVoiceRecordingLoadFailed()
        }
    }
    // end voice messages
}
