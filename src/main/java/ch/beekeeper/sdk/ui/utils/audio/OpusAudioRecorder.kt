/*
 * Records 16-bit PCM microphone audio at 48000 Hz and hands it to a native Opus encoder that
 * writes to the given file. Call prepare before start, because the recording thread writes to and
 * finally releases the encoder that prepare creates. The start method launches, on an io
 * scheduler, a thread that fills fixed 240-sample frames and encodes each one. The stop method
 * interrupts that thread and waits for it to finish. The thread's finally block then stops and
 * releases the AudioRecord and the encoder.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import io.beekeeper.opus.recorder.NativeOpusRecorder
import io.beekeeper.opus.recorder.OpusRecorder
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.io.File

internal class OpusAudioRecorder() {

    private lateinit var opusRecorder: OpusRecorder
    private var audioRecordingThread: Thread? = null

    companion object {
        private const val SAMPLE_RATE = 48000
        /**
         * Samples per encoded frame: 240 / 48000 Hz = 5 ms of audio.
         */
        private const val BUFFER_SIZE = 240
        private const val BIT_RATE = 20000
    }

    fun prepare(recordedFile: File) {
        // 2049: Opus application mode passed to the native encoder
        opusRecorder = NativeOpusRecorder(recordedFile, SAMPLE_RATE, 1, 2049, BIT_RATE)
    }

    fun start(): Completable {
        return Completable.fromAction {
            audioRecordingThread = Thread {
                val audioData = ShortArray(BUFFER_SIZE)
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT)

                val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT)
                val recorder = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_DEFAULT, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
                try {
                    recorder.startRecording()
                    var ix: Int
                    // Checked only between frames, so stop waits until the current frame is filled
                    // and written.
                    while (!Thread.interrupted()) {
                        ix = 0
                        var needed = BUFFER_SIZE
                        // A read may return fewer samples than asked. For example, 100 then 140
                        // fills indices 0 to 239. A negative result throws and ends the thread
                        // through finally.
                        while (needed > 0) {
                            val read = recorder.read(audioData, ix, needed)
                            if (read < 0) {
                                throw RuntimeException("recorder.read() returned error " + read)
                            }
                            needed -= read
                            ix += read
                        }
                        opusRecorder.writeAudioData(audioData, BUFFER_SIZE)
                    }
                } finally {
                    if (recorder.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                        recorder.stop()
                    }
                    recorder.release()

                    // The encoder is released here, so another start needs a fresh prepare.
                    opusRecorder.release()
                }
            }
            // The Completable finishes once the thread starts, not when recording ends.
            audioRecordingThread?.start()
        }.subscribeOn(Schedulers.io())
    }

    fun stop(): Completable {
        return Completable.fromAction {
            // This does nothing if start never ran or the thread already ended.
            if (audioRecordingThread?.isAlive == true) {
                audioRecordingThread?.interrupt()
                audioRecordingThread?.join()
            }
        }.subscribeOn(Schedulers.io())
    }
}
