/*
 * Turns an image Uri into a local file, either re-encoding it through Glide as a JPEG scaled to
 * fit maxSize or copying its bytes unchanged. processSynchronously is the entry point:
 * shouldCompress picks the path, then compressSynchronously or copyFile writes into a file from
 * createTempFile. Both paths block the calling thread, and their I/O, interruption and Glide
 * failures surface as Compressor.CompressionException.
 */
package ch.beekeeper.sdk.core.utils.compressors

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import ch.beekeeper.sdk.core.utils.FileUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.FutureTarget
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ExecutionException

internal class ImageCompressor(
    context: Context,
    private val glide: RequestManager = Glide.with(context)
) : Compressor(context) {

    companion object {
        private const val GENERAL_COMPRESSION_SIZE_THRESHOLD =
            3 * 1024 * 1024L // 3 MB in bytes
        /**
         * GIFs get a larger limit before being decoded to a single Bitmap and re-encoded.
         */
        private const val GIF_COMPRESSION_SIZE_THRESHOLD =
            10 * 1024 * 1024L // 10 MB in bytes
        private const val JPEG_QUALITY = 85
    }

    private fun shouldCompress(inFile: Uri): Boolean {
        try {
            // WebP always takes the compression path, whatever its size.
            if (FileUtils.isWebpImage(inFile, context.contentResolver)) {
                return true
            }

            // An unknown size counts as 0, so the file is copied; a 4 MB JPEG exceeds 3 MB and is
            // compressed, while a 4 MB GIF is copied under the 10 MB GIF limit.
            val size = FileUtils.getSize(context, inFile) ?: 0L

            return if (FileUtils.isGifImage(inFile, context.contentResolver)) {
                size > GIF_COMPRESSION_SIZE_THRESHOLD
            } else {
                size > GENERAL_COMPRESSION_SIZE_THRESHOLD
            }
        } catch (e: IOException) {
            // A failed probe falls back to a plain copy instead of failing the call.
            return false
        }
    }

    @Throws(Compressor.CompressionException::class)
    fun processSynchronously(image: Uri, maxSize: Int): File {
        return if (shouldCompress(image)) {
            compressSynchronously(image, maxSize)
        } else {
            try {
                copyFile(image)
            } catch (e: IOException) {
                // Copy failures are wrapped so callers handle one exception type for both paths.
                throw Compressor.CompressionException(e)
            }
        }
    }

    @Throws(Compressor.CompressionException::class)
    private fun compressSynchronously(image: Uri, maxSize: Int): File {
        // Declared outside the try so finally can release the Glide request even when get()
        // throws.
        var target: FutureTarget<Bitmap>? = null
        try {
            // fitCenter with override(maxSize) keeps the aspect ratio within a maxSize square:
            // 4000x3000 with maxSize 1600 becomes 1600x1200; get() blocks until decoding ends.
            val bitmap =
                glide
                    .asBitmap()
                    .load(image)
                    // disable disk and memory cache
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    // fitCenter force the image actually to be scaled down to maxSize
                    .fitCenter()
                    .override(maxSize)
                    .downsample(DownsampleStrategy.CENTER_INSIDE)
                    .submit()
                    .also { target = it }
                    .get()

            val file = createTempFile()

            // Output is always JPEG whatever the input format, so any transparency is lost.
            BufferedOutputStream(FileOutputStream(file)).use { outputStream ->
                bitmap.compress(
                    Bitmap.CompressFormat.JPEG,
                    JPEG_QUALITY,
                    outputStream
                )
                outputStream.flush()
            }

            return file
        } catch (ioException: IOException) {
            throw Compressor.CompressionException(ioException)
        } catch (ie: InterruptedException) {
            throw Compressor.CompressionException(ie)
        } catch (ee: ExecutionException) {
            throw Compressor.CompressionException(ee)
        } finally {
            // Runs on success and failure; target may still be null if submit() threw.
            glide.clear(target)
        }
    }

    @Throws(IOException::class)
    private fun copyFile(inFile: Uri): File {
        val file = createTempFile()
        FileUtils.copyToFile(context, inFile, file)
        return file
    }
}
