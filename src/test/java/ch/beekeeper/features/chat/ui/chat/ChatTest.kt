/*
 * Robolectric tests of the one-to-one chat screen, each signing alice in and starting the chat
 * session before ChatActivity is built for a user id. They check that the history is listed and
 * that opening a chat sends carol a marker stanza. They also check that the context menu copies a
 * message to the clipboard, and that typing and sending reach bob as a chat state and as a stored,
 * delivered message. Where a peer must observe stanzas, its PeerClient is created before the
 * screen opens and closed in a finally block, so the connection ends even when a wait fails.
 */
package ch.beekeeper.features.chat.ui.chat

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.PeerClient
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.pickFromShownMenu
import ch.beekeeper.features.chat.storedMessages
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.features.chat.startChatSession
import ch.beekeeper.features.chat.textsIn
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    /**
     * Opens alice's chat with u-bob; the session must exist before the activity is set up, and
     * setup() drives the activity through create, start and resume so its views are ready on
     * return.
     */
    private fun openChatWithBob(): ChatActivity {
        signIn("alice")
        startChatSession()
        val intent = ChatActivity.IntentBuilder(RuntimeEnvironment.getApplication()).userId("u-bob").build()
        return Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
    }

    @Test
    fun chatOpensWithItsHistory() {
        val activity = openChatWithBob()

        awaitUntil(15_000) {
            val texts = textsIn(activity.findViewById<RecyclerView>(R.id.items_list))
            texts.contains("Morning! Are the trucks loaded?") && texts.contains("Yes, all done.")
        }
    }

    @Test
    fun openingTheChatReadsThePeersUnreadMessage() {
        // Carol connects before alice opens the chat, so a marker sent as the screen opens can
        // already land in her stanzas list.
        val carol = PeerClient("carol")
        try {
            signIn("alice")
            startChatSession()
            val intent = ChatActivity.IntentBuilder(RuntimeEnvironment.getApplication()).userId("u-carol").build()
            val activity = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()

            // Passes only once the unread text is listed and carol has seen a Message carrying a
            // "mark" extension in the bkpr:xmpp:markers:0 namespace; either condition alone keeps
            // polling.
            awaitUntil(15_000) {
                textsIn(activity.findViewById<RecyclerView>(R.id.items_list)).contains("Can you review my offer?") &&
                    carol.stanzas.any { it is org.jivesoftware.smack.packet.Message && it.hasExtension("mark", "bkpr:xmpp:markers:0") }
            }
        } finally {
            carol.close()
        }
    }

    @Test
    fun contextMenuCopiesTheMessage() {
        val activity = openChatWithBob()
        val list = activity.findViewById<RecyclerView>(R.id.items_list)
        awaitUntil(15_000) { textsIn(list).contains("Yes, all done.") }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the button's 400 ms click throttle
        (0 until list.childCount).map { list.getChildAt(it) }.first { textsIn(it).contains("Yes, all done.") }
            .findViewById<View>(ch.beekeeper.sdk.ui.R.id.message_context_menu_button).performClick()
        // The context menu shows as an AlertDialog; the entry is then picked by matching its label
        // against the btn_copy_message string, not by position.
        awaitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        pickFromShownMenu { it == activity.getString(R.string.btn_copy_message) }

        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        // A missing clip or item yields null, which keeps the wait polling rather than failing.
        awaitUntil { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "Yes, all done." }
    }

    @Test
    fun typingIsSentToThePeer() {
        val bob = PeerClient("bob")
        try {
            val activity = openChatWithBob()
            awaitUntil(15_000) { textsIn(activity.findViewById<RecyclerView>(R.id.items_list)).contains("Yes, all done.") }

            activity.findViewById<EditText>(R.id.message_input).setText("Lun")

            awaitUntil {
                bob.stanzas.any { it is org.jivesoftware.smack.packet.Message && it.hasExtension("composing", "http://jabber.org/protocol/chatstates") }
            }
        } finally {
            bob.close()
        }
    }

    @Test
    fun sentMessageReachesThePeerAndIsStoredAsSent() {
        val bob = PeerClient("bob")
        try {
            val activity = openChatWithBob()
            awaitUntil(15_000) { textsIn(activity.findViewById<RecyclerView>(R.id.items_list)).contains("Yes, all done.") }

            activity.findViewById<EditText>(R.id.message_input).setText("Lunch at noon?")
            activity.findViewById<android.view.View>(R.id.send_button).performClick()
            // Each poll first runs any started services, since Robolectric records service starts
            // without running them, then requires u-bob's stored copy to have the body, status
            // "sent" and a non-null stanzaId.
            awaitUntil { runStartedServices(); storedMessages(ChatId.UserChatId("u-bob")).any { it.body == "Lunch at noon?" && it.status == "sent" && it.stanzaId != null } }

            awaitUntil { bob.received.any { it.body == "Lunch at noon?" } }
            // Comparing bare JIDs drops the resource, so this checks only that the message came
            // from alice's account as bob resolves her.
            assertEquals(bob.jidOf("alice"), bob.received.first { it.body == "Lunch at noon?" }.from.asBareJid().toString())
            awaitUntil { textsIn(activity.findViewById<RecyclerView>(R.id.items_list)).contains("Lunch at noon?") }
        } finally {
            bob.close()
        }
    }
}
