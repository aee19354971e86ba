// Stand-in for android-transcoder's MediaTranscoder (net.ypresto.androidtranscoder), which no registry serves.
// There is no video encoder here, so the "transcode" hands the input on unchanged: it copies the input to the
// output path on a background thread and reports progress, completion, cancellation or failure to the
// listener on the main looper, as the library does.
package net.ypresto.androidtranscoder

import android.os.Handler
import android.os.Looper
import net.ypresto.androidtranscoder.format.MediaFormatStrategy
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

class MediaTranscoder private constructor() {

    interface Listener {
        /** [progress] is a fraction from 0.0 to 1.0. */
        fun onTranscodeProgress(progress: Double)
        fun onTranscodeCompleted()
        fun onTranscodeCanceled()
        fun onTranscodeFailed(exception: Exception)
    }

    private val executor: ExecutorService = Executors.newCachedThreadPool()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Writes [inFileDescriptor]'s content (read from its current position; the descriptor is not closed)
     * to [outPath]. [outFormatStrategy] is accepted for the call's shape; without an encoder every track is
     * kept as it is. Cancelling the returned future stops the copy and reports onTranscodeCanceled.
     */
    fun transcodeVideo(
        inFileDescriptor: FileDescriptor,
        outPath: String,
        @Suppress("UNUSED_PARAMETER") outFormatStrategy: MediaFormatStrategy,
        listener: Listener
    ): Future<Void?> = executor.submit<Void?> {
        try {
            val input = FileInputStream(inFileDescriptor)
            val total = runCatching { input.channel.size() - input.channel.position() }.getOrDefault(-1L)
            var copied = 0L
            var lastReported = -1
            FileOutputStream(outPath).use { output ->
                val buffer = ByteArray(64 * 1024)
                while (true) {
                    if (Thread.currentThread().isInterrupted) throw InterruptedException()
                    val read = input.read(buffer)
                    if (read < 0) break
                    output.write(buffer, 0, read)
                    copied += read
                    if (total > 0) {
                        val percent = (copied * 100 / total).toInt().coerceAtMost(100)
                        if (percent != lastReported) {
                            lastReported = percent
                            val fraction = copied.toDouble() / total
                            post { listener.onTranscodeProgress(fraction.coerceAtMost(1.0)) }
                        }
                    }
                }
            }
            post { listener.onTranscodeCompleted() }
        } catch (e: InterruptedException) {
            post { listener.onTranscodeCanceled() }
        } catch (e: Exception) {
            post { listener.onTranscodeFailed(e) }
        }
        null
    }

    private fun post(action: () -> Unit) {
        mainHandler.post(action)
    }

    companion object {
        @Volatile
        private var instance: MediaTranscoder? = null

        @JvmStatic
        fun getInstance(): MediaTranscoder =
            instance ?: synchronized(this) { instance ?: MediaTranscoder().also { instance = it } }
    }
}
