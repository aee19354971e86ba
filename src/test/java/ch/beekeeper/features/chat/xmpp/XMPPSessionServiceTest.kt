/*
 * Tests three things: the chat session's connect-and-sync flow against the test servers, the inbox
 * ordering used by limited syncs, and how a refused XMPP login affects the start of
 * ChatSyncService. Each test begins with signIn("alice"). The session tests then start the chat
 * session and run the started services by hand inside their polling loops.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.chatDAO
import ch.beekeeper.features.chat.data.dbmodels.InboxItemRealmModel
import ch.beekeeper.features.chat.inboxChats
import ch.beekeeper.features.chat.storedMessages
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.features.chat.startChatSession
import ch.beekeeper.features.chat.valueOf
import ch.beekeeper.sdk.core.model.XMPPConfig
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class XMPPSessionServiceTest {

    @Test
    fun sessionConnectsAndSyncsTheInboxAndHistory() {
        signIn("alice")

        startChatSession()

        // the sync is asked for once the session's connect has finished
        awaitUntil(15_000) { runStartedServices(); inboxChats().containsAll(listOf("user/u-bob", "user/u-carol", "group/g-ops")) }
        // Polled on its own after the inbox check. mapNotNull drops messages without a body before
        // both texts are looked for.
        awaitUntil(15_000) {
            storedMessages(ChatId.UserChatId("u-bob")).mapNotNull { it.body }
                .containsAll(listOf("Morning! Are the trucks loaded?", "Yes, all done."))
        }
    }

    @Test
    fun theChatsSyncedWithALimitAreTheMostRecentlyUpdated() {
        signIn("alice")
        val now = System.currentTimeMillis()
        // Date(0) places u-old at the epoch and u-new a minute in the future, so with limit = 1
        // only u-new can be the most recently updated. toSingleDefault turns the Completable into
        // a Single that valueOf can wait on.
        valueOf(chatDAO.storeInboxItem(InboxItemRealmModel(ChatId.UserChatId("u-old"), updated = Date(0))).toSingleDefault(Unit))
        valueOf(chatDAO.storeInboxItem(InboxItemRealmModel(ChatId.UserChatId("u-new"), updated = Date(now + 60_000))).toSingleDefault(Unit))

        // Inbox ids print as "user/<id>", the same form inboxChats() was matched against in the
        // first test.
        assertEquals(listOf("user/u-new"), valueOf(chatDAO.getInboxItems(archive = false, limit = 1)).map { it.chatId.toString() })
    }

    @Test
    fun aRejectedLoginStartsNoSyncAndTheSessionConnectsWithTheRenewedSecret() {
        signIn("alice")
        val app = RuntimeEnvironment.getApplication()
        val config = ConfigController(app)
        // Swaps the stored XMPP secret in one Realm commit and returns the previous value, so the
        // valid secret can be put back later. The XMPPConfig row must already exist after signIn,
        // and the commit must finish within 10 s.
        fun storeSecret(secret: String): String {
            var stored = ""
            assertTrue(config.realmTransactionHandler.commit { realm ->
                val xmpp = realm.where(XMPPConfig::class.java).findFirst()!!
                stored = xmpp.secret
                xmpp.secret = secret
            }.blockingAwait(10, TimeUnit.SECONDS))
            return stored
        }
        // Drains Robolectric's queue of started-service intents until it yields null. any stops at
        // the first match, and each intent consumed here is not seen again on the next poll.
        fun syncStarted() = generateSequence { shadowOf(app).nextStartedService }
            .any { it.component?.className == ChatSyncService::class.java.name }
        val secret = storeSecret("outdated")

        // the stand-in refuses the outdated secret
        serveAppServiceBinds()
        announceNetwork()
        // Relies on awaitUntil throwing when the condition stays false for 6 s. A success here
        // would mean a sync started despite the refused login.
        assertFalse(runCatching { awaitUntil(6_000) { syncStarted() } }.isSuccess)

        // Restoring the original secret lets the session connect, after which the sync must start
        // within 20 s.
        storeSecret(secret)
        awaitUntil(20_000) { syncStarted() }
    }
}
