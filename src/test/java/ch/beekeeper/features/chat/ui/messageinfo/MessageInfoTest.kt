/*
 * Checks end to end that the message info screen lists a chat peer among the readers once that
 * peer sends a read mark. The test signs alice in, starts the chat session and polls until her
 * message "Yes, all done." is stored with a stanza id. Bob's separate client then sends a marker
 * naming that id, and only after that is the screen opened with the id and the chat. The order
 * matters because the mark needs the id, and bob's connection is closed in finally whatever the
 * outcome.
 */
package ch.beekeeper.features.chat.ui.messageinfo

import android.view.View
import ch.beekeeper.features.chat.PeerClient
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.features.chat.startChatSession
import ch.beekeeper.features.chat.storedMessages
import ch.beekeeper.features.chat.textsIn
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.signIn
import org.jivesoftware.smack.packet.StandardExtensionElement

import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MessageInfoTest {

    @Test
    fun messageInfoShowsThePeerAsReaderOnceTheyReadIt() {
        val bob = PeerClient("bob")
        try {
            signIn("alice")
            startChatSession()
            val chat = ChatId.UserChatId("u-bob")
            var stanzaId: String? = null
            // Each poll runs the services the app asked to start, so the session keeps working.
            // The loop ends once the stored copy of the message carries a stanza id.
            awaitUntil(15_000) {
                runStartedServices()
                stanzaId = storedMessages(chat).firstOrNull { it.body == "Yes, all done." }?.stanzaId
                stanzaId != null
            }

            // bob reads alice's message: his client sends the read mark the app's own client sends
            val mark = bob.connection.stanzaFactory.buildMessageStanza()
                .to(JidCreate.entityBareFrom(bob.jidOf("alice")))
                .addExtension(
                    StandardExtensionElement.builder("mark", "bkpr:xmpp:markers:0")
                        .addAttribute("stanza-id", stanzaId!!).build()
                )
                .build()
            bob.connection.sendStanza(mark)

            val intent = MessageInfoActivity.IntentBuilder(RuntimeEnvironment.getApplication(), stanzaId!!, chat).build()
            val activity = Robolectric.buildActivity(MessageInfoActivity::class.java, intent).setup().get()

            // The read list fills asynchronously, so it is polled. The unread page is checked only
            // afterwards, so Bob must have left the unread list, not just appeared in both.
            awaitUntil(15_000) { textsIn(activity.findViewById<View>(R.id.read_receipt_page)).any { it.contains("Bob") } }
            assertFalse(textsIn(activity.findViewById<View>(R.id.unread_receipt_page)).any { it.contains("Bob") })
        } finally {
            bob.close()
        }
    }
}
