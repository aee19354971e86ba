package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import ch.beekeeper.sdk.core.model.PollOption
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.PollUtils
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.shownTexts
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.standInRest
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** #14: streams and posts, through the stream and post screens against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StreamPostsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signInAlice() = signIn("alice")

    /** Lays the whole screen out tall enough for every row, as scrolling would, and returns what it shows. */
    private fun screenTexts(activity: Activity): List<String> {
        val root = activity.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 8000)
        return shownTexts(root)
    }

    private fun json(body: String) = JsonParser.parseString(body)

    private fun alicePost(title: String): Int {
        val (code, body) = standInRest("POST", "streams/1/posts", "alice", """{"title":"$title","text":"by alice"}""")
        assertEquals(201, code)
        return json(body).asJsonObject.get("id").asInt
    }

    private fun openPost(postId: Int, action: StreamPostActivity.InitialAction? = null): StreamPostActivity {
        val builder = StreamPostActivity.IntentBuilder(context, postId)
        if (action != null) builder.initialAction(action)
        return Robolectric.buildActivity(StreamPostActivity::class.java, builder.build()).setup().get()
    }

    @Test
    fun streamScreenListsTheStreamsPostsAndBobsNewPostArrivesLive() {
        val activity = Robolectric.buildActivity(
            StreamActivity::class.java, StreamActivity.IntentBuilder(context, 1).build()
        ).setup().get()
        awaitUntil { screenTexts(activity).containsAll(listOf("Welcome to Acme", "Summer party")) }

        val (code, _) = standInRest("POST", "streams/1/posts", "bob", """{"title":"Live from bob","text":"fresh"}""")
        assertEquals(201, code)
        awaitUntil(30_000) { "Live from bob" in screenTexts(activity) }
    }

    @Test
    fun postScreenShowsTheCommentsAndANewCommentReachesTheStandIn() {
        val activity = openPost(101)
        awaitUntil { screenTexts(activity).containsAll(listOf("Welcome to Acme", "Great to be here!", "Looking forward to it.")) }

        activity.findViewById<EditText>(R.id.stream_post_comment_input).setText("Count me in")
        activity.findViewById<View>(R.id.stream_post_comment_send).performClick()

        awaitUntil {
            val comments = json(standInRest("GET", "posts/101/comments", "alice").second).asJsonArray
            comments.any { it.asJsonObject.get("text").asString == "Count me in" }
        }
        awaitUntil { "Count me in" in screenTexts(activity) }
    }

    @Test
    fun likeOnThePostScreenIsStoredOnTheStandIn() {
        val postId = alicePost("Like me")
        val activity = openPost(postId)
        awaitUntil { "Like me" in screenTexts(activity) }

        activity.findViewById<View>(R.id.stream_post_like_button).performClick()

        awaitUntil { json(standInRest("GET", "posts/$postId", "alice").second).asJsonObject.get("liked_by_user").asBoolean }
    }

    @Test
    fun postWithAPollIsCreatedThenEditedInTheEditor() {
        val editor = Robolectric.buildActivity(
            StreamPostEditorActivity::class.java, StreamPostEditorActivity.IntentBuilder(context, 1).build()
        ).setup().get()
        awaitUntil { editor.findViewById<View>(R.id.beekeeper_stream_addpost_addpoll).isShown }
        editor.findViewById<View>(R.id.beekeeper_stream_addpost_addpoll).performClick()
        val pollEditor = shadowOf(editor).nextStartedActivityForResult
        assertEquals(PollEditorActivity::class.java.name, pollEditor.intent.component?.className)
        val options = listOf(PollOption(text = "Tea"), PollOption(text = "Coffee"))
        shadowOf(editor).receiveResult(pollEditor.intent, Activity.RESULT_OK,
            Intent().putExtra(PollEditorActivity.EXTRA_OPTIONS, PollUtils.toBundle(options)))
        awaitUntil { editor.findViewById<View>(R.id.beekeekeper_stream_addpost_poll_preview_container).isShown }
        editor.findViewById<EditText>(R.id.beekeeper_stream_addpost_text).setText("Tea or coffee?")
        shadowOf(editor).clickMenuItem(R.id.menubtn_save_post)
        awaitUntil { editor.isFinishing }

        val created = json(standInRest("GET", "streams/1/posts", "bob").second).asJsonArray
            .map { it.asJsonObject }.single { it.get("text").asString == "Tea or coffee?" }
        assertEquals(listOf("Tea", "Coffee"), created.getAsJsonArray("options").map { it.asJsonObject.get("text").asString })

        val postId = created.get("id").asInt
        val edit = Robolectric.buildActivity(
            StreamPostEditorActivity::class.java, StreamPostEditorActivity.IntentBuilder(context, 1).post(postId).build()
        ).setup().get()
        awaitUntil { edit.findViewById<EditText>(R.id.beekeeper_stream_addpost_text).text.toString() == "Tea or coffee?" }
        edit.findViewById<EditText>(R.id.beekeeper_stream_addpost_text).setText("Tea or coffee, finally?")
        shadowOf(edit).clickMenuItem(R.id.menubtn_save_post)
        awaitUntil { edit.isFinishing }
        val edited = json(standInRest("GET", "posts/$postId", "bob").second).asJsonObject
        assertEquals("Tea or coffee, finally?", edited.get("text").asString)
    }

    @Test
    fun deleteConfirmedOnThePostScreenRemovesThePostFromTheStandIn() {
        val postId = alicePost("Delete me")
        val activity = openPost(postId, StreamPostActivity.InitialAction.DELETE)
        awaitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }

        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitUntil { activity.isFinishing }
        assertEquals(404, standInRest("GET", "posts/$postId", "alice").first)
    }
}
