/*
 * Exercises the stream, post, editor, poll, move and comment screens as one signed-in user. Each
 * UI action is checked by reading its result back from the server's REST API through standInRest
 * and standInJson. Screens are opened through IntentBuilder, or by replaying the intent that the
 * previous screen recorded. Server writes and list updates arrive asynchronously, so every outcome
 * is polled with awaitUntil; where another user's change must arrive live, the wait gets a longer
 * limit of 30_000. Menu dialogs are worked through clickMenuEntry and confirmLatestDialog. Rows
 * are found with viewNear, or by climbing to the RecyclerView's direct child.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.shownTexts
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.standInRest
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

/** Streams and posts, through the stream and post screens against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class StreamPostsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before each test, so every test acts as alice, with the binds served and the network
     * announced.
     */
    @Before
    fun signInAlice() {
        signIn("alice")
        serveAppServiceBinds()
        announceNetwork()
    }

    /**
     * Parses a response body into a Gson tree. Each caller picks the object or array view itself.
     */
    private fun json(body: String) = JsonParser.parseString(body)

    /**
     * Creates a post in stream 1 as alice through REST and returns the id from the response. Any
     * status other than 201 fails the test here, before a screen opens.
     */
    private fun alicePost(title: String): Int {
        val (code, body) = standInRest("POST", "streams/1/posts", "alice", """{"title":"$title","text":"by alice"}""")
        assertEquals(201, code)
        return json(body).asJsonObject.get("id").asInt
    }

    /**
     * The initial action is set on the builder only when one is given. A null action leaves the
     * builder's default.
     */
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
        // Both seeded titles must show before bob posts, so that "Live from bob" can only appear
        // through a live update and not through the first load.
        awaitUntil { laidOutTexts(activity).containsAll(listOf("Welcome to Acme", "Summer party")) }

        // Posted directly to the server as bob, not through this screen.
        val (code, _) = standInRest("POST", "streams/1/posts", "bob", """{"title":"Live from bob","text":"fresh"}""")
        assertEquals(201, code)
        awaitUntil(30_000) { "Live from bob" in laidOutTexts(activity) }
    }

    @Test
    fun postScreenShowsTheCommentsAndANewCommentReachesTheStandIn() {
        val activity = openPost(101)
        // Post 101 is seeded with this title and these two comments.
        awaitUntil { laidOutTexts(activity).containsAll(listOf("Welcome to Acme", "Great to be here!", "Looking forward to it.")) }

        activity.findViewById<EditText>(R.id.stream_post_comment_input).setText("Count me in")
        activity.findViewById<View>(R.id.stream_post_comment_send).performClick()

        // The new comment must first be stored on the server, and only then appear on screen.
        awaitUntil {
            val comments = standInJson("GET", "posts/101/comments", "alice").asJsonArray
            comments.any { it.asJsonObject.get("text").asString == "Count me in" }
        }
        awaitUntil { "Count me in" in laidOutTexts(activity) }
        // The comment's id is found by matching its text in the server's list.
        val id = standInJson("GET", "posts/101/comments", "alice").asJsonArray.first { it.asJsonObject.get("text").asString == "Count me in" }.asJsonObject.get("id")
        standInRest("PUT", "comments/$id", "alice", """{"text":"Count me in, twice"}""") // her edit elsewhere arrives live
        awaitUntil(30_000) { "Count me in, twice" in laidOutTexts(activity) }
        // viewNear climbs from the edited text to the nearest ancestor that holds a context-menu
        // button, so the button of this comment is clicked and not another's. The test ends after
        // picking the Edit entry.
        viewNear(activity.window.decorView, "Count me in, twice", R.id.comment_context_menu).performClick()
        clickMenuEntry(R.string.btn_edit)
    }

    @Test
    fun likeOnThePostScreenIsStoredOnTheStandIn() {
        // The post is created just now, and the test waits until the server reports liked_by_user
        // as true for it.
        val postId = alicePost("Like me")
        val activity = openPost(postId)
        awaitUntil { "Like me" in laidOutTexts(activity) }

        activity.findViewById<View>(R.id.stream_post_like_button).performClick()

        awaitUntil { standInJson("GET", "posts/$postId", "alice").asJsonObject.get("liked_by_user").asBoolean }
    }

    @Test
    fun newPostWrittenInTheEditorIsStoredOnTheStandIn() {
        val stream = Robolectric.buildActivity(
            StreamActivity::class.java, StreamActivity.IntentBuilder(context, 1).build()
        ).setup().get()
        awaitUntil { "Welcome to Acme" in laidOutTexts(stream) }
        stream.findViewById<View>(R.id.floating_action_button).performClick()
        // The floating button only records the editor intent. The editor is then built from that
        // intent.
        val editorIntent = org.robolectric.Shadows.shadowOf(stream).nextStartedActivity
        assertEquals(StreamPostEditorActivity::class.java.name, editorIntent.component?.className)
        val controller = Robolectric.buildActivity(StreamPostEditorActivity::class.java, editorIntent).setup()
        val activity = controller.get()
        awaitUntil { activity.findViewById<View>(R.id.beekeeper_stream_addpost_text) != null }

        activity.findViewById<EditText>(R.id.beekeeper_stream_addpost_title).setText("Editor title")
        activity.findViewById<EditText>(R.id.beekeeper_stream_addpost_text).setText("Written in the editor")
        // The save step below calls the StreamPostEditorFragment directly, so a fragment must be
        // attached first.
        awaitUntil { activity.supportFragmentManager.fragments.isNotEmpty() }

        activity.findViewById<View>(R.id.beekeeper_stream_addpost_addpoll).performClick()
        // The poll editor is never run. Its result is faked with a bundle of two options from
        // PollUtils and delivered with RESULT_OK.
        val pollEditor = org.robolectric.Shadows.shadowOf(activity).nextStartedActivityForResult
        assertEquals(PollEditorActivity::class.java.name, pollEditor.intent.component?.className)
        val options = listOf(ch.beekeeper.sdk.core.model.PollOption(text = "Yes"), ch.beekeeper.sdk.core.model.PollOption(text = "No"))
        org.robolectric.Shadows.shadowOf(activity).receiveResult(pollEditor.intent, Activity.RESULT_OK,
            android.content.Intent().putExtra(PollEditorActivity.EXTRA_OPTIONS, ch.beekeeper.sdk.ui.utils.PollUtils.toBundle(options)))
        // The run arm calls laidOutTexts on every failed poll but always yields false. Only
        // shownTexts containing both options ends the wait.
        awaitUntil { shownTexts(activity.window.decorView).containsAll(listOf("Yes", "No")) || run { laidOutTexts(activity); false } }

        // Save is triggered by passing a fake menu item to the fragment's option handler, not by a
        // toolbar click.
        activity.supportFragmentManager.fragments.first { it is ch.beekeeper.sdk.ui.fragments.StreamPostEditorFragment }
            .onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(R.id.menubtn_save_post))

        // Posts whose title is absent or JSON null are skipped by the safe call and takeIf, so
        // untitled posts do not break the search.
        awaitUntil(30_000) {
            standInJson("GET", "streams/1/posts", "alice").asJsonArray
                .any { it.asJsonObject.get("title")?.takeIf { t -> !t.isJsonNull }?.asString == "Editor title" }
        }
        val post = standInJson("GET", "streams/1/posts", "alice").asJsonArray
            .first { it.asJsonObject.get("title")?.takeIf { t -> !t.isJsonNull }?.asString == "Editor title" }.asJsonObject
        assertEquals("Written in the editor", post.get("text").asString)
        // The options must come back in the order they were given.
        assertEquals(listOf("Yes", "No"), post.getAsJsonArray("options").map { it.asJsonObject.get("text").asString })
    }

    @Test
    fun editorOpenedForAPostNotStoredOnTheDeviceFinishesWithoutCrashing() {
        // The post exists on the server but was never loaded on this device. The editor built for
        // it must finish during setup.
        val postId = alicePost("Never loaded here")
        val editor = Robolectric.buildActivity(
            StreamPostEditorActivity::class.java, StreamPostEditorActivity.IntentBuilder(context, 1).post(postId).build()
        ).setup().get()

        assertTrue(editor.isFinishing)
    }

    /** The nearest view around the one showing [text] that holds a view with [id]. */
    private fun viewNear(root: View, text: String, id: Int): View {
        var view = viewWithText(root, text)!!
        while (view.findViewById<View>(id) == null) view = view.parent as View
        return view.findViewById(id)
    }

    /** Clicks the entry of the menu dialog (MenuDialogBuilder) shown last. */
    private fun clickMenuEntry(label: Int) = pickMenuEntry(context.getString(label))

    /**
     * Presses the positive button of the AlertDialog shown last, such as the delete confirmation.
     */
    private fun confirmLatestDialog() =
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    private fun postJson(postId: Int) = standInJson("GET", "posts/$postId", "alice").asJsonObject

    @Test
    fun editFromThePostActionsIsStoredOnTheStandIn() {
        val postId = alicePost("Edit me")
        val activity = openPost(postId)
        awaitUntil { "Edit me" in laidOutTexts(activity) }
        // The action icon opens the post's menu. Its Edit entry records an editor intent, which is
        // then replayed.
        activity.findViewById<View>(R.id.stream_post_action_icon).performClick()
        clickMenuEntry(R.string.btn_edit)

        val editor = Robolectric.buildActivity(StreamPostEditorActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val text = editor.findViewById<EditText>(R.id.beekeeper_stream_addpost_text)
        // The edit is made only after the editor shows the post's stored text.
        awaitUntil { text.text.toString() == "by alice" }
        text.setText("edited by alice")
        editor.supportFragmentManager.fragments.first { it is ch.beekeeper.sdk.ui.fragments.StreamPostEditorFragment }
            .onOptionsItemSelected(RoboMenuItem(R.id.menubtn_save_post))

        awaitUntil { postJson(postId).get("text").asString == "edited by alice" }
        // Only the text was edited, so the title must come back unchanged.
        assertEquals("Edit me", postJson(postId).get("title").asString)
    }

    @Test
    fun deleteFromThePostActionsRemovesThePostFromTheStandIn() {
        val postId = alicePost("Delete me")
        val activity = openPost(postId)
        awaitUntil { "Delete me" in laidOutTexts(activity) }
        activity.findViewById<View>(R.id.stream_post_action_icon).performClick()
        clickMenuEntry(R.string.btn_delete)
        // Delete asks for confirmation. After confirming, the server must answer 404 for the post,
        // and the post screen must finish.
        confirmLatestDialog()

        awaitUntil { standInRest("GET", "posts/$postId", "alice").first == 404 }
        awaitUntil { activity.isFinishing }
    }

    @Test
    fun moveFromTheStreamScreenIsStoredOnTheStandInAndReportedOnTheStream() {
        val postId = alicePost("Move me")
        val stream = Robolectric.buildActivity(
            StreamActivity::class.java, StreamActivity.IntentBuilder(context, 1).build()
        ).setup().get()
        awaitUntil { "Move me" in laidOutTexts(stream) }
        // The stream lists several posts, so viewNear picks the action icon of the "Move me" row.
        viewNear(stream.window.decorView, "Move me", R.id.stream_post_action_icon).performClick()
        clickMenuEntry(R.string.btn_move_post)

        val picker = shadowOf(stream).nextStartedActivityForResult
        val mover = Robolectric.buildActivity(MovePostStreamSelectorActivity::class.java, picker.intent).setup().get()
        awaitUntil { "Warehouse" in laidOutTexts(mover) }
        var row = viewWithText(mover.window.decorView, "Warehouse")!!
        // Climbs to the RecyclerView's direct child, which is the row that takes the click.
        while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as View
        row.performClick()
        mover.supportFragmentManager.fragments.first { it is ch.beekeeper.sdk.ui.fragments.MovePostStreamSelectorFragment }
            .onOptionsItemSelected(RoboMenuItem(R.id.menubtn_confirm_move_post_to_stream))

        // Choosing Warehouse must set the post's stream_id to 2 on the server.
        awaitUntil { postJson(postId).get("stream_id").asInt == 2 }
        awaitUntil { mover.isFinishing }
        // The mover's result code and intent are handed back by hand. The stream screen then shows
        // the moved-post message.
        shadowOf(stream).receiveResult(picker.intent, shadowOf(mover).resultCode, shadowOf(mover).resultIntent)
        awaitUntil { "Post moved to Warehouse" in laidOutTexts(stream) }
    }

    @Test
    fun pinFromTheAdminActionsIsStoredOnTheStandIn() {
        val postId = alicePost("Pin me")
        val activity = openPost(postId)
        awaitUntil { "Pin me" in laidOutTexts(activity) }
        activity.findViewById<View>(R.id.stream_post_action_icon).performClick()
        // Pin sits one level down: Admin actions opens a second menu dialog, and Pin is picked
        // from it.
        clickMenuEntry(R.string.btn_admin_actions)
        clickMenuEntry(R.string.btn_pin_post)

        awaitUntil { postJson(postId).get("sticky").asBoolean }
    }

    @Test
    fun voteOnThePollOfThePostScreenIsStoredOnTheStandIn() {
        // Seeded post 102 carries a poll. The radio button is checked directly before the vote
        // button sends the choice.
        val activity = openPost(102)
        awaitUntil { "Mountains" in laidOutTexts(activity) }
        (viewWithText(activity.window.decorView, "Mountains") as RadioButton).isChecked = true
        activity.findViewById<View>(R.id.beekeeper_stream_post_poll_button).performClick()

        // The vote counts only on the option named Mountains.
        awaitUntil {
            postJson(102).getAsJsonArray("options").any {
                it.asJsonObject.get("text").asString == "Mountains" && it.asJsonObject.get("voted_by_user").asBoolean
            }
        }
    }

    @Test
    fun commentEditedFromTheCommentActionsIsStoredOnTheStandIn() {
        val postId = alicePost("Comment to edit")
        // The comment is created through REST before the screen opens, so the screen shows it from
        // the server.
        val (code, body) = standInRest("POST", "posts/$postId/comments", "alice", """{"text":"first take"}""")
        assertEquals(201, code)
        val commentId = json(body).asJsonObject.get("id").asInt
        val activity = openPost(postId)
        awaitUntil { "first take" in laidOutTexts(activity) }
        // findViewById returns the first context-menu button. The post has only this one comment,
        // so that button belongs to it.
        activity.findViewById<View>(R.id.comment_context_menu).performClick()
        clickMenuEntry(R.string.btn_edit)

        val editor = Robolectric.buildActivity(CommentEditorActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val input = editor.findViewById<EditText>(R.id.edit_text)
        // Asserted without waiting, so the editor must be filled with the comment's text by the
        // end of setup.
        assertEquals("first take", input.text.toString())
        input.setText("second take")
        editor.supportFragmentManager.fragments.first { it is ch.beekeeper.sdk.ui.fragments.CommentEditorFragment }
            .onOptionsItemSelected(RoboMenuItem(R.id.menubtn_save_comment))

        awaitUntil { standInJson("GET", "comments/$commentId", "alice").asJsonObject.get("text").asString == "second take" }
    }

    @Test
    fun likeCounterOpensTheListOfWhoLikedThePost() {
        val activity = openPost(101)
        awaitUntil { "Welcome to Acme" in laidOutTexts(activity) }
        activity.findViewById<View>(R.id.stream_post_counter_like).performClick()

        val likes = Robolectric.buildActivity(StreamPostLikesActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // Both names must come from the server's list of users who liked the post.
        awaitUntil { laidOutTexts(likes).containsAll(listOf("Bob Brown", "Carol Clark")) }
    }
}
