package ch.beekeeper.sdk.ui.fragments

import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingPlaybackPaused
import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingPlaybackSeekTo
import ch.beekeeper.sdk.core.analytics.domains.trackVoiceRecordingPlaybackStarted
import ch.beekeeper.sdk.core.model.Conversation
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.onTrue
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.utils.TypingNotificationsManager
import ch.beekeeper.sdk.ui.utils.audio.PlaybackState
import ch.beekeeper.sdk.ui.viewmodels.WithVoiceRecordings.ConversationViewModelEvent
import ch.beekeeper.sdk.ui.viewmodels.WithVoiceRecordings.VoiceRecordingChangedEvent
import ch.beekeeper.sdk.ui.viewmodels.WithVoiceRecordings.VoiceRecordingPlayStateChangedEvent
import ch.beekeeper.sdk.ui.viewmodels.WithVoiceRecordings.VoiceRecordingSeekToEvent
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

/**
 * Adapter classes that turn the fragment's callbacks into RxJava Action/Consumer types and Kotlin
 * function types, each reaching back into the fragment it holds.
 */
class ConversationFragment {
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

    object OnCreateDone : Action {
        override fun run() {

        }
    }

    /**
     * The error is dropped, but supplying any error consumer keeps RxJava from raising
     * OnErrorNotImplementedException.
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

    /**
     * Bridges a Kotlin lambda to an RxJava Consumer; whatever the lambda returns is discarded.
     */
    class SamConsumer(private val function: (Any) -> Any) : Consumer<Any> {
        override fun accept(o: Any) {
            function(o)
        }
    }

    class SamAction(private val function: () -> Any) : Action {
        override fun run() {
            function()
        }
    }

    class TypingStateSender(private val fragment: ConversationFragment) : (String, Any) -> Unit {
        override fun invoke(uuid: String, data: Any) {
            // If no typing connection exists, the update is silently dropped.
            fragment.typingNotificationsConnection?.sendStateUpdate(uuid, data)
        }
    }

    class TypingManagerFactory(private val fragment: ConversationFragment) : () -> TypingNotificationsManager {
        override fun invoke(): TypingNotificationsManager {
            // Each new manager is handed to fragment.destroyer so its lifetime is tied to the
            // fragment.
            return fragment.destroyer.own(TypingNotificationsManager(fragment.currentUserData, TypingStateSender(fragment)))
        }
    }

    class ScrollToBottomErrorHandler(private val handler: ErrorHandler) : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            handler.handle(p1)
        }
    }

    class SetupConversationLoading(private val fragment: ConversationFragment) : (Int) -> Completable {
        override fun invoke(i: Int): Completable {
            // The retry count is passed through unchanged to loadConversation when shouldUpdate
            // emits true.
            return fragment.conversationController.shouldUpdate(fragment.conversationData, condition = SetupConversationLoadingCondition(fragment))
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
         * Ignores the conversation passed in; the result depends only on whether an initial
         * message id was given.
         */
        override fun invoke(it: Conversation) = fragment.initialMessageId == null
    }

    class SetupProfileLoading(private val fragment: ConversationFragment) : (Int) -> Completable {
        override fun invoke(i: Int): Completable {
            // A reload takes both the PROFILE_MAX_AGE limit and the condition below.
            return fragment.profileController.shouldUpdate(fragment.profileData, maxAgeSeconds = PROFILE_MAX_AGE, condition = SetupProfileLoadingCondition)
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
         * True only for profiles that have not yet been loaded with their custom fields.
         */
        override fun invoke(profile: Profile): Boolean = !profile.wasLoadedWithCustomFields
    }

    // voice messages
    class InitAudioEvents(val fragment: ConversationFragment) : Consumer<ConversationViewModelEvent> {
        override fun accept(event: ConversationViewModelEvent) {
            when (event) {
                is VoiceRecordingChangedEvent -> event.url?.also {
                    val disposable = fragment.audioFileManager
                            .load(it)
                            .subscribe(InitAudioCompleteAction, InitAudioErrorConsumer(this))
                    // The subscription is handed to fragment.destroyer rather than being kept
                    // here.
                    disposable ownedBy fragment.destroyer
                }
                is VoiceRecordingPlayStateChangedEvent -> {
                    when (fragment.viewModel.currentVoiceRecordingState) {
                        PlaybackState.PLAYING -> {
                            // The start is tracked only on a real transition, so repeated PLAYING
                            // events do not log duplicate starts; play() is still called every
                            // time.
                            if (!fragment.audioFileManager.isPlaying) {
                                fragment.analytics.trackVoiceRecordingPlaybackStarted(
                                        fragment.audioFileManager.mediaDuration,
                                        fragment.viewModel.currentVoiceRecordingPlaybackPercentage,
                                        fragment.viewModel.currentVoiceRecordingMessageUUID
                                )
                            }
                            fragment.audioFileManager.play()
                        }
                        PlaybackState.PAUSED -> {
                            // The pause is tracked only if audio was actually playing.
                            if (fragment.audioFileManager.isPlaying) {
                                fragment.analytics.trackVoiceRecordingPlaybackPaused(
                                        fragment.audioFileManager.mediaDuration,
                                        fragment.viewModel.currentVoiceRecordingPlaybackPercentage,
                                        fragment.viewModel.currentVoiceRecordingMessageUUID
                                )
                            }
                            fragment.audioFileManager.pause()
                        }
                        else -> {
                            fragment.audioFileManager.pause()
                        }
                    }
                }
                is VoiceRecordingSeekToEvent -> {
                    // Tracked before seeking, with the view model's percentage rather than
                    // event.percentage.
                    fragment.analytics.trackVoiceRecordingPlaybackSeekTo(
                            fragment.audioFileManager.mediaDuration,
                            fragment.viewModel.currentVoiceRecordingPlaybackPercentage,
                            fragment.viewModel.currentVoiceRecordingMessageUUID
                    )
                    fragment.audioFileManager.seekTo(event.percentage)
                    // A seek always resumes playback, even from a paused state.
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
        override fun accept(e: Throwable) {
            // Runs in this order: log the error, tell the user, then let the view model reset its
            // recording state.
            events.fragment.logException(e)
            events.fragment.showSnackbar(R.string.error_failed_to_load_voice_recording)
            events.fragment.viewModel.onVoiceRecordingLoadFailed()
        }
    }
    // end voice messages
}
