/*
 * Transcodes a video Uri into a smaller H.264 file, but only when the source is at least 50 MB,
 * reporting progress through an RxJava Observable. process first rejects small or unsized files by
 * throwing CompressionException, then compressVideo starts an asynchronous transcode whose
 * listener pushes progress, the finished file, or an error into the emitter.
 * LowQ720pVideoFormatStrategy chooses the output: shorter edge scaled down to 720 pixels at 4 Mbps
 * and 30 fps. getEstimatedCompressionSize predicts the result with the same threshold and the
 * strategy's factor, so its estimate and checkValidity agree on which files get compressed.
 */
package ch.beekeeper.sdk.core.utils.compressors

import android.content.Context
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.net.Uri
import android.os.ParcelFileDescriptor
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import io.reactivex.Observable
import java.io.File
import java.io.IOException
import net.ypresto.androidtranscoder.MediaTranscoder
import net.ypresto.androidtranscoder.format.MediaFormatStrategy

internal class VideoCompressor(context: Context) : Compressor(context) {

    companion object {
        private const val COMPRESSION_SIZE_THRESHOLD = 50 * 1024 * 1024L

        /**
         * A 100 MB file estimates 30 MB, a 40 MB file returns its own size, and an unknown size
         * returns 0; an IOException from getSize propagates.
         */
        @Throws(IOException::class)
        fun getEstimatedCompressionSize(context: Context, videoUri: Uri): Long {
            val size = FileUtils.getSize(context, videoUri)
            return if (size != null && size >= COMPRESSION_SIZE_THRESHOLD) {
                // We assume the compressed video is 30% of the original size
                (size * LowQ720pVideoFormatStrategy.EXPECTED_COMPRESSION_FACTOR).toLong()
            } else {
                size ?: 0L
            }
        }
    }

    /**
     * file is set only on the final emission at 100 percent; earlier progress updates carry null.
     */
    class CompressionProgress(
        val progressPercentage: Int,
        val file: File? = null
    )

    @Throws(Compressor.CompressionException::class)
    fun process(videoUri: Uri): Observable<CompressionProgress> {
        checkValidity(videoUri)

        return compressVideo(videoUri)
    }

    @Throws(Compressor.CompressionException::class)
    private fun checkValidity(inFile: Uri) {
        try {
            val size = FileUtils.getSize(context, inFile)
            // A size exactly at the threshold is compressed, matching the >= in
            // getEstimatedCompressionSize.
            if (size == null || size < COMPRESSION_SIZE_THRESHOLD) {
                logDebug(this, "Not compressing video file due to size")
                throw Compressor.CompressionException("Video is small enough, no need to compress")
            }
        } catch (e: IOException) {
            throw Compressor.CompressionException(e)
        }
    }

    private fun compressVideo(videoUri: Uri): Observable<CompressionProgress> {
        // The body runs on each subscribe, so every subscription starts its own transcode into its
        // own file.
        return Observable.create { emitter ->
            var tempFile: File? = null
            // Both are held outside the try so the catch can close and delete whatever was opened
            // before a failure.
            var descriptor: ParcelFileDescriptor? = null
            try {
                val file = createTempFile()
                tempFile = file
                // A null descriptor throws here and is wrapped by the catch below.
                val fileDescriptor = context.contentResolver.openFileDescriptor(videoUri, "r")!!
                descriptor = fileDescriptor
                val videoFd = fileDescriptor.fileDescriptor!!
                // The transcode runs asynchronously; this block returns once it has started, and
                // results arrive only through the listener.
                val future = MediaTranscoder.getInstance().transcodeVideo(
                    videoFd,
                    file.absolutePath,
                    LowQ720pVideoFormatStrategy(),
                    object : MediaTranscoder.Listener {
                        override fun onTranscodeProgress(progress: Double) {
                            // toInt truncates, so a progress of 0.427 is reported as 42.
                            emitter.onNext(CompressionProgress((progress * 100).toInt()))
                        }

                        override fun onTranscodeCompleted() {
                            // The file is emitted before completion so subscribers get it before
                            // onComplete.
                            emitter.onNext(CompressionProgress(100, file))
                            emitter.onComplete()
                            fileDescriptor.close()
                        }

                        override fun onTranscodeCanceled() {
                            file.delete()
                            fileDescriptor.close()
                            // tryOnError is used because cancellation follows a dispose, after
                            // which the emitter may no longer accept errors.
                            emitter.tryOnError(
                                Compressor.CompressionException("Transcoding was canceled")
                            )
                        }

                        override fun onTranscodeFailed(exception: Exception) {
                            file.delete()
                            emitter.onError(
                                Compressor.CompressionException(
                                    "Transcoding failed",
                                    exception
                                )
                            )
                            fileDescriptor.close()
                        }
                    })
                // Disposing the subscription cancels the transcode future, which can lead to
                // onTranscodeCanceled.
                emitter.setCancellable { future.cancel(true) }
            } catch (e: Exception) {
                // Covers failures before the transcode starts: temp file creation, opening the
                // descriptor, or starting the transcode.
                descriptor?.close()
                tempFile?.delete()
                emitter.onError(Compressor.CompressionException(e))
            }
        }
    }

    /**
     * 1920x1080 gives aspectRatio about 1.778, so width becomes (720 * 1.778).toInt() = 1280 and
     * height 720; portrait 1080x1920 gives 720x1280.
     */
    private class LowQ720pVideoFormatStrategy : MediaFormatStrategy {
        override fun createVideoOutputFormat(inputFormat: MediaFormat): MediaFormat? {
            var width: Int = inputFormat.getInteger(MediaFormat.KEY_WIDTH)
            var height: Int = inputFormat.getInteger(MediaFormat.KEY_HEIGHT)
            val aspectRatio = width.toDouble() / height.toDouble()
            val shorterLength: Int
            if (width >= height) {
                shorterLength = height
                width = (SHORTER_LENGTH * aspectRatio).toInt()
                height = SHORTER_LENGTH
            } else {
                shorterLength = width
                width = SHORTER_LENGTH
                height = (SHORTER_LENGTH / aspectRatio).toInt()
            }

            // Checks the source's shorter edge, so 1280x720 or smaller returns null and keeps the
            // original video format.
            if (shorterLength <= SHORTER_LENGTH) {
                // Don't upscale.
                return null
            }

            val format = MediaFormat.createVideoFormat(
                MIME_TYPE_VIDEO_AVC,
                width,
                height
            )
            format.setInteger(MediaFormat.KEY_BIT_RATE, VIDEO_BITRATE)
            format.setFloat(MediaFormat.KEY_FRAME_RATE, VIDEO_FRAME_RATE.toFloat())
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, VIDEO_I_FRAME_INTERVAL)
            // COLOR_FormatSurface makes the encoder take its frames from an input Surface rather
            // than from byte buffers.
            format.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
            )
            return format
        }

        /**
         * Audio always gets null, the same result the video method returns when it declines to
         * re-encode.
         */
        override fun createAudioOutputFormat(inputFormat: MediaFormat): Nothing? {
            return null
        }

        companion object {
            /** Length of the shorter edge of the output, at 720p level. */
            private const val SHORTER_LENGTH = 720
            private const val VIDEO_BITRATE = 4_000_000 // 4Mbps
            private const val VIDEO_FRAME_RATE = 30 // fps
            private const val VIDEO_I_FRAME_INTERVAL = 3 // seconds

            /**
             * Public so the outer companion can reuse it in its size estimate.
             */
            const val EXPECTED_COMPRESSION_FACTOR = 0.3f

            @Suppress("SpellCheckingInspection")
            private const val MIME_TYPE_VIDEO_AVC = "video/avc" // H.264 Advanced Video Coding
        }
    }
}
