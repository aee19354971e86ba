package ch.beekeeper.features.chat.ui.chat

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.PeerClient
import ch.beekeeper.features.chat.R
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

@RunWith(RobolectricTestRunner::class)
class ChatTest {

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
    fun sentMessageReachesThePeerAndIsStoredAsSent() {
        val bob = PeerClient("bob")
        try {
            val activity = openChatWithBob()
            awaitUntil(15_000) { textsIn(activity.findViewById<RecyclerView>(R.id.items_list)).contains("Yes, all done.") }

            activity.findViewById<EditText>(R.id.message_input).setText("Lunch at noon?")
            activity.findViewById<android.view.View>(R.id.send_button).performClick()
            awaitUntil { runStartedServices(); storedMessages(ChatId.UserChatId("u-bob")).any { it.body == "Lunch at noon?" && it.status == "sent" && it.stanzaId != null } }

            awaitUntil { bob.received.any { it.body == "Lunch at noon?" } }
            assertEquals(bob.jidOf("alice"), bob.received.first { it.body == "Lunch at noon?" }.from.asBareJid().toString())
            awaitUntil { textsIn(activity.findViewById<RecyclerView>(R.id.items_list)).contains("Lunch at noon?") }
        } finally {
            bob.close()
        }
    }
}
