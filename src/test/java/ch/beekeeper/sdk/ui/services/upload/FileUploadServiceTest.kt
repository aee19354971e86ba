/*
 * Checks the avatar change end to end: a picture file is picked on ProfileEditorActivity, sent
 * through the upload service, and saved on alice's profile. Started services are run by hand until
 * Realm holds a FileUpload with STATUS_DONE. Saving the profile comes next. Last, the avatar URL
 * the server reports for alice must serve the same bytes as the picked file.
 */
package ch.beekeeper.sdk.ui.services.upload

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ProfileEditorActivity
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.standInRest
import com.google.gson.JsonParser
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import java.io.File
import java.net.URL

/** A picked picture goes through the upload service to the stand-in's file store and becomes the profile avatar. */
@RunWith(RobolectricTestRunner::class)
class FileUploadServiceTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun pickedAvatarIsUploadedAndSavedOnTheProfile() {
        serveAppServiceBinds()
        signIn("alice")
        announceNetwork()
        val users = UserController(context)
        var user: User? = null
        // The refreshed user is needed to build the editor's intent; any error is rethrown, and
        // the result arrives on the main looper, which awaitUntil drives.
        users.update(users.currentUser).subscribe({ user = users.currentUser.item }, { throw it })
        awaitUntil { user != null }
        // The bytes decoded here are what the stored avatar must equal at the end.
        val picture = File(context.cacheDir, "picked.png").apply {
            writeBytes(android.util.Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC", 0))
        }

        val editor = Robolectric.buildActivity(
            ProfileEditorActivity::class.java, ProfileEditorActivity.IntentBuilder(context, user!!).build()
        ).setup().get()
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        editor.findViewById<android.view.View>(R.id.profile_avatar_overlay).performClick()
        var picker: Intent? = null
        // The picker intent is assigned inside the condition so the loop ends once one has been
        // started for a result.
        awaitUntil { picker = shadowOf(editor).nextStartedActivityForResult?.intent; picker != null }
        // Answers the picker as a gallery would, with the file's URI as the result data.
        shadowOf(editor).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // The upload service, the library's upload and the registration run as the system would start them.
        val uploads = RealmFactory(context).createInstance().where(FileUpload::class.java)
        // Each poll runs the services started so far, and the upload needs several, hence the
        // longer timeout.
        awaitUntil(30_000) { runStartedServices(); uploads.findAll().any { it.status == FileUpload.STATUS_DONE } }
        // Done is pressed only after the avatar progress view is no longer visible.
        awaitUntil { editor.findViewById<android.view.View>(R.id.avatar_progress).visibility != android.view.View.VISIBLE }
        editor.onOptionsItemSelected(RoboMenuItem(R.id.menubtn_done))
        awaitUntil { editor.isFinishing }

        // Reads the profile as another client would; the avatar field holds the stored file's URL.
        val avatar = JsonParser.parseString(standInRest("GET", "users/me", "alice").second).asJsonObject["avatar"].asString
        val stored = URL(avatar).openConnection().apply { setRequestProperty("Authorization", "Token token-alice") }
        assertArrayEquals(picture.readBytes(), stored.getInputStream().readBytes())
    }
}
