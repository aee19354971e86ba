/*
 * Downloads an audio file from a Uri and hands the local copy to an owned AudioPlayer, then fronts
 * that player for playback controls and state. Both helpers are registered with one Destroyer, so
 * destroy tears them down together. Callers watch one events stream that merges this class's own
 * load-failure event with everything the player emits.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.content.Context
import android.net.Uri
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logWarn
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.audio.events.AudioLoadFailedEvent
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.milliseconds

class AudioFileManager(context: Context) : Destroyable {

    private val destroyer = Destroyer()

    private val fileDownloadUtils = destroyer.own(FileDownloadUtils(context))
    private val audioPlayer = destroyer.own(AudioPlayer(context))

    private val eventsSubject = PublishSubject.create<Any>()

    /**
     * The merge is rebuilt on each read, so every call returns a new merged Observable over the
     * same two subjects.
     */
    val events: Observable<Any>
        get() = eventsSubject.mergeWith(audioPlayer.getEvents())

    val mediaDuration: TimeValue?
        get() = audioPlayer.getMediaDuration()?.milliseconds

    val currentPosition: TimeValue
        get() = audioPlayer.getCurrentPosition().milliseconds

    /**
     * If no Uri can be resolved for the finished download, a failure event is emitted and
     * removeDownload's Completable is returned instead. Otherwise the player only begins
     * asynchronous preparation, so this Completable completes before the audio is actually loaded.
     */
    fun load(url: Uri): Completable =
        fileDownloadUtils.startDownloadAndObserve(url).flatMapCompletable { fileDownload ->
            fileDownloadUtils.getUriForDownloadedFile(fileDownload.downloadManagerId)?.let {
                audioPlayer.load(it)
                Completable.complete()
            } ?: run {
                logWarn("Failed to download audio file")
                eventsSubject.onNext(AudioLoadFailedEvent())
                fileDownloadUtils.removeDownload(fileDownload)
            }
        }

    override fun destroy() {
        destroyer.destroy()
    }

    fun play() {
        audioPlayer.play()
    }

    fun seekTo(percentage: Int) {
        audioPlayer.seekTo(percentage)
    }

    fun pause() {
        audioPlayer.pause()
    }

    fun isPlaying(): Boolean = audioPlayer.isPlaying()

}
