package ch.beekeeper.sdk.ui.activities

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.shownTexts
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.standInRest
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenuItem

/** Profiles, the user directory and inviting, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    private val context get() = RuntimeEnvironment.getApplication()

    private fun signedIn(user: String) {
        serveAppServiceBinds()
        signIn(user)
        announceNetwork()
    }

    @Test
    fun profileEditIsStoredOnTheStandIn() {
        StandIns.servers.setFeatureFlag("edit_mobile", true)
        try {
            signedIn("alice")
            val users = UserController(context)
            val current = users.currentUser
            var user: User? = null
            // The update fills current asynchronously. user is set from current.item on success,
            // and errors are rethrown in the subscriber.
            users.update(current).subscribe({ user = current.item }, { throw it })
            awaitUntil { user != null }

            val editor = Robolectric.buildActivity(
                ProfileEditorActivity::class.java, ProfileEditorActivity.IntentBuilder(context, user!!).build()
            ).setup().get()
            // The mobile field is found as the one whose text equals the user's current mobile.
            // first throws if no field matches.
            val mobile = editTexts(editor.findViewById(R.id.profile_field_container)).first { it.text.toString() == user!!.mobile }
            mobile.setText("+41 79 555 00 11")
            editor.onOptionsItemSelected(RoboMenuItem(R.id.menubtn_done))

            // The activity finishing marks the end of the save, after which users/me must show the
            // new number.
            awaitUntil { editor.isFinishing }
            val (_, me) = standInRest("GET", "users/me", "alice")
            assertEquals("+41 79 555 00 11", JsonParser.parseString(me).asJsonObject["mobile"].asString)
        } finally {
            StandIns.servers.setFeatureFlag("edit_mobile", false)
            // Writes a fixed mobile back so the edit does not carry into other tests.
            standInRest("PUT", "users/me", "alice", """{"mobile": "+41 00 000 00 01"}""")
        }
    }

    @Test
    fun directorySearchNarrowsTheList() {
        signedIn("alice")
        val all = Robolectric.buildActivity(UserDirectoryActivity::class.java).setup().get()
        // The unfiltered directory must list both Bob and Carol. A second directory opened with
        // the initial search car must show Carol but neither Bob nor Dave.
        awaitUntil { laidOutTexts(all).let { t -> t.any { it.startsWith("Bob") } && t.any { it.startsWith("Carol") } } }

        val searched = Robolectric.buildActivity(
            UserDirectoryActivity::class.java, UserDirectoryActivity.IntentBuilder(context).initialSearch("car").build()
        ).setup().get()
        awaitUntil {
            shownTexts(searched.window.decorView).let { t -> t.any { it.startsWith("Carol") } && t.none { it.startsWith("Bob") || it.startsWith("Dave") } }
        }
    }

    @Test
    fun inviteCreatesTheUser() {
        signedIn("alice")
        val activity = Robolectric.buildActivity(InviteUserActivity::class.java).setup().get()
        // Fields are used by position: email, first name, last name, matching the assertions
        // below.
        val fields = editTexts(activity.findViewById(R.id.input_field_container))
        fields[0].setText("erin@acme.example")
        fields[1].setText("Erin")
        fields[2].setText("Example")
        activity.findViewById<View>(R.id.invite_user_button).performClick()

        // Polled as bob until the profile erin exists, then fetched again to check the stored
        // fields.
        awaitUntil { standInRest("GET", "profiles/erin", "bob").first == 200 }
        val profile = JsonParser.parseString(standInRest("GET", "profiles/erin", "bob").second).asJsonObject["user"].asJsonObject
        assertEquals("erin@acme.example", profile["email"].asString)
        assertEquals("Erin", profile["first_name"].asString)
        assertEquals("Example", profile["last_name"].asString)
    }

    @Test
    fun inviteFormKeepsTheTypedTextOverAPauseAndResume() {
        signedIn("alice")
        val controller = Robolectric.buildActivity(InviteUserActivity::class.java).setup()
        editTexts(controller.get().findViewById(R.id.input_field_container))[0].setText("fay@acme.example")

        // Pausing and resuming the same controller must keep the typed email in the first field.
        controller.pause().resume()

        val fields = editTexts(controller.get().findViewById(R.id.input_field_container))
        assertEquals("fay@acme.example", fields[0].text.toString())
    }

    @Test
    fun profileOpensWithThePersonsName() {
        signedIn("alice")
        val activity = Robolectric.buildActivity(
            ProfileActivity::class.java, ProfileActivity.IntentBuilder(context, "bob").build()
        ).setup().get()

        awaitUntil { shownTexts(activity.window.decorView).any { it.startsWith("Bob") } }
    }

    /**
     * Depth-first in child order, so a field's index matches its position in the layout.
     */
    private fun editTexts(view: View): List<EditText> = when (view) {
        is EditText -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { editTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
