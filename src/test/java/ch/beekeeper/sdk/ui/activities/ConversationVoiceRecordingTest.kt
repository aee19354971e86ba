/*
 * Sends a voice recording from the message bar of Alice's conversation 201, with the
 * voice_messaging flag on and a synthetic microphone. The test holds the record button with raw
 * touch events and advances the main looper past the long-press timeout. It waits for the timer to
 * show a second, releases, then taps to send. The single voice_ file written to the external cache
 * must match, byte for byte, the media of Alice's newest message as Bob downloads it, and that
 * message must be a voice recording of at least 1000 ms.
 */
package ch.beekeeper.sdk.ui.activities

import android.Manifest
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.awaitUntil
import com.google.gson.JsonObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import java.net.URL
import java.time.Duration

/** A voice recording held on the message bar's record button is uploaded and reaches the other member as audio. */
@RunWith(RobolectricTestRunner::class)
class ConversationVoiceRecordingTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun voiceRecordingHeldOnTheRecordButtonIsSentAsAudio() {
        // Set before the conversation screen is built.
        StandIns.servers.setFeatureFlag("voice_messaging", true)
        // The microphone: 16-bit samples in real time (5 ms a frame).
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Each read fills the whole requested size after a 5 ms sleep, so recorded time grows
            // with wall time.
            override fun readInShortArray(audioData: ShortArray, offsetInShorts: Int, sizeInShorts: Int, isBlocking: Boolean): Int {
                Thread.sleep(5)
                // A sine of amplitude 8000 stays well inside Short's ±32767 range; i/10.0 repeats
                // about every 63 samples.
                for (i in 0 until sizeInShorts) audioData[offsetInShorts + i] = (Math.sin(i / 10.0) * 8000).toInt().toShort()
                return sizeInShorts
            }
        })
        val activity = aliceInConversation201()
        // Granted after the screen opens but before the press.
        shadowOf(context).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val button = activity.findViewById<View>(R.id.beekeeper_messages_addmessage_button)
        val timer = activity.findViewById<TextView>(R.id.current_recording_time)

        // Hold the record button past the long-press time, keep it held while the timer passes a second, release.
        val down = SystemClock.uptimeMillis()
        // Both events share down as downTime, so the later ACTION_UP ends the same gesture.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // Advances the main looper clock 100 ms past the long-press timeout, so a pending
        // long-press callback runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
        // 0:01 means at least one second was recorded, which the duration check (>= 1000 ms)
        // relies on.
        awaitUntil { timer.visibility == View.VISIBLE && timer.text.contains("0:01") }
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0f, 0f, 0))
        awaitUntil { activity.findViewById<View>(R.id.play_button).visibility == View.VISIBLE }

        // single() fails if there is no voice_ file or more than one, so the file compared later
        // is unambiguous.
        val recording = context.externalCacheDir!!.listFiles { f -> f.name.startsWith("voice_") }!!.single()

        // A tap sends the finished recording.
        val tap = SystemClock.uptimeMillis()
        button.dispatchTouchEvent(MotionEvent.obtain(tap, tap, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        // A 50 ms down-up pair, well under the long-press timeout, counts as a tap.
        button.dispatchTouchEvent(MotionEvent.obtain(tap, tap + 50, MotionEvent.ACTION_UP, 0f, 0f, 0))

        var sent: JsonObject? = null
        awaitUntil(30_000) {
            runStartedServices()
            sent = standInJson("GET", "conversations/201/messages?limit=20", "bob").asJsonArray.map { it.asJsonObject }
                .lastOrNull { it["user_id"].asString == "u-alice" && it["media"].asJsonArray.size() > 0 }
            sent != null
        }
        val medium = sent!!["media"].asJsonArray[0].asJsonObject
        assertEquals("voice_recording", medium["usage_type"].asString)
        // The whole medium JSON is the failure message, showing what was stored.
        assertTrue(medium.toString(), medium["duration"].asLong >= 1000)
        val stored = URL(medium["url"].asString).openConnection().apply { setRequestProperty("Authorization", "Token token-bob") }
        // Bob's token is sent with the media URL; matching bytes prove the recorded file itself
        // reached him.
        assertArrayEquals(recording.readBytes(), stored.getInputStream().readBytes())
    }
}
