package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.chatDAO
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.features.chat.startChatSession
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class XMPPSessionServiceTest {

    @Test
    fun sessionConnectsAndSyncsTheInboxAndHistory() {
        signIn("alice")

        startChatSession()
        runStartedServices()

        awaitUntil(15_000) { chatDAO.getInboxItems().blockingGet().size == 3 }
        val chats = chatDAO.getInboxItems().blockingGet().map { it.chatId.toString() }.toSet()
        assertEquals(setOf("user/u-bob", "user/u-carol", "group/g-ops"), chats)
        awaitUntil(15_000) {
            chatDAO.getObservableMessages(ChatId.UserChatId("u-bob")).blockingFirst().mapNotNull { it.body }
                .containsAll(listOf("Morning! Are the trucks loaded?", "Yes, all done."))
        }
    }
}
