/*
 * Holds the playback state of the voice recording in focus on a conversation screen: the message
 * UUID, URL, percentage and PAUSED/playing state. Voice-recording events are passed to observers
 * of events.
 */
package ch.beekeeper.sdk.ui.viewmodels

import android.app.Application
import android.net.Uri

import ch.beekeeper.sdk.ui.utils.audio.PlaybackState

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ConversationViewModel(application: Application) : BaseViewModel(application), WithVoiceRecordings {

    override var currentVoiceRecordingMessageUUID: String? = null

    override var currentVoiceRecordingPlaybackPercentage: Int = 0

    override var currentVoiceRecordingUrl: Uri? = null

    override var currentVoiceRecordingState: PlaybackState = PlaybackState.PAUSED

    /**
     * A PublishSubject does not replay, so an event emitted while nobody is subscribed is not
     * delivered to later subscribers.
     */
    private val eventsSubject: PublishSubject<WithVoiceRecordings.ConversationViewModelEvent> = PublishSubject.create()

    override val events: Observable<WithVoiceRecordings.ConversationViewModelEvent>
        get() = eventsSubject

    override fun emitEvent(event: WithVoiceRecordings.ConversationViewModelEvent) {
        eventsSubject.onNext(event)
    }
}
