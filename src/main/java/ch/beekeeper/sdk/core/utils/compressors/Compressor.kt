/*
 * Base for compressors, which get their output files from createTempFile in the cache directory.
 * CompressionException can carry a message, a cause or both, so a wrapped IOException keeps its
 * origin.
 */
package ch.beekeeper.sdk.core.utils.compressors

import android.content.Context
import ch.beekeeper.sdk.core.utils.FileUtils
import java.io.File
import java.io.IOException

abstract class Compressor(protected val context: Context) {

    /**
     * A new empty file in the cache directory for the compressed output.
     */
    @Throws(IOException::class)
    protected fun createTempFile(): File = FileUtils.createTempFile(context, TEMP_FILE_PREFIX)

    class CompressionException : Exception {
        constructor(cause: Throwable) : super(cause)
        constructor(message: String) : super(message)
        constructor(message: String, cause: Throwable) : super(message, cause)
    }

    companion object {
        private const val TEMP_FILE_PREFIX = "compressed"
    }
}
