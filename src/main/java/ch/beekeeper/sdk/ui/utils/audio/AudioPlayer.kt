/*
 * Wraps one MediaPlayer as a single-track player. load resets the player and prepares a new Uri
 * asynchronously. The prepared, completion and error callbacks report through one events subject.
 * isLoaded turns true only in the prepared callback and gates position reads. While playing, a 500
 * ms ticker emits progress as a whole percentage of the duration. pause, unload and destroy stop
 * the ticker, and destroy also releases the MediaPlayer.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.ui.utils.audio.events.AudioLoadFailedEvent
import ch.beekeeper.sdk.ui.utils.audio.events.AudioLoadedEvent
import ch.beekeeper.sdk.ui.utils.audio.events.PlaybackCompleteEvent
import ch.beekeeper.sdk.ui.utils.audio.events.PlaybackProgressChangedEvent
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class AudioPlayer(private val context: Context) : Destroyable {

    private val mediaPlayer: MediaPlayer = MediaPlayer()

    private val eventsSubject = PublishSubject.create<Any>()

    private var tickerDisposable: Disposable? = null

    private var currentUri: Uri? = null
    private var isLoaded: Boolean = false

    init {
        mediaPlayer.apply {
            setOnCompletionListener {
                eventsSubject.onNext(PlaybackCompleteEvent())
            }
            setOnPreparedListener {
                eventsSubject.onNext(AudioLoadedEvent())
                isLoaded = true
            }
            setOnErrorListener { _, what, extra ->
                logWarn("Failed to play audio file ($what, $extra)")
                // The player is in its error state, so loading the same Uri again must prepare anew.
                currentUri = null
                eventsSubject.onNext(AudioLoadFailedEvent())
                return@setOnErrorListener true
            }
        }
    }

    fun getEvents(): Observable<Any> = eventsSubject

    fun isPlaying(): Boolean = mediaPlayer.isPlaying

    /**
     * Returns 0 until preparation has finished or after unload.
     */
    fun getCurrentPosition(): Int = if (isLoaded) mediaPlayer.currentPosition else 0

    fun isLoaded(): Boolean = isLoaded

    /**
     * The player reports -1 when no duration is known. That value becomes null, so both percentage
     * conversions yield null and seeks or progress ticks are skipped.
     */
    fun getMediaDuration() = mediaPlayer.duration.let {
        if (it == -1) {
            null
        } else {
            it
        }
    }

    fun load(uri: Uri) {
        // Loading the Uri already set is a no-op, so a prepared track keeps its position.
        // currentUri is cleared before setDataSource, so if that call throws, a later load of the
        // same Uri retries instead of being skipped.
        if (currentUri != uri) {
            isLoaded = false
            mediaPlayer.reset()
            currentUri = null
            mediaPlayer.setDataSource(context, uri)
            currentUri = uri
            setAudioChannel()
            mediaPlayer.prepareAsync()
        }
    }

    private fun setAudioChannel() {
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )
    }

    /**
     * startTicker runs even when playback was already active. Its null check keeps a single ticker
     * alive.
     */
    fun play() {
        if (!mediaPlayer.isPlaying) {
            AudioUtils.requestAudioFocus(context)
            mediaPlayer.start()
        }
        startTicker()
    }

    fun seekTo(percentage: Int) {
        // For example, 30 percent of a 200000 ms track seeks to 60000 ms. With an unknown duration
        // the seek is dropped.
        percentageToMilliseconds(percentage)?.let(mediaPlayer::seekTo)
    }

    fun pause() {
        stopTicker()
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
        }
    }

    /**
     * The MediaPlayer is not reset here. Clearing currentUri only makes the next load of any Uri,
     * the same one included, prepare again.
     */
    fun unload() {
        pause()
        isLoaded = false
        currentUri = null
    }

    override fun destroy() {
        stopTicker()
        mediaPlayer.release()
    }

    private fun startTicker() {
        if (tickerDisposable == null) {
            // Observable.interval emits on RxJava's computation scheduler, so progress events
            // arrive off the main thread. This path reads currentPosition without the isLoaded
            // check.
            tickerDisposable = Observable.interval(500, TimeUnit.MILLISECONDS).subscribe {
                millisecondsToPercentage(mediaPlayer.currentPosition)?.let { percentage ->
                    eventsSubject.onNext(PlaybackProgressChangedEvent(percentage))
                }
            }
        }
    }

    private fun stopTicker() {
        tickerDisposable?.dispose()
        tickerDisposable = null
    }

    /**
     * Integer division truncates. For example, 45000 ms of a 180000 ms track gives 25.
     */
    private fun millisecondsToPercentage(milliseconds: Int): Int? = getMediaDuration()?.let { milliseconds * 100 / it }

    private fun percentageToMilliseconds(percentage: Int): Int? = getMediaDuration()?.let { it * percentage / 100 }

}
