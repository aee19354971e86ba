/*
 * Covers sharing text into a new post, the stream details screen, post and comment translation,
 * and the home screen's streams tab. Each is checked on screen and, where data changes, on the
 * server's REST API. @Before signs the user in and announces the network before every test.
 * Screens are chained by hand: a recorded intent is taken with startedActivity or
 * nextStartedActivityForResult, built with start, and results go back through receiveResult. The
 * sharing test also opens the app's Realm through RealmFactory to see the draft kept for stream 2
 * before and after saving.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.StreamPostEditorFragment
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.standInRest
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

/** Sharing into a new post, stream details, translation and the streams tab, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StreamSharingAndDetailsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signInAlice() {
        signIn("alice")
        serveAppServiceBinds()
        announceNetwork()
    }

    /** Clicks the row of the list that shows [text]. */
    private fun clickRow(activity: Activity, text: String) {
        // Throws if no view shows the text. It then climbs to the RecyclerView's direct child and
        // clicks that row.
        var row = viewWithText(activity.window.decorView, text)!!
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
    }

    private fun postsOf(streamId: Int) = standInJson("GET", "streams/$streamId/posts", "alice").asJsonArray.map { it.asJsonObject }

    /**
     * Drains recorded starts until one targets the given class. Earlier starts are consumed. first
     * throws once the sequence ends at null with no match.
     */
    private fun startedActivity(from: Activity, activity: Class<*>): Intent =
        generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == activity.name }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    @Test
    fun textSharedIntoTheAppBecomesAPostInTheChosenStreamAndItsDraftIsDeleted() {
        // The app's "New post" entry of the share chooser, as the manifest declares it.
        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Shared from the browser")
        val pm = context.packageManager
        // Only this package's handlers of the share are queried. single fails unless exactly one
        // of them carries the "New post" label.
        val target = pm.queryIntentActivities(Intent(share).setPackage(context.packageName), 0)
            .single { it.loadLabel(pm).toString() == context.getString(R.string.title_new_post) }.activityInfo
        share.setClassName(target.packageName, target.name)
        // The share intent, now naming the resolved component, goes to HomeActivity. HomeActivity
        // first asks for a stream through StreamSelectorActivity.
        val home = Robolectric.buildActivity(HomeActivity::class.java, share).setup().get()

        val picker = shadowOf(home).nextStartedActivityForResult
        assertEquals(StreamSelectorActivity::class.java.name, picker.intent.component?.className)
        val selector = start(picker.intent)
        awaitUntil { "Warehouse" in laidOutTexts(selector) }
        clickRow(selector, "Warehouse")
        awaitUntil { selector.isFinishing }
        // The selector's result is handed back by hand. Only after this does home start the
        // editor.
        shadowOf(home).receiveResult(picker.intent, shadowOf(selector).resultCode, shadowOf(selector).resultIntent)

        val editor = start(startedActivity(home, StreamPostEditorActivity::class.java)) as StreamPostEditorActivity
        val text = editor.findViewById<EditText>(R.id.beekeeper_stream_addpost_text)
        assertEquals("Shared from the browser", text.text.toString())
        val realm = RealmFactory(context).createInstance()
        // While the editor is open, a draft must exist for stream 2 with id 0.
        assertNotNull(Repository.getPostDraftByIds(realm, 2, 0))
        editor.supportFragmentManager.fragments.first { it is StreamPostEditorFragment }
            .onOptionsItemSelected(RoboMenuItem(R.id.menubtn_save_post))

        awaitUntil { postsOf(2).any { it.get("text").asString == "Shared from the browser" } }
        // Finishing and removal of the draft are awaited together. Saving alone does not satisfy
        // the wait.
        awaitUntil { editor.isFinishing && Repository.getPostDraftByIds(realm, 2, 0) == null }
    }

    @Test
    fun streamDetailsShowTheStreamAndTheBellMutesItOnTheStandIn() {
        val stream = Robolectric.buildActivity(StreamActivity::class.java, StreamActivity.IntentBuilder(context, 2).build()).setup().get()
        stream.onOptionsItemSelected(RoboMenuItem(R.id.menubtn_stream_details))
        // The details activity class is loaded by its name, and the start recorded for it is
        // replayed.
        val details = start(startedActivity(stream, Class.forName(
            "ch.beekeeper.sdk.ui.domains.streams.streamdetails.StreamDetailsActivity")))

        awaitUntil { laidOutTexts(details).containsAll(listOf("Warehouse", "Shift plans and safety", "Mute notifications")) }
        details.findViewById<View>(R.id.btn_stream_notification_settings).performClick()

        // Muting must set subscribed to false on the server, and the button label must then
        // change.
        awaitUntil { !standInJson("GET", "streams/2", "alice").asJsonObject.get("subscribed").asBoolean }
        awaitUntil { "Unmute notifications" in laidOutTexts(details) }
    }

    @Test
    fun germanPostAndCommentAreShownTranslatedFromTheStandIn() {
        val (code, body) = standInRest("POST", "streams/1/posts", "bob",
            """{"title":"Neuer Plan","text":"Der Plan für die Halle ist heute und morgen nicht online."}""")
        assertEquals(201, code)
        val postId = JsonParser.parseString(body).asJsonObject.get("id").asInt
        // Bob's German post and carol's comment are created on the server before the post screen
        // opens.
        assertEquals(201, standInRest("POST", "posts/$postId/comments", "carol", """{"text":"Das ist mit der Halle nicht gut."}""").first)
        val activity = Robolectric.buildActivity(StreamPostActivity::class.java,
            StreamPostActivity.IntentBuilder(context, postId).build()).setup().get()
        awaitUntil { laidOutTexts(activity).containsAll(listOf("Neuer Plan", "Das ist mit der Halle nicht gut.")) }

        activity.findViewById<View>(R.id.btn_translate).performClick()
        activity.findViewById<View>(R.id.comment_translate_button).performClick()

        // The test expects each translated text with an "[en] " prefix, plus the label that hides
        // the translation.
        awaitUntil {
            laidOutTexts(activity).containsAll(listOf("[en] Neuer Plan", "[en] Der Plan für die Halle ist heute und morgen nicht online.",
                "[en] Das ist mit der Halle nicht gut.", "Hide translation"))
        }
    }

    @Test
    fun streamsTabShowsThePostsOfTheChosenStreamAndAfterBackThoseOfAnother() {
        val home = Robolectric.buildActivity(HomeActivity::class.java,
            Intent(Intent.ACTION_MAIN).setClassName(context, HomeActivity::class.java.name)).setup().get()
        awaitUntil { "General" in laidOutTexts(home) }
        clickRow(home, "General")
        awaitUntil { laidOutTexts(home).containsAll(listOf("Welcome to Acme", "Summer party")) }

        // Back returns to the streams list, where a second stream is chosen.
        home.onBackPressed()
        awaitUntil { "Warehouse" in laidOutTexts(home) }
        clickRow(home, "Warehouse")
        // "Summer party" must be gone, so the second stream's posts have replaced those of the
        // first.
        awaitUntil { "Shift plan week 12" in laidOutTexts(home) && "Summer party" !in laidOutTexts(home) }
    }
}
