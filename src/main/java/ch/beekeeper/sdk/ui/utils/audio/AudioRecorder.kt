/*
 * Records a voice message into a fresh cache file through an OpusAudioRecorder and times it with
 * its own wall clock. startRecording creates and prepares the file, starts a one-second ticker,
 * and returns the recorder's start Completable. Each tick records the time and emits a tick event
 * until the length passes maxRecordingLength. At that point the ticker stops the recording itself
 * and emits a time-exceeded event. deleteRecordingFile removes the file on request.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.utils.CacheFileManager
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.ui.utils.audio.events.AudioRecordingTickEvent
import ch.beekeeper.sdk.ui.utils.audio.events.AudioRecordingTimeExceededEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.concurrent.TimeUnit
import me.sargunvohra.lib.ktunits.TimeValue

class AudioRecorder(
    private val context: Context,
    private val maxRecordingLength: TimeValue,
) : Destroyable {

    private val voiceMessageRecorder = OpusAudioRecorder()

    private val eventsSubject = PublishSubject.create<Any>()

    private var tickerDisposable: Disposable? = null

    /**
     * Both are wall-clock milliseconds. Setting them together when the ticker starts makes
     * getTotalDuration read 0 at that moment.
     */
    private var recordingStartTime = 0L
    private var recordingCurrentTime = 0L

    private var currentRecordingFile: File? = null

    fun getEvents(): Observable<Any> = eventsSubject

    fun getTotalDuration() = recordingCurrentTime - recordingStartTime

    fun startRecording(): Completable {
        initializeRecorder()
        startTicker()
        // The file and ticker are set up when this method is called, not when the returned
        // Completable is subscribed, so timing starts immediately.
        return voiceMessageRecorder.start()
    }

    fun stopRecording(): Completable {
        recordingCurrentTime = System.currentTimeMillis()
        stopTicker()
        return voiceMessageRecorder.stop()
    }

    /**
     * Throws if called before startRecording has created a file.
     */
    fun getCurrentFileUri(): Uri = FileUtils.fromFile(context, currentRecordingFile!!)

    private fun initializeRecorder() {
        currentRecordingFile = CacheFileManager.createCacheFile(
            context,
            "voice_${UUIDUtils.createUUID()}$VOICE_RECORDING_FORMAT"
        )
        voiceMessageRecorder.prepare(currentRecordingFile!!)
    }

    private fun startTicker() {
        if (tickerDisposable == null) {
            recordingStartTime = System.currentTimeMillis()
            recordingCurrentTime = System.currentTimeMillis()
            eventsSubject.onNext(AudioRecordingTickEvent())

            // With a 60 s limit, the first tick after 60000 ms stops the recording. Because the
            // check is strictly greater, a duration of exactly 60000 ms continues, and overrun is
            // detected only at one-second steps. stopRecording disposes this same subscription.
            tickerDisposable = Observable.interval(1, TimeUnit.SECONDS).subscribe {
                recordingCurrentTime = System.currentTimeMillis()

                if (isMaximumRecordingTimeExceeded()) {
                    stopRecording().subscribe()
                    eventsSubject.onNext(AudioRecordingTimeExceededEvent())
                } else {
                    eventsSubject.onNext(AudioRecordingTickEvent())
                }
            }
        }
    }

    private fun isMaximumRecordingTimeExceeded() =
        getTotalDuration() > maxRecordingLength.toMilliseconds

    private fun stopTicker() {
        tickerDisposable?.dispose()
        tickerDisposable = null
    }

    fun deleteRecordingFile() {
        currentRecordingFile?.delete()
    }

    override fun destroy() {
        stopTicker()
        // The stop Completable is subscribed with no handlers.
        voiceMessageRecorder.stop().subscribe()
    }

    companion object {
        private const val VOICE_RECORDING_FORMAT = ".opus"
    }
}
