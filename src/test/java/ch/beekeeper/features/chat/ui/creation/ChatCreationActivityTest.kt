/*
 * Robolectric tests of the chat-creation screen. The first calls serveAppServiceBinds and
 * announceNetwork instead of starting a chat session, and checks the injected fragment and the
 * colleague list. The second starts a session and taps a colleague, then follows the ChatActivity
 * intent the tap starts. It sends a message there and waits for dave to receive it. shownNames
 * lays the list out at a fixed size so its rows exist to be read.
 */
package ch.beekeeper.features.chat.ui.creation

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.app.BeekeeperApplication
import ch.beekeeper.features.chat.PeerClient
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.features.chat.startChatSession
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChatCreationActivityTest {

    /**
     * The chat-creation screen of ch.beekeeper.features.chat: its fragment is injected by Dagger as it attaches,
     * inflates the chat layouts, and lists the tenant's colleagues fetched from the server, under the group-chat
     * button the tenant allows.
     */
    @Test
    fun injectedFragmentInflatesItsLayoutAndListsColleagues() {
        signIn("alice")
        serveAppServiceBinds()
        announceNetwork()
        val app = RuntimeEnvironment.getApplication() as BeekeeperApplication

        val activity = Robolectric.buildActivity(
            ChatCreationActivity::class.java, ChatCreationActivity.IntentBuilder(app).build()
        ).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(ch.beekeeper.sdk.ui.R.id.fragment_container)
            as ChatCreationFragment
        // assertSame checks identity, so the fragment must hold the application's own preferences
        // object, not an equal copy.
        assertSame(app.preferences, fragment.preferences)

        val list = activity.findViewById<RecyclerView>(R.id.items_list)
        awaitUntil { shownNames(list).containsAll(listOf("Bob Brown", "Carol Clark", "Dave Davis")) }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.create_group_button).visibility)
    }

    @Test
    fun pickedColleagueOpensTheChatAndAMessageReachesThem() {
        val dave = PeerClient("dave")
        try {
            signIn("alice")
            startChatSession()
            val app = RuntimeEnvironment.getApplication()
            val activity = Robolectric.buildActivity(
                ChatCreationActivity::class.java, ChatCreationActivity.IntentBuilder(app).build()
            ).setup().get()
            val list = activity.findViewById<RecyclerView>(R.id.items_list)
            awaitUntil { shownNames(list).contains("Dave Davis") }

            (0 until list.childCount).map { list.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.beekeeper_user_display_name)?.text?.toString() == "Dave Davis" }
                .performClick()

            // Each poll drains the application's started intents until one targets ChatActivity;
            // generateSequence ends at the first null, and intents that do not match are consumed
            // and dropped.
            var chatIntent: Intent? = null
            awaitUntil {
                chatIntent = generateSequence { shadowOf(app).nextStartedActivity }
                    .firstOrNull { it.component?.className == ChatActivity::class.java.name }
                chatIntent != null
            }
            // The chat is addressed through the "chat_id" extra, which must equal the string form
            // of u-dave's UserChatId.
            assertEquals(ChatId.UserChatId("u-dave").toString(), chatIntent!!.getStringExtra("chat_id"))
            // Robolectric does not launch the started activity, so the test builds ChatActivity
            // from that intent itself.
            val chat = Robolectric.buildActivity(ChatActivity::class.java, chatIntent).setup().get()
            chat.findViewById<EditText>(R.id.message_input).setText("Hi Dave, welcome!")
            chat.findViewById<View>(R.id.send_button).performClick()

            // Services are run on each poll so that a send handed to a started service goes out.
            awaitUntil(15_000) { runStartedServices(); dave.received.any { it.body == "Hi Dave, welcome!" } }
        } finally {
            dave.close()
        }
    }

    /**
     * A RecyclerView creates its child views only on measure and layout, so the list is laid out
     * at exactly 1080×4000 px before its children are read. mapNotNull skips children that are not
     * view groups or that lack a display-name view.
     */
    private fun shownNames(list: RecyclerView): List<String> {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).mapNotNull {
            (list.getChildAt(it) as? ViewGroup)
                ?.findViewById<TextView>(R.id.beekeeper_user_display_name)?.text?.toString()
        }
    }
}
