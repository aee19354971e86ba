package ch.beekeeper.sdk.ui.activities

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.shownTexts
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.standInRest
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The REST conversation screens of the SDK (#18): inbox, a conversation, message info. */
@RunWith(RobolectricTestRunner::class)
class ConversationScreensTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun inboxTabListsTheStandInsConversations() {
        signIn("alice")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        val tab = home.switchTab<BaseFragment>("Conversations")
        assertTrue("the Conversations tab is the REST inbox: $tab", tab is ConversationsInboxFragment)
        awaitUntil { tab!!.view?.let { v -> shownTexts(v).let { "Sales team" in it && it.any { t -> t.startsWith("Bob") } } } == true }
    }

    @Test
    fun conversationShowsItsMessagesAndSendsOneThatBobReceives() {
        signIn("alice")
        val activity = Robolectric.buildActivity(
            ConversationActivity::class.java, ConversationActivity.IntentBuilder(context, 201).build()
        ).setup().get()
        awaitUntil { "Hi Alice, do you have a minute?" in shownTexts(activity.window.decorView) }

        val input = activity.findViewById<EditText>(R.id.beekeeper_messages_addmessage)
        input.setText("See you at the warehouse")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)

        awaitUntil {
            val (_, body) = standInRest("GET", "conversations/201/messages?limit=20", "bob")
            JsonParser.parseString(body).asJsonArray.any { it.asJsonObject["text"]?.asString == "See you at the warehouse" }
        }
        awaitUntil { "See you at the warehouse" in shownTexts(activity.window.decorView) }
    }

    @Test
    fun messageInfoShowsTheOtherMembersReceipt() {
        signIn("alice")
        val (_, body) = standInRest("GET", "conversations/201/messages?limit=20", "alice")
        val mine = JsonParser.parseString(body).asJsonArray.map { it.asJsonObject }
            .first { it["text"]?.asString == "Sure, what's up?" }["id"].asInt

        val activity = Robolectric.buildActivity(
            MessageInfoActivity::class.java, MessageInfoActivity.IntentBuilder(context, 201, mine).build()
        ).setup().get()

        awaitUntil { shownTexts(activity.window.decorView).any { it.startsWith("Bob") } }
    }
}
