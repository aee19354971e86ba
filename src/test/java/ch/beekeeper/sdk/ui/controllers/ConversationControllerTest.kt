/*
 * Signs alice in before each test and drives ConversationController. Its RxJava Completable and
 * Single results become blocking calls through the private await extensions. Each test creates a
 * group as alice, changes it through the controller, then reads the state back over REST as a
 * chosen user and compares it. Member lists are always read as alice; conversation details are
 * read as whichever user the test names.
 */
package ch.beekeeper.sdk.ui.controllers

import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.standInRest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Group conversations over REST as the group creation and group details screens drive them through the
 * ConversationController; each result is read back from the stand-in as a member would see it.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationControllerTest {

    private lateinit var controller: ConversationController

    @Before
    fun signInAlice() {
        signIn("alice")
        controller = ConversationController(RuntimeEnvironment.getApplication())
    }

    @Test
    fun createdGroupIsOnTheStandInForItsMembers() {
        val id = newGroup("Night shift", "bob", "carol")

        val conversation = conversationAs("carol", id)
        assertEquals("Night shift", conversation["name"].asString)
        assertEquals("group", conversation["conversation_type"].asString)
        // Alice is in the member set even though newGroup was given only bob and carol.
        assertEquals(setOf("u-alice", "u-bob", "u-carol"), memberIds(id))
    }

    @Test
    fun renamedGroupHasItsNewName() {
        val id = newGroup("Loading dock", "bob")

        controller.rename(id, "Loading dock B").await()

        assertEquals("Loading dock B", conversationAs("bob", id)["name"].asString)
    }

    @Test
    fun memberIsAddedAndRemoved() {
        val id = newGroup("Forklifts", "bob")

        controller.addConversationMember(id, StandIns.servers.userIdOf("dave")).await()
        assertTrue("u-dave" in memberIds(id))

        controller.removeFromGroup(id, StandIns.servers.userIdOf("bob")).await()
        // Removing bob leaves alice and dave. The comparison is between sets, so order does not
        // matter.
        assertEquals(setOf("u-alice", "u-dave"), memberIds(id))
    }

    @Test
    fun mutedAndArchivedGroupIsSoForAliceOnly() {
        val id = newGroup("Canteen", "bob")

        // Mute and archive apply per user: bob's view of the same group stays unmuted below.
        controller.mute(listOf(id), 8).await()
        controller.archive(id, true).await()

        val forAlice = conversationAs("alice", id)
        assertTrue(forAlice["muted"].asBoolean)
        assertEquals("archive", forAlice["folder"].asString)
        assertFalse(conversationAs("bob", id)["muted"].asBoolean)

        controller.archiveAll(listOf(id), false).await()
        assertEquals("inbox", conversationAs("alice", id)["folder"].asString)
    }

    private fun newGroup(name: String, vararg others: String): Int =
        controller.createGroupConversation(name, null, others.map { StandIns.servers.userIdOf(it) }).await()

    private fun conversationAs(user: String, id: Int): JsonObject {
        // The body is passed as the assertion message, so a failure shows what came back.
        val (code, body) = standInRest("GET", "conversations/$id?message_count=0", user)
        assertEquals(body, 200, code)
        return JsonParser.parseString(body).asJsonObject
    }

    private fun memberIds(id: Int): Set<String> {
        // Reads one page of up to 50 members as alice and keeps only each user_id, as a set.
        val (_, body) = standInRest("GET", "conversations/$id/members?offset=0&limit=50", "alice")
        return JsonParser.parseString(body).asJsonArray.map { it.asJsonObject["user_id"].asString }.toSet()
    }

    private fun Completable.await() {
        var error: Throwable? = null
        var done = false
        // The callbacks only set flags. Once awaitUntil sees one set, any error is rethrown on the
        // test thread.
        subscribe({ done = true }, { error = it })
        awaitUntil { done || error != null }
        error?.let { throw it }
    }

    private fun <T : Any> Single<T>.await(): T {
        var error: Throwable? = null
        var value: T? = null
        subscribe({ value = it }, { error = it })
        // Because T is non-null, a null value always means no result yet, so value and error
        // together tell a finished call from a pending one.
        awaitUntil { value != null || error != null }
        error?.let { throw it }
        // Reached only after a value arrived, so the !! cannot fail.
        return value!!
    }
}
