/*
 * Uploads a generated file through the UI component's upload use case, then plays the resulting
 * medium in VideoActivity twice under Robolectric. The first activity plays for thirty seconds of
 * looper time and is then torn down, after which VideoController holds a position for the medium.
 * The second activity is expected to start at that stored position.
 */
package ch.beekeeper.sdk.ui.activities

import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.sdk.core.model.FileUsageType
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.VideoController
import ch.beekeeper.sdk.ui.domains.files.usecases.FileUploadUseCase
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.time.Duration

/** An uploaded video plays from the stand-in, and where it was left is where it starts again. */
@RunWith(RobolectricTestRunner::class)
class VideoActivityTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun videoResumesWhereItWasLeft() {
        serveAppServiceBinds()
        signIn("alice")
        announceNetwork()
        // 4096 bytes are written into the cache directory and uploaded as a video attachment.
        val file = File(context.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }
        var medium: Medium? = null
        provideUIComponent(context).fileUploadUseCase()
            .execute(FileUploadUseCase.Params(Uri.fromFile(file), FileUsageType.ATTACHMENT_VIDEO))
            .subscribe({ medium = it.medium }, { throw it })
        // Allows up to 30 s. Each poll runs the services the upload started, since Robolectric
        // only records started services and does not run them.
        awaitUntil(30_000) { runStartedServices(); medium != null }
        // What the device's decoder would read from the file: a two-minute clip.
        ShadowMediaMetadataRetriever.addMetadata(medium!!.url, MediaMetadataRetriever.METADATA_KEY_DURATION, "120000")

        // Keeps the controller, not just the activity, so the lifecycle can be driven through to
        // destroy below.
        val first = Robolectric.buildActivity(VideoActivity::class.java, VideoActivity.IntentBuilder(context, medium!!).build()).setup()
        val player = first.get().findViewById<SimpleExoPlayerView>(R.id.video_view).player
        // Playback must be ready before the clock is advanced, or the 30 s would not count as
        // played.
        awaitUntil { player.playbackState == Player.STATE_READY }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        // The position is stored only after the activity is paused, stopped and destroyed; the
        // wait below is for that write.
        first.pause().stop().destroy()

        // Stored five seconds back from where it stopped (30 s in).
        val controller = VideoController(context)
        // Polls until a position above zero has been stored.
        awaitUntil { controller.getVideoPlaybackPosition(medium!!.id) > 0 }
        val stored = controller.getVideoPlaybackPosition(medium!!.id)
        // 30 000 ms played minus 5 000 ms gives 25 000 ms, with 100 ms allowed either way.
        assertEquals(25_000.0, stored.toDouble(), 100.0)
        val second = Robolectric.buildActivity(VideoActivity::class.java, VideoActivity.IntentBuilder(context, medium!!).build()).setup().get()
        // It starts there (the clock may have run a frame or two since).
        assertEquals(stored.toDouble(), second.findViewById<SimpleExoPlayerView>(R.id.video_view).player.currentPosition.toDouble(), 100.0)
    }
}
