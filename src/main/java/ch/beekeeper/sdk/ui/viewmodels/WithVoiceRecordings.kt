/*
 * Tracks one voice recording at a time for the implementing view model (its url, message id,
 * playback state and percentage) and turns player callbacks and user actions into events passed to
 * emitEvent. Choosing a different url sets LOADING and emits a play-state event, then a
 * VoiceRecordingChangedEvent carrying the new url. onVoiceRecordingLoaded or
 * onVoiceRecordingLoadFailed then settles the state. Implementers supply storage for the four
 * vars, emitEvent and the events stream.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.net.Uri
import ch.beekeeper.sdk.ui.utils.audio.PlaybackState
import io.reactivex.Observable

interface WithVoiceRecordings : ViewModel {
    var currentVoiceRecordingUrl: Uri?
    var currentVoiceRecordingMessageUUID: String?
    var currentVoiceRecordingState: PlaybackState
    var currentVoiceRecordingPlaybackPercentage: Int

    val events: Observable<ConversationViewModelEvent>
    fun emitEvent(event: ConversationViewModelEvent)

    /**
     * Acts only while PLAYING, so a completion after a pause, or a second completion, emits
     * nothing. The percentage returns to 0, so a later toggle from COMPLETE plays from the start.
     */
    fun onPlaybackComplete() {
        if (currentVoiceRecordingState == PlaybackState.PLAYING) {
            currentVoiceRecordingState = PlaybackState.COMPLETE
            currentVoiceRecordingPlaybackPercentage = 0
            emitVoiceRecordingPlayStateChangedEvent()
        }
    }

    /**
     * Emits on every call, with no deduplication and no range check on the value.
     */
    fun onPlaybackProgressChanged(percentage: Int) {
        currentVoiceRecordingPlaybackPercentage = percentage
        emitVoiceRecordingPercentageChangedEvent()
    }

    /**
     * The guard avoids a repeated event when already paused. It also turns LOADING into PAUSED.
     */
    fun pausePlayback() {
        if (currentVoiceRecordingState != PlaybackState.PAUSED) {
            currentVoiceRecordingState = PlaybackState.PAUSED
            emitVoiceRecordingPlayStateChangedEvent()
        }
    }

    /**
     * For the same url, the state is forced to PLAYING even from PAUSED. For a new url, the
     * percentage is stored after the events, so onVoiceRecordingLoaded sees it. For example,
     * seekTo(newUrl, 40, id) sets LOADING, and the later load emits VoiceRecordingSeekToEvent(40).
     */
    fun seekTo(url: Uri, percentage: Int, messageUUID: String?) {
        if (url == currentVoiceRecordingUrl) {
            currentVoiceRecordingPlaybackPercentage = percentage
            currentVoiceRecordingState = PlaybackState.PLAYING
            emitVoiceRecordingSeekEvent()
        } else {
            //old voice recording must be stopped
            currentVoiceRecordingState = PlaybackState.LOADING
            currentVoiceRecordingUrl = url
            currentVoiceRecordingMessageUUID = messageUUID
            emitVoiceRecordingPlayStateChangedEvent()
            currentVoiceRecordingPlaybackPercentage = percentage
            emitVoiceRecordingChangedEvent()
        }
    }

    /**
     * With the same url, a toggle in any state other than PLAYING, PAUSED or COMPLETE, such as
     * LOADING, returns without changing anything.
     */
    fun togglePlayState(url: Uri, messageUUID: String?) {
        if (url == currentVoiceRecordingUrl) {
            val playState = when (currentVoiceRecordingState) {
                PlaybackState.PLAYING -> {
                    PlaybackState.PAUSED
                }
                PlaybackState.PAUSED, PlaybackState.COMPLETE -> {
                    PlaybackState.PLAYING
                }
                else -> {
                    //ignore states are not fully loaded yet
                    return
                }
            }
            currentVoiceRecordingState = playState
            emitVoiceRecordingPlayStateChangedEvent()
        } else {
            //old voice recording must be stopped
            currentVoiceRecordingState = PlaybackState.LOADING
            // With a zero percentage, onVoiceRecordingLoaded emits a play-state event instead of a
            // seek.
            currentVoiceRecordingPlaybackPercentage = 0
            currentVoiceRecordingUrl = url
            currentVoiceRecordingMessageUUID = messageUUID
            emitVoiceRecordingPlayStateChangedEvent()
            emitVoiceRecordingChangedEvent()
        }
    }

    /**
     * A non-zero percentage means seekTo chose this recording before loading, so playback must
     * start at that point.
     */
    fun onVoiceRecordingLoaded() {
        currentVoiceRecordingState = PlaybackState.PLAYING
        if (currentVoiceRecordingPlaybackPercentage != 0) {
            emitVoiceRecordingSeekEvent()
        } else {
            emitVoiceRecordingPlayStateChangedEvent()
        }
    }

    /**
     * Clearing the url makes the next tap on the same recording count as new, which starts loading
     * again.
     */
    fun onVoiceRecordingLoadFailed() {
        currentVoiceRecordingUrl = null
        currentVoiceRecordingState = PlaybackState.PAUSED
        currentVoiceRecordingPlaybackPercentage = 0
        emitVoiceRecordingChangedEvent()
        emitVoiceRecordingPlayStateChangedEvent()
    }

    private fun emitVoiceRecordingChangedEvent() {
        emitEvent(VoiceRecordingChangedEvent(currentVoiceRecordingUrl))
    }

    private fun emitVoiceRecordingPlayStateChangedEvent() {
        emitEvent(VoiceRecordingPlayStateChangedEvent())
    }

    private fun emitVoiceRecordingPercentageChangedEvent() {
        emitEvent(VoiceRecordingPercentageChangedEvent())
    }

    private fun emitVoiceRecordingSeekEvent() {
        emitEvent(VoiceRecordingSeekToEvent(currentVoiceRecordingPlaybackPercentage))
    }

    abstract class ConversationViewModelEvent

    /**
     * The url is null after a load failure.
     */
    class VoiceRecordingChangedEvent(val url: Uri?) : ConversationViewModelEvent()

    class VoiceRecordingPlayStateChangedEvent : ConversationViewModelEvent()

    class VoiceRecordingPercentageChangedEvent : ConversationViewModelEvent()

    class VoiceRecordingSeekToEvent(val percentage: Int) : ConversationViewModelEvent()
}
