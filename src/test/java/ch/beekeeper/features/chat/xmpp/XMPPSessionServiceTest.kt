package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.inboxChats
import ch.beekeeper.features.chat.storedMessages
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.features.chat.startChatSession
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.signIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XMPPSessionServiceTest {

    @Test
    fun sessionConnectsAndSyncsTheInboxAndHistory() {
        signIn("alice")

        startChatSession()

        // the sync is asked for once the session's connect has finished
        awaitUntil(15_000) { runStartedServices(); inboxChats().containsAll(listOf("user/u-bob", "user/u-carol", "group/g-ops")) }
        awaitUntil(15_000) {
            storedMessages(ChatId.UserChatId("u-bob")).mapNotNull { it.body }
                .containsAll(listOf("Morning! Are the trucks loaded?", "Yes, all done."))
        }
    }
}
