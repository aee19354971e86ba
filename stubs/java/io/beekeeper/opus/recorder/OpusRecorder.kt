// Stand-in for the maker's private Opus recorder library (io.beekeeper.opus.recorder), which no registry serves:
// takes 16-bit PCM frames from the caller's microphone loop and writes them to a file.
package io.beekeeper.opus.recorder

import java.io.IOException

interface OpusRecorder {
    /** Appends the first [size] samples of [audioData] (16-bit PCM, channels interleaved). */
    @Throws(IOException::class)
    fun writeAudioData(audioData: ShortArray, size: Int)

    /** Finishes the file and frees the recorder; further writes fail. */
    fun release()
}
