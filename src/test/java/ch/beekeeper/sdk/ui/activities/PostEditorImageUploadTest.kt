package ch.beekeeper.sdk.ui.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.StreamPostEditorFragment
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.standInRest
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import java.awt.image.BufferedImage
import java.io.File
import java.net.URL
import java.util.Random
import javax.imageio.ImageIO

/** An image attached in the post editor is compressed, uploaded and saved with the new post on the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PostEditorImageUploadTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun pickedImageIsCompressedUploadedAndSavedWithThePost() {
        serveAppServiceBinds()
        signIn("alice")
        announceNetwork()
        // Noise does not shrink in PNG, so the picture is over the compressor's 3 MB and wider than 2048 px.
        val noise = BufferedImage(2200, 500, BufferedImage.TYPE_INT_RGB).apply {
            // A fixed seed makes the noise, and so the file size, the same on every run. Each
            // pixel gets a random RGB value.
            val random = Random(16)
            for (x in 0 until width) for (y in 0 until height) setRGB(x, y, random.nextInt(0x1000000))
        }
        val picture = File(context.cacheDir, "picked.png").apply { ImageIO.write(noise, "png", this) }

        val editor = Robolectric.buildActivity(
            StreamPostEditorActivity::class.java, StreamPostEditorActivity.IntentBuilder(context, 1).build()
        ).setup().get()
        // The editor fragment must be attached before its views are touched.
        awaitUntil { editor.supportFragmentManager.fragments.any { it is StreamPostEditorFragment } }
        editor.findViewById<EditText>(R.id.beekeeper_stream_addpost_text).setText("With a picture")
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        editor.findViewById<View>(R.id.beekeeper_stream_addpost_addpicture).performClick()
        var picker: Intent? = null
        // The picker is the intent started for a result. Answering it with RESULT_OK and the
        // file's URI as data is what a user's pick returns.
        awaitUntil { picker = shadowOf(editor).nextStartedActivityForResult?.intent; picker != null }
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        val uploads = RealmFactory(context).createInstance().where(FileUpload::class.java)
        // The Realm query is live, so each poll re-runs findAll after the started services have
        // been run. The 60-second limit leaves time to compress the large picture.
        awaitUntil(60_000) { runStartedServices(); uploads.findAll().any { it.status == FileUpload.STATUS_DONE } }
        // The save goes through the fragment's menu handler, and only after the upload is done.
        editor.supportFragmentManager.fragments.first { it is StreamPostEditorFragment }
            .onOptionsItemSelected(RoboMenuItem(R.id.menubtn_save_post))
        awaitUntil(30_000) { editor.isFinishing }

        // The new post is found among stream 1's posts by its text and must have exactly one
        // medium.
        val post = JsonParser.parseString(standInRest("GET", "streams/1/posts", "alice").second).asJsonArray
            .map { it.asJsonObject }.first { it["text"].asString == "With a picture" }
        val medium = post.getAsJsonArray("media").single().asJsonObject
        val stored = URL(medium["url"].asString).openConnection()
            .apply { setRequestProperty("Authorization", "Token token-alice") }.getInputStream().readBytes()
        // The compressor scales to message_photo_compress_size_in_pixels (2048) and writes a JPEG.
        assertEquals(listOf(0xFF, 0xD8), stored.take(2).map { it.toInt() and 0xFF })
        val image = ImageIO.read(stored.inputStream())
        assertEquals(2048, image.width)
        // The height follows the aspect ratio: 500 × 2048 / 2200 ≈ 465.45, checked as 465 within
        // one pixel.
        assertEquals(465.0, image.height.toDouble(), 1.0)
    }
}
