// Stand-in for the maker's private Opus recorder library (io.beekeeper.opus.recorder), which no registry serves.
// There is no Opus encoder here, so the samples are kept as they come: the file is a RIFF/WAVE file (16-bit PCM at
// the given sample rate and channel count) that Android's MediaPlayer plays back with the recorded duration.
// application and bitrate are Opus encoder settings and have no effect on PCM.
package io.beekeeper.opus.recorder

import java.io.File
import java.io.IOException
import java.io.RandomAccessFile

class NativeOpusRecorder(
    file: File,
    private val sampleRate: Int,
    private val channels: Int,
    @Suppress("UNUSED_PARAMETER") application: Int,
    @Suppress("UNUSED_PARAMETER") bitrate: Int
) : OpusRecorder {

    private var output: RandomAccessFile? = RandomAccessFile(file, "rw").apply {
        setLength(0)
        write(header(0))
    }
    private var dataBytes = 0L

    @Synchronized
    @Throws(IOException::class)
    override fun writeAudioData(audioData: ShortArray, size: Int) {
        val out = output ?: throw IOException("Recorder already released")
        val count = size.coerceIn(0, audioData.size)
        val bytes = ByteArray(count * BYTES_PER_SAMPLE)
        for (i in 0 until count) {
            val sample = audioData[i].toInt()
            bytes[BYTES_PER_SAMPLE * i] = (sample and 0xFF).toByte()
            bytes[BYTES_PER_SAMPLE * i + 1] = ((sample shr 8) and 0xFF).toByte()
        }
        out.write(bytes)
        dataBytes += bytes.size
    }

    /** Writes the final sizes into the header and closes the file. */
    @Synchronized
    override fun release() {
        val out = output ?: return
        output = null
        try {
            out.seek(0)
            out.write(header(dataBytes))
        } finally {
            out.close()
        }
    }

    private fun header(dataLength: Long): ByteArray {
        val byteRate = sampleRate * channels * BYTES_PER_SAMPLE
        val header = java.nio.ByteBuffer.allocate(HEADER_SIZE).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        header.put("RIFF".toByteArray(Charsets.US_ASCII))
        header.putInt((36 + dataLength).coerceAtMost(0xFFFFFFFFL).toInt())
        header.put("WAVE".toByteArray(Charsets.US_ASCII))
        header.put("fmt ".toByteArray(Charsets.US_ASCII))
        header.putInt(16)                                   // fmt chunk size
        header.putShort(1)                                  // PCM
        header.putShort(channels.toShort())
        header.putInt(sampleRate)
        header.putInt(byteRate)
        header.putShort((channels * BYTES_PER_SAMPLE).toShort()) // block align
        header.putShort((BYTES_PER_SAMPLE * 8).toShort())        // bits per sample
        header.put("data".toByteArray(Charsets.US_ASCII))
        header.putInt(dataLength.coerceAtMost(0xFFFFFFFFL).toInt())
        return header.array()
    }

    private companion object {
        const val HEADER_SIZE = 44
        const val BYTES_PER_SAMPLE = 2
    }
}
