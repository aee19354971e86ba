package ch.beekeeper.sdk.ui.activities

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.BaseFragment
import ch.beekeeper.sdk.ui.fragments.ConversationsInboxFragment
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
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

    private fun signedIn(user: String) {
        serveAppServiceBinds()
        signIn(user)
        announceNetwork()
    }

    @Test
    fun conversationShowsItsMessagesAndSendsOneThatBobReceives() {
        signedIn("alice")
        val activity = Robolectric.buildActivity(
            ConversationActivity::class.java, ConversationActivity.IntentBuilder(context, 201).build()
        ).setup().get()
        awaitUntil { "Hi Alice, do you have a minute?" in shownTexts(activity.window.decorView) }

        val input = activity.findViewById<EditText>(R.id.beekeeper_messages_addmessage)
        input.setText("See you at the warehouse")
        input.onEditorAction(EditorInfo.IME_ACTION_SEND)

        awaitUntil {
            runStartedServices()
            val (_, body) = standInRest("GET", "conversations/201/messages?limit=20", "bob")
            JsonParser.parseString(body).asJsonArray.any { it.asJsonObject["text"]?.asString == "See you at the warehouse" }
        }
        awaitUntil { "See you at the warehouse" in shownTexts(activity.window.decorView) }
    }

    @Test
    fun messageInfoShowsTheOtherMembersReceipt() {
        signedIn("alice")
        val (_, body) = standInRest("GET", "conversations/201/messages?limit=20", "alice")
        val mine = JsonParser.parseString(body).asJsonArray.map { it.asJsonObject }
            .first { it["text"]?.asString == "Sure, what's up?" }["id"].asInt

        val activity = Robolectric.buildActivity(
            MessageInfoActivity::class.java, MessageInfoActivity.IntentBuilder(context, 201, mine).build()
        ).setup().get()

        awaitUntil { shownTexts(activity.window.decorView).any { it.startsWith("Bob") } }
    }
}
