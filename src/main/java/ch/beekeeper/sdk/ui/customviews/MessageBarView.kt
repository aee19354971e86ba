/*
 * A chat message bar that lets the user type text with mentions, pick photos or attachments, or
 * record, replay and send a voice message, and that can replace the text field with an input
 * options view built from an addon. Output leaves through four subjects: events for UI signals the
 * host acts on, messages for finished RawMessage values, actions from the input options view, and
 * images from the text field. Two state fields drive what is shown: messageInputState, set only by
 * setMessageInputState, and voiceRecordingState, moved by the touch listener and the recorder.
 * Changes to either end in updateViews. start and stop forward to the restarter and to the current
 * input options view, and destroy releases everything owned by destroyer.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingButtonTapped
import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingDiscarded
import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingPlaybackComplete
import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingPlaybackPaused
import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingPlaybackSeekTo
import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingPlaybackStarted
import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingStartedRecording
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.addons.AddonWrapper
import ch.beekeeper.sdk.core.model.addons.InputOptionsAddon
import ch.beekeeper.sdk.core.model.addons.MentionsAddon
import ch.beekeeper.sdk.core.model.addons.ProgressAddon
import ch.beekeeper.sdk.core.model.addons.actions.Action
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ConversationMentionSuggestionAdapter
import ch.beekeeper.sdk.ui.addons.inputoptions.InputOptionsView
import ch.beekeeper.sdk.ui.addons.inputoptions.InputOptionsViewFactory
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dto.RawMessage
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.PermissionManager
import ch.beekeeper.sdk.ui.utils.RemoveFormattingTextWatcher
import ch.beekeeper.sdk.ui.utils.SimpleOnSeekBarChangeListener
import ch.beekeeper.sdk.ui.utils.SimpleTextWatcher
import ch.beekeeper.sdk.ui.utils.VibrationUtils
import ch.beekeeper.sdk.ui.utils.audio.AudioPlayer
import ch.beekeeper.sdk.ui.utils.audio.AudioRecorder
import ch.beekeeper.sdk.ui.utils.audio.ClickOrHoldTouchListener
import ch.beekeeper.sdk.ui.utils.audio.events.AudioLoadedEvent
import ch.beekeeper.sdk.ui.utils.audio.events.AudioRecordingTickEvent
import ch.beekeeper.sdk.ui.utils.audio.events.AudioRecordingTimeExceededEvent
import ch.beekeeper.sdk.ui.utils.audio.events.PlaybackCompleteEvent
import ch.beekeeper.sdk.ui.utils.audio.events.PlaybackProgressChangedEvent
import ch.beekeeper.sdk.ui.utils.extensions.bindEditorActionListener
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.hideSoftKeyboard
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil.attach
import com.bumptech.glide.RequestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotterknife.bindView
import me.sargunvohra.lib.ktunits.milliseconds
import me.sargunvohra.lib.ktunits.seconds

class MessageBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Restartable, Destroyable {

    /**
     * These lateinit fields are filled by the inject call at the very top of init, so nothing may
     * read them before that call.
     */
    @Inject lateinit var profileService: ProfileServiceProvider
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var preferences: UserPreferences
    @Inject lateinit var colors: BeekeeperColors

    /**
     * The bound views resolve from the layout inflated in init, so they may only be touched after
     * that inflate call.
     */
    private val messageInputContainer by bindView<View>(R.id.message_input_container)
    private val photoButton by bindView<ImageView>(R.id.beekeeper_messages_addphoto_button)
    private val discardVoiceRecordingButton by bindView<ImageView>(R.id.beekeeper_discard_recording_button)
    private val attachmentButton by bindView<ImageView>(R.id.beekeeper_messages_add_attachment_button)
    private val messageInput by bindView<ConversationMentionEditText>(R.id.beekeeper_messages_addmessage)
    private val voiceRecordingIcon by bindView<ImageView>(R.id.recording_icon)
    private val currentVoiceRecordingTime by bindView<TextView>(R.id.current_recording_time)
    private val voiceRecordingPlayButton by bindView<VoiceRecordingPlayButton>(R.id.play_button)
    private val voiceRecordingSeekBar by bindView<SeekBar>(R.id.play_progress)
    private val voiceRecordingPlaybackTime by bindView<TextView>(R.id.voice_recording_playback_time)
    private val sendMessageOrRecordButton by bindView<CircularButton>(R.id.beekeeper_messages_addmessage_button)
    private val inputOptionsViewContainer by bindView<FrameLayout>(R.id.input_options_view_container)
    private val progressSpinner: View by bindView(R.id.input_options_progress)
    private val progressBar by bindView<ConversationProgressView>(R.id.conversation_progress)

    /**
     * The input options view currently in the container, or null when no addon is set; it is
     * replaced whenever the addon's inputType changes.
     */
    private var inputOptionsView: InputOptionsView? = null
    lateinit var glide: RequestManager

    /**
     * Subscription to the current input options view's messageBarUpdates; it is disposed and
     * cleared whenever that view is torn down.
     */
    private var updateSubscription: Disposable? = null
    /**
     * Uuid of the addon seen by the last onInputOptionsChanged call, or empty when there was none;
     * it decides whether a same-type addon is pushed into the existing view.
     */
    private var inputOptionsAddonUuid: String = ""
    /**
     * The inputType the current input options view was built for, or null; a different inputType
     * rebuilds the view.
     */
    private var previousInputOptionsType: String? = null

    /**
     * Holder for the current addon; setMessageInputState writes it, and init attaches
     * onInputOptionsChanged to its changes.
     */
    private val inputOptionsAddon = RealmSingleItemData<InputOptionsAddon>()
    private val restarter = Restarter()
    /**
     * Each subject is exposed only as an Observable, so subscribers can listen but cannot push
     * values.
     */
    private val eventsSubject = PublishSubject.create<Event>()
    val events: Observable<Event> = eventsSubject

    private val messagesSubject = PublishSubject.create<RawMessage>()
    val messages: Observable<RawMessage> = messagesSubject

    private val actionsSubject = PublishSubject.create<Action>()
    val actions: Observable<Action> = actionsSubject

    private val imagesSubject = PublishSubject.create<Uri>()
    val images: Observable<Uri> = imagesSubject

    private var messageInputState: MessageInputState = MessageInputState.REGULAR_MESSAGE
    private var voiceRecordingState: VoiceRecordingState = VoiceRecordingState.NOT_RECORDING

    private val destroyer = Destroyer()
    /**
     * audioRecorder is lazy because it reads preferences.tenantConfig, which exists only after
     * injection; its first access is in init, after inject. The tenant's maximum length, in
     * seconds, caps a recording, and going past it raises AudioRecordingTimeExceededEvent.
     */
    private val audioPlayer = AudioPlayer(context)
    private val audioRecorder: AudioRecorder by lazy {
        AudioRecorder(context, preferences.tenantConfig.maxVoiceRecordingLength.seconds)
            .ownedBy(destroyer)
    }

    /**
     * Both getter and setter trim every leading and trailing character up to and including the
     * space character, so "  hi\n" is read back as "hi" and a field with only whitespace counts as
     * empty.
     */
    var message: String
        get() = messageInput.text.toString().trim { it <= ' ' }
        set(message) {
            messageInput.setText(message.trim { it <= ' ' })
        }

    /**
     * False in INPUT_OPTIONS, AWAITING_RESPONSE and DISABLED even when the field still holds text.
     */
    private val hasRegularMessage: Boolean
        get() = isTextInputAllowed() && hasMessage()

    /**
     * This does not require NOT_RECORDING, so it stays true while RECORDING and keeps the
     * microphone icon; the hold handler checks NOT_RECORDING itself. Typed text or a finished
     * recording turns it false.
     */
    private val canStartRecording: Boolean
        get() = isVoiceRecordingAllowed() &&
                !hasRegularMessage &&
                voiceRecordingState != VoiceRecordingState.FINISHED_RECORDING &&
                messageInputState != MessageInputState.TEXT_ONLY_INPUT

    /**
     * Text is typed in REGULAR_MESSAGE and TEXT_ONLY_INPUT; photos and files below also need
     * REGULAR_MESSAGE and a feature flag, so TEXT_ONLY_INPUT hides both buttons.
     */
    private fun isTextInputAllowed() = messageInputState == MessageInputState.REGULAR_MESSAGE || messageInputState == MessageInputState.TEXT_ONLY_INPUT
    private fun isPhotoUploadAllowed() = messageInputState == MessageInputState.REGULAR_MESSAGE && preferences.featureFlags.isPhotoUploadInChatEnabled()
    private fun isFileUploadAllowed() = messageInputState == MessageInputState.REGULAR_MESSAGE && preferences.featureFlags.isFileUploadInChatEnabled()
    /**
     * Depends only on the flag; the state checks live in canStartRecording.
     */
    private fun isVoiceRecordingAllowed(): Boolean = preferences.featureFlags.canMakeVoiceRecordings()

    private fun hasMessage(): Boolean = message.isNotEmpty()

    private val hasVoiceRecordingReadyToSend: Boolean
        get() = voiceRecordingState == VoiceRecordingState.FINISHED_RECORDING

    val isRecording: Boolean
        get() = voiceRecordingState == VoiceRecordingState.RECORDING

    /**
     * Setting the same state again does nothing, so repeated calls cause no extra refresh and no
     * duplicate RecordingStateChangedEvent. The views are refreshed before the event is emitted,
     * so listeners see the updated bar.
     */
    private fun setVoiceRecordingState(value: VoiceRecordingState) {
        if (voiceRecordingState != value) {
            voiceRecordingState = value
            updateViews()
            eventsSubject.onNext(RecordingStateChangedEvent())
        }
    }

    init {
        // Injection must come first because the lazy recorder and the preference checks read
        // injected fields; inflation must come before any bound view is used.
        provideUIComponent(context).inject(this)
        LayoutInflater.from(context).inflate(R.layout.customviews_messagebarview, this)

        // The IME send action runs the same sendMessage as the button, and its Boolean result is
        // what the lambda yields.
        messageInput.bindEditorActionListener(EditorInfo.IME_ACTION_SEND) {
            sendMessage()
        }.ownedBy(destroyer)

        restarter.own(
            messageInput.attach(object : SimpleTextWatcher() {
                // Every text change refreshes the button icon, so it flips from microphone to send
                // when the first character appears and back when the field is emptied. It also
                // emits TypingEvent.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    updateSendOrRecordButton()
                    eventsSubject.onNext(TypingEvent())
                }
            })
        )

        restarter.own(messageInput.attach(RemoveFormattingTextWatcher()))

        // One touch listener tells a click from a hold and a hold's release, so the single button
        // can both send and record.
        val listener = ClickOrHoldTouchListener()

        // Events are observed on the main thread because every branch changes views or state that
        // the views read.
        listener.getEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is ClickOrHoldTouchListener.ClickedEvent -> {
                        when {
                            // A click sends text or a finished recording when there is one;
                            // otherwise it only tracks the tap and emits RecordButtonClickedEvent.
                            // A click never starts a recording.
                            hasRegularMessage || voiceRecordingState == VoiceRecordingState.FINISHED_RECORDING -> sendMessage()
                            else -> {
                                analytics.trackVoiceRecordingButtonTapped()
                                eventsSubject.onNext(RecordButtonClickedEvent())
                            }
                        }
                    }
                    is ClickOrHoldTouchListener.HoldEvent ->
                        if (voiceRecordingState == VoiceRecordingState.NOT_RECORDING && canStartRecording) {
                            if (PermissionManager.hasMicrophonePermission(context)) {
                                startVoiceRecording()
                            } else {
                                eventsSubject.onNext(MicrophonePermissionRequestedEvent())
                            }
                        }
                    is ClickOrHoldTouchListener.HoldReleasedEvent -> {
                        // Releasing while RECORDING stops the recording; otherwise it sends if
                        // something is ready. A release that arrives while still STARTING falls
                        // into the else branch and does nothing.
                        when (voiceRecordingState) {
                            VoiceRecordingState.RECORDING -> stopVoiceRecording()
                            else -> if (hasRegularMessage || voiceRecordingState == VoiceRecordingState.FINISHED_RECORDING) {
                                sendMessage()
                            }
                        }
                    }
                }
            }.ownedBy(destroyer)

        // A touch listener is used instead of a click listener because it has to see press
        // duration and release.
        sendMessageOrRecordButton.setOnTouchListener(listener)

        // These attachments are owned by the restarter, so they follow start and stop rather than
        // destroy.
        restarter.own(inputOptionsAddon.attach(::onInputOptionsChanged))
        restarter.own(messageInput.images.attach { imagesSubject.onNext(it) })
        restarter.own(audioRecorder.getEvents().attach(::handleRecorderEvents))
        photoButton.setOnClickListener { eventsSubject.onNext(PhotoButtonClickedEvent()) }
        attachmentButton.setOnClickListener { eventsSubject.onNext(AttachmentButtonClickedEvent()) }

        // Sets up the player controls and applies the first layout for the initial REGULAR_MESSAGE
        // and NOT_RECORDING states.
        setUpVoiceRecordingElements()
        updateInputElements()
    }

    /**
     * Optional and called by the host. A threshold of 1 asks for suggestions after one typed
     * character, and each search request from the field is re-emitted as
     * UserMentionSearchRequestedEvent.
     */
    fun initMentionSupport(glide: RequestManager) {
        val adapter = ConversationMentionSuggestionAdapter(context, glide, profileService)
        messageInput.setAdapter(adapter)
        messageInput.threshold = 1
        restarter.own(messageInput.searchRequests.attach { eventsSubject.onNext(UserMentionSearchRequestedEvent(it)) })
    }

    /**
     * Events that are neither of the two handled types are ignored.
     */
    private fun handleRecorderEvents(event: Any) {
        when (event) {
            is AudioRecordingTimeExceededEvent -> {
                // stopVoiceRecording starts the stop and moves to STOPPING, then the next line
                // moves straight to FINISHED_RECORDING without waiting for the stop to finish. The
                // later identical set from the stop callback is dropped by the equality guard.
                stopVoiceRecording()
                setVoiceRecordingState(VoiceRecordingState.FINISHED_RECORDING)
                eventsSubject.onNext(RecordingTimeExceededEvent())
            }
            is AudioRecordingTickEvent -> {
                // Each tick also emits RecordingStateChangedEvent so the host hears about ongoing
                // recording, and refreshes the elapsed-time label.
                eventsSubject.onNext(RecordingStateChangedEvent())
                updateCurrentVoiceRecordingTime()
            }
        }
    }

    /**
     * Order matters: canStartRecording is checked first. Example: REGULAR_MESSAGE, voice flag on,
     * empty field gives the microphone; typing "a" makes hasRegularMessage true, canStartRecording
     * false, and the icon becomes send. With neither true the icon is cleared to null.
     */
    private fun updateSendOrRecordButton() {
        val drawable = when {
            canStartRecording -> R.drawable.microphone_button
            hasRegularMessage || hasVoiceRecordingReadyToSend -> R.drawable.send_button
            else -> null
        }
        sendMessageOrRecordButton.iconResource = drawable
    }

    /**
     * A finished recording takes precedence over any text. Text is sent when the trimmed field is
     * non-empty, and false is returned when nothing was sent.
     */
    private fun sendMessage(): Boolean {
        if (voiceRecordingState == VoiceRecordingState.FINISHED_RECORDING) {
            return sendVoiceMessage()
        }
        if (hasMessage()) {
            logDebug("Sending text message in chat")

            // Mentions are read from the editable text before it is cleared; a MentionsAddon is
            // attached only when at least one mention was found, otherwise the list is empty.
            val addons = MentionUtils.extractConversationMentions(messageInput.text)
                .takeIf { it.isNotEmpty() }
                ?.let { listOf(AddonWrapper(MentionsAddon(it))) }
                ?: emptyList()

            messagesSubject.onNext(
                RawMessage(text = message, addons = addons)
            )
            // Clearing the field fires the text watcher, which restores the microphone icon and
            // emits TypingEvent.
            messageInput.setText("")
            return true
        }
        return false
    }

    /**
     * Emits the file uri, the VOICE_RECORDING usage type and the total duration, then resets to
     * NOT_RECORDING. Unlike discarding, it leaves the recording file in place for the consumer.
     */
    private fun sendVoiceMessage(): Boolean {
        messagesSubject.onNext(
            RawMessage(audioRecorder.getCurrentFileUri(), FileUsageType.VOICE_RECORDING, audioRecorder.getTotalDuration())
        )
        resetVoiceRecording()
        return true
    }

    private fun updateLoading() {
        // Only AWAITING_RESPONSE counts as loading: the spinner shows and the options view becomes
        // INVISIBLE, not GONE, so it keeps its layout space.
        val loading = (messageInputState === MessageInputState.AWAITING_RESPONSE)
        progressSpinner.setVisible(loading)
        inputOptionsView?.visibility = if (loading) INVISIBLE else VISIBLE
    }

    private fun setUpVoiceRecordingElements() {
        // The flag is set before any drawing so the play button starts in the look chosen by this
        // value.
        voiceRecordingPlayButton.isPlacedOnLinkColor = false
        voiceRecordingPlayButton.setOnClickListener {
            playOrPauseVoiceRecording()
        }
        discardVoiceRecordingButton.setOnClickListener {
            // The duration is tracked before reset and file deletion so it reflects the discarded
            // recording.
            analytics.trackVoiceRecordingDiscarded(audioRecorder.getTotalDuration().milliseconds)
            resetVoiceRecording()
            cleanupRecordingFile()
        }
        // Both thumb and track are tinted with the action button color, drawn on top of their own
        // pixels.
        voiceRecordingSeekBar.thumb.setColorFilter(color(R.color.action_button), PorterDuff.Mode.SRC_ATOP)
        voiceRecordingSeekBar.progressDrawable.setColorFilter(color(R.color.action_button), PorterDuff.Mode.SRC_ATOP)
        voiceRecordingSeekBar.setOnSeekBarChangeListener(object : SimpleOnSeekBarChangeListener() {
            // The seek happens only when the user lifts the finger, not while dragging. The bar's
            // progress value is passed to seekTo as is, and the time label is then refreshed from
            // the player's position.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                audioPlayer.seekTo(voiceRecordingSeekBar.progress)
                updateVoiceRecordingPlaybackProgress(voiceRecordingSeekBar.progress)

                analytics.trackVoiceRecordingPlaybackSeekTo(audioPlayer.getMediaDuration()?.milliseconds, voiceRecordingSeekBar.progress, contentType = TRACKING_CONTENT_TYPE)
            }
        })
        // Observed on the main thread because each branch updates views. isPause on the play
        // button is true exactly while this code considers playback running.
        audioPlayer.getEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                when (it) {
                    is AudioLoadedEvent -> {
                        // A load is requested only from playOrPauseVoiceRecording, so playback
                        // starts automatically once the file is loaded.
                        voiceRecordingPlayButton.isPause = true
                        audioPlayer.play()

                        analytics.trackVoiceRecordingPlaybackStarted(audioPlayer.getMediaDuration()?.milliseconds, voiceRecordingSeekBar.progress, contentType = TRACKING_CONTENT_TYPE)
                    }
                    is PlaybackCompleteEvent -> {
                        voiceRecordingPlayButton.isPause = false
                        // On completion the player rewinds to 0 and the bar and time label reset,
                        // so the next tap plays from the start without reloading.
                        audioPlayer.seekTo(0)
                        updateVoiceRecordingPlaybackProgress()

                        analytics.trackVoiceRecordingPlaybackComplete(audioPlayer.getMediaDuration()?.milliseconds, contentType = TRACKING_CONTENT_TYPE)
                    }
                    is PlaybackProgressChangedEvent -> {
                        // Progress updates are applied only while playing, so a late update after
                        // pause or completion cannot move the bar.
                        if (voiceRecordingPlayButton.isPause) {
                            updateVoiceRecordingPlaybackProgress(it.percentage)
                        }
                    }
                }
            }.ownedBy(destroyer)
    }

    private fun startVoiceRecording() {
        analytics.trackVoiceRecordingStartedRecording()
        // A short vibration of RECORDING_HAPTIC_FEEDBACK_DURATION confirms that the hold was
        // recognized.
        VibrationUtils.vibrateOnce(context, RECORDING_HAPTIC_FEEDBACK_DURATION)
        // STARTING is set when the start is subscribed, and RECORDING once the recorder signals on
        // the main thread, which then shows the recording layout.
        audioRecorder.startRecording()
            .doOnSubscribe { setVoiceRecordingState(VoiceRecordingState.STARTING) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { setVoiceRecordingState(VoiceRecordingState.RECORDING) }
            .ownedBy(destroyer)
    }

    private fun stopVoiceRecording() {
        // Only a running recording can be stopped; calls in any other state, including a second
        // time-limit event, do nothing.
        if (voiceRecordingState == VoiceRecordingState.RECORDING) {
            audioRecorder.stopRecording()
                .doOnSubscribe { setVoiceRecordingState(VoiceRecordingState.STOPPING) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // When the stop finishes the play button shows its play look and the
                    // finished-recording layout appears.
                    voiceRecordingPlayButton.isPause = false
                    setVoiceRecordingState(VoiceRecordingState.FINISHED_RECORDING)
                }.ownedBy(destroyer)
        }
    }

    private fun playOrPauseVoiceRecording() {
        // Three cases: pause while playing; resume when already loaded; otherwise load the current
        // recording file, with playback then started by the AudioLoadedEvent handler.
        if (audioPlayer.isPlaying()) {
            audioPlayer.pause()
            voiceRecordingPlayButton.isPause = false

            analytics.trackVoiceRecordingPlaybackPaused(audioPlayer.getMediaDuration()?.milliseconds, voiceRecordingSeekBar.progress, contentType = TRACKING_CONTENT_TYPE)
        } else {
            if (audioPlayer.isLoaded()) {
                audioPlayer.play()
                voiceRecordingPlayButton.isPause = true

                analytics.trackVoiceRecordingPlaybackStarted(audioPlayer.getMediaDuration()?.milliseconds, voiceRecordingSeekBar.progress, contentType = TRACKING_CONTENT_TYPE)
            } else {
                audioPlayer.load(audioRecorder.getCurrentFileUri())
            }
        }
    }

    /**
     * Shared by sending and discarding: unloads the player, resets the bar, and returns to
     * NOT_RECORDING, which refreshes views and emits RecordingStateChangedEvent.
     */
    private fun resetVoiceRecording() {
        audioPlayer.unload()
        updateVoiceRecordingPlaybackProgress()
        setVoiceRecordingState(VoiceRecordingState.NOT_RECORDING)
    }

    private fun cleanupRecordingFile() {
        // A failed deletion is logged rather than thrown, so the discard click still completes and
        // the bar is already reset.
        try {
            audioRecorder.deleteRecordingFile()
        } catch (t: Throwable) {
            Logging.exception(javaClass.name, t)
        }
    }

    /**
     * The progress defaults to 0, while the time label always comes from the player's current
     * position, not from the progress argument.
     */
    private fun updateVoiceRecordingPlaybackProgress(progress: Int = 0) {
        voiceRecordingSeekBar.progress = progress
        voiceRecordingPlaybackTime.text = DateUtils.formatDuration(audioPlayer.getCurrentPosition().milliseconds)
    }

    private fun updateCurrentVoiceRecordingTime() {
        // The elapsed time is the recorder's total duration, formatted and placed into the
        // localized recording message.
        currentVoiceRecordingTime.text = StringFormatter.format(
            context.getString(R.string.message_recording_voice_message), DateUtils.formatDuration(audioRecorder.getTotalDuration().milliseconds)
        )
    }

    /**
     * The button icon is always refreshed first. STARTING and STOPPING fall into the empty branch,
     * so during those short transitions the previous layout stays on screen.
     */
    private fun updateInputElements() {
        updateSendOrRecordButton()
        when (voiceRecordingState) {
            VoiceRecordingState.NOT_RECORDING -> {
                when (messageInputState) {
                    // INPUT_OPTIONS and AWAITING_RESPONSE share the same layout; they differ only
                    // in the spinner handled by updateLoading.
                    MessageInputState.INPUT_OPTIONS -> {
                        inputOptionsViewContainer.setVisible(true)
                        messageInputContainer.setVisible(false)
                        messageInput.isEnabled = false
                        messageInput.hideSoftKeyboard()
                    }
                    MessageInputState.AWAITING_RESPONSE -> {
                        inputOptionsViewContainer.setVisible(true)
                        messageInputContainer.setVisible(false)
                        messageInput.isEnabled = false
                        messageInput.hideSoftKeyboard()
                    }
                    MessageInputState.REGULAR_MESSAGE -> {
                        inputOptionsViewContainer.setVisible(false)
                        messageInputContainer.setVisible(true)
                        messageInput.isEnabled = true
                    }
                    MessageInputState.DISABLED -> {
                        inputOptionsViewContainer.setVisible(false)
                        messageInputContainer.setVisible(false)
                        messageInput.isEnabled = false
                        messageInput.hideSoftKeyboard()
                    }
                    MessageInputState.TEXT_ONLY_INPUT -> {
                        inputOptionsViewContainer.setVisible(false)
                        messageInputContainer.setVisible(true)
                        messageInput.isEnabled = true
                    }
                }
                // Common to every input state while not recording: text field visible, voice
                // controls hidden, photo and attachment buttons per their flags.
                messageInput.setVisible(true)
                discardVoiceRecordingButton.setVisible(false)
                photoButton.setVisible(isPhotoUploadAllowed())
                attachmentButton.setVisible(isFileUploadAllowed())
                voiceRecordingIcon.setVisible(false)
                currentVoiceRecordingTime.setVisible(false)
                voiceRecordingPlayButton.setVisible(false)
                voiceRecordingSeekBar.setVisible(false)
                voiceRecordingPlaybackTime.setVisible(false)
            }
            // While recording the text field is hidden but its container stays visible to host the
            // recording icon and timer; upload and discard buttons are hidden.
            VoiceRecordingState.RECORDING -> {
                inputOptionsViewContainer.setVisible(false)
                messageInputContainer.setVisible(true)
                messageInput.setVisible(false)
                voiceRecordingIcon.setVisible(true)
                currentVoiceRecordingTime.setVisible(true)
                voiceRecordingPlayButton.setVisible(false)
                voiceRecordingSeekBar.setVisible(false)
                voiceRecordingPlaybackTime.setVisible(false)
                discardVoiceRecordingButton.setVisible(false)
                photoButton.setVisible(false)
                attachmentButton.setVisible(false)
            }
            // After recording, the playback controls and discard button replace the timer; upload
            // buttons stay hidden until the recording is sent or discarded.
            VoiceRecordingState.FINISHED_RECORDING -> {
                inputOptionsViewContainer.setVisible(false)
                messageInputContainer.setVisible(true)
                messageInput.setVisible(false)
                voiceRecordingIcon.setVisible(false)
                currentVoiceRecordingTime.setVisible(false)
                voiceRecordingPlayButton.setVisible(true)
                voiceRecordingSeekBar.setVisible(true)
                voiceRecordingPlaybackTime.setVisible(true)
                discardVoiceRecordingButton.setVisible(true)
                photoButton.setVisible(false)
                attachmentButton.setVisible(false)
            }
            else -> {
            }
        }
    }

    /**
     * Example: addon of type "x" with uuid 1 builds a view; a new addon of type "x" with uuid 2 is
     * pushed into that view; an addon of type "y" tears it down and builds a new one; a null addon
     * gives a null type and removes the view.
     */
    private fun onInputOptionsChanged() {
        val inputType = inputOptionsAddon.item?.inputType

        if (previousInputOptionsType != inputType) {
            previousInputOptionsType = inputType
            // The old view is stopped and its update subscription disposed before removal, so it
            // sends no more messageBarUpdates into this bar.
            if (inputOptionsView != null) {
                inputOptionsView!!.stop()
                updateSubscription?.dispose()
                updateSubscription = null

                clearInputOptionsView()
                inputOptionsView = null
            }

            if (inputOptionsAddon.hasItem()) {
                inputOptionsView = InputOptionsViewFactory.createView(
                    context, actionsSubject, inputOptionsAddon.item!!.inputType!!
                )
                inputOptionsView?.let { view ->
                    clearInputOptionsView()
                    // Any typed text is cleared when a new options view appears.
                    messageInput.setText("")
                    view.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    // The options view can ask the bar to refresh itself through
                    // messageBarUpdates.
                    updateSubscription = view.messageBarUpdates.subscribe { updateViews() }
                    inputOptionsViewContainer.addView(view)
                    inputOptionsViewContainer.setVisible(true)
                    view.setInputOptionsAddon(inputOptionsAddon.item!!)
                    // The addon is handed to the view before start so it starts with its data.
                    view.start()
                }
            }
        } else if (inputOptionsView != null) {
            // With an unchanged type the existing view is kept, and only an addon with a different
            // uuid is passed in, so repeated notifications for the same addon do nothing.
            if (inputOptionsAddon.hasItem() && inputOptionsAddonUuid != inputOptionsAddon.item!!.uuid) {
                inputOptionsView!!.setInputOptionsAddon(inputOptionsAddon.item!!)
            }
        }
        // Recorded after both branches, so the next call compares against this addon.
        inputOptionsAddonUuid = inputOptionsAddon.item?.uuid.orEmpty()

        updateViews()
    }

    // Keeps the container's first child and removes the input options view added after it
    private fun clearInputOptionsView() {
        if (inputOptionsViewContainer.childCount > 1) {
            inputOptionsViewContainer.removeViewAt(1)
        }
    }

    fun addMention(displayName: String, url: String, originalSearch: String) {
        messageInput.addMention(displayName, url, originalSearch)
    }

    /**
     * Precedence: disabled, then awaiting response, then text-only, then addon present, else
     * regular. Example: an addon with awaitingResponse true gives AWAITING_RESPONSE, the spinner
     * shows and the options view is kept but invisible.
     */
    fun setMessageInputState(
        inputOptionsAddon: InputOptionsAddon?,
        inputDisabled: Boolean,
        awaitingResponse: Boolean,
        textOnlyInput: Boolean
    ) {
        // The addon is stored before the when so hasItem reflects the new value.
        this.inputOptionsAddon.item = inputOptionsAddon
        messageInputState = when {
            inputDisabled -> MessageInputState.DISABLED
            awaitingResponse -> MessageInputState.AWAITING_RESPONSE
            textOnlyInput -> MessageInputState.TEXT_ONLY_INPUT
            this.inputOptionsAddon.hasItem() -> MessageInputState.INPUT_OPTIONS
            else -> MessageInputState.REGULAR_MESSAGE
        }
        updateViews()
    }

    /**
     * Each call also resets the playback bar to 0 and refreshes the time label from the player
     * position.
     */
    private fun updateViews() {
        updateLoading()
        updateInputElements()
        updateVoiceRecordingPlaybackProgress()
    }

    /**
     * Both calls forward to the restarter's subscriptions and to the current options view, which
     * must be started and stopped along with this bar.
     */
    public override fun start() {
        restarter.start()
        inputOptionsView?.start()
    }

    public override fun stop() {
        restarter.stop()
        inputOptionsView?.stop()
    }

    fun setProgressAddon(progressAddon: ProgressAddon?) {
        // A null addon clears the progress view; a missing label becomes an empty string.
        if (progressAddon != null) {
            progressBar.percentage = progressAddon.percentage
            progressBar.label = progressAddon.text.orEmpty()
        } else {
            progressBar.clear()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The container height is reset from a dimension resource on every size change, followed
        // by a layout pass.
        inputOptionsViewContainer.layoutParams.height =
            dimen(R.dimen.message_bar_input_options_height)
        inputOptionsViewContainer.requestLayout()
    }

    /**
     * Releases every subscription and the recorder owned by destroyer; restarter-owned
     * subscriptions are handled by stop.
     */
    override fun destroy() = destroyer.destroy()

    /**
     * Signals for the host sent on events; only UserMentionSearchRequestedEvent carries data, the
     * search text.
     */
    abstract class Event
    class PhotoButtonClickedEvent : Event()
    class AttachmentButtonClickedEvent : Event()
    class MicrophonePermissionRequestedEvent : Event()
    class TypingEvent : Event()
    class RecordingStateChangedEvent : Event()
    class RecordButtonClickedEvent : Event()
    class RecordingTimeExceededEvent : Event()
    class UserMentionSearchRequestedEvent(val searchQuery: String) : Event()

    /**
     * STARTING and STOPPING last only from subscribing to the recorder's start or stop until it
     * signals back.
     */
    enum class VoiceRecordingState {
        NOT_RECORDING, STARTING, RECORDING, STOPPING, FINISHED_RECORDING
    }

    /**
     * Derived in setMessageInputState; INPUT_OPTIONS applies only when no stronger flag is set.
     */
    enum class MessageInputState {
        REGULAR_MESSAGE, INPUT_OPTIONS, AWAITING_RESPONSE, DISABLED, TEXT_ONLY_INPUT
    }

    companion object {

        /**
         * Sent as the content type with every playback analytics event.
         */
        private const val TRACKING_CONTENT_TYPE = "Voice Recorder"

        /**
         * Length of the vibration when a recording starts.
         */
        private val RECORDING_HAPTIC_FEEDBACK_DURATION = 50.milliseconds
    }
}
