package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.view.View
import android.widget.EditText
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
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

/** #14: streams and posts, through the stream and post screens against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StreamPostsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun signInAlice() {
        signIn("alice")
        serveAppServiceBinds()
        announceNetwork()
    }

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
    fun newPostWrittenInTheEditorIsStoredOnTheStandIn() {
        val stream = Robolectric.buildActivity(
            StreamActivity::class.java, StreamActivity.IntentBuilder(context, 1).build()
        ).setup().get()
        awaitUntil { "Welcome to Acme" in screenTexts(stream) }
        stream.findViewById<View>(R.id.floating_action_button).performClick()
        val editorIntent = org.robolectric.Shadows.shadowOf(stream).nextStartedActivity
        assertEquals(StreamPostEditorActivity::class.java.name, editorIntent.component?.className)
        val controller = Robolectric.buildActivity(StreamPostEditorActivity::class.java, editorIntent).setup()
        val activity = controller.get()
        awaitUntil { activity.findViewById<View>(R.id.beekeeper_stream_addpost_text) != null }

        activity.findViewById<EditText>(R.id.beekeeper_stream_addpost_title).setText("Editor title")
        activity.findViewById<EditText>(R.id.beekeeper_stream_addpost_text).setText("Written in the editor")
        awaitUntil { activity.supportFragmentManager.fragments.isNotEmpty() }

        activity.findViewById<View>(R.id.beekeeper_stream_addpost_addpoll).performClick()
        val pollEditor = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(PollEditorActivity::class.java.name, pollEditor.intent.component?.className)
        val options = listOf(ch.beekeeper.sdk.core.model.PollOption(text = "Yes"), ch.beekeeper.sdk.core.model.PollOption(text = "No"))
        org.robolectric.Shadows.shadowOf(activity).receiveResult(pollEditor.intent, Activity.RESULT_OK,
            android.content.Intent().putExtra(PollEditorActivity.EXTRA_OPTIONS, ch.beekeeper.sdk.ui.utils.PollUtils.toBundle(options)))
        awaitUntil { shownTexts(activity.window.decorView).containsAll(listOf("Yes", "No")) || run { screenTexts(activity); false } }

        activity.supportFragmentManager.fragments.first { it is ch.beekeeper.sdk.ui.fragments.StreamPostEditorFragment }
            .onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.menubtn_save_post))

        awaitUntil(30_000) {
            json(standInRest("GET", "streams/1/posts", "alice").second).asJsonArray
                .any { it.asJsonObject.get("title")?.takeIf { t -> !t.isJsonNull }?.asString == "Editor title" }
        }
        val post = json(standInRest("GET", "streams/1/posts", "alice").second).asJsonArray
            .first { it.asJsonObject.get("title")?.takeIf { t -> !t.isJsonNull }?.asString == "Editor title" }.asJsonObject
        assertEquals("Written in the editor", post.get("text").asString)
        assertEquals(listOf("Yes", "No"), post.getAsJsonArray("options").map { it.asJsonObject.get("text").asString })
    }
}
