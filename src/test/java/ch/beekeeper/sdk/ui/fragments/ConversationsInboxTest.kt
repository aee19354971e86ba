/*
 * Signs alice in before each test and opens HomeActivity on its Conversations tab. Groups are
 * created over REST as bob, each with a welcome message so it shows up unread for alice. The UI
 * then selects a row by long click and triggers a bulk action from the selection bar's menu.
 * Results are checked by reading the conversation back as alice over REST; archiving is also
 * checked by the row leaving the inbox and appearing in ConversationsArchiveActivity.
 */
package ch.beekeeper.sdk.ui.fragments

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ConversationsArchiveActivity
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.laidOutTexts
import ch.beekeeper.sdk.ui.activities.listRow
import ch.beekeeper.sdk.ui.activities.pickMenuEntry
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.standInRest
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The REST conversations inbox (the "Conversations" tab), its selection mode's bulk actions and the archive. */
@RunWith(RobolectricTestRunner::class)
class ConversationsInboxTest {

    @Before
    fun signInAlice() {
        serveAppServiceBinds()
        signIn("alice")
        announceNetwork()
    }

    /** A group bob starts with alice and writes into, so alice has it unread in her inbox. */
    private fun groupFromBob(name: String): Int {
        // The name is pasted into the JSON as it is, so it must contain no quote or backslash.
        val (code, body) = standInRest("POST", "conversations", "bob", """{"group_name":"$name","user_ids":["alice"]}""")
        assertEquals(body, 201, code)
        val id = JsonParser.parseString(body).asJsonObject["id"].asInt
        // The uuid is built from the id, so each group's message gets its own: for example, group
        // 42 gets w-42.
        standInRest("POST", "conversations/$id/messages", "bob", """{"text":"Welcome to $name","uuid":"w-$id"}""")
        return id
    }

    private fun aliceSees(id: Int): JsonObject =
        JsonParser.parseString(standInRest("GET", "conversations/$id?message_count=0", "alice").second).asJsonObject

    private fun openInbox(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // switchTab may return null or another fragment type; the assert passes only for the inbox
        // fragment.
        val tab = home.switchTab<BaseFragment>("Conversations")
        assertEquals(ConversationsInboxFragment::class.java, tab?.javaClass)
        return home
    }

    /** Long-clicks the row of [name], which starts the selection mode with that conversation selected. */
    private fun select(activity: Activity, name: String) {
        // The row must be laid out before it can be long-clicked.
        awaitUntil { name in laidOutTexts(activity) }
        listRow(activity, R.id.inbox_item_title, name).performLongClick()
        laidOutTexts(activity)
    }

    /** Picks an item of the selection mode's bar, as a tap on it (or on its overflow entry) does. */
    private fun bulkAction(activity: Activity, itemId: Int) {
        // Searches the whole window, not only the fragment's view; first throws if no bar holds
        // the item.
        val bar = findAll(activity.window.decorView).filterIsInstance<ActionMenuView>().first { it.menu.findItem(itemId) != null }
        val item = bar.menu.findItem(itemId)
        // The item must be visible, since a user could not pick it otherwise.
        assertEquals(true, item.isVisible)
        bar.menu.performIdentifierAction(itemId, 0)
    }

    private fun findAll(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { findAll(g.getChildAt(it)) } } ?: emptyList())

    @Test
    fun inboxTabListsAlicesConversations() {
        val home = openInbox()

        awaitUntil { laidOutTexts(home).containsAll(listOf("Sales team", "Bob Brown")) }
    }

    @Test
    fun conversationArchivedFromTheSelectionIsListedInTheArchive() {
        val id = groupFromBob("Dock archive")
        val home = openInbox()

        select(home, "Dock archive")
        bulkAction(home, R.id.menubtn_archive)

        // The server change is awaited first, then the row's removal from the inbox.
        awaitUntil { aliceSees(id)["folder"].asString == "archive" }
        awaitUntil { "Dock archive" !in laidOutTexts(home) }
        val archive = Robolectric.buildActivity(
            ConversationsArchiveActivity::class.java, ConversationsArchiveActivity.IntentBuilder(home).build()
        ).setup().get()
        awaitUntil { "Dock archive" in laidOutTexts(archive) }
    }

    @Test
    fun groupMutedFromTheSelectionIsMutedOnTheStandIn() {
        val id = groupFromBob("Dock mute")
        val home = openInbox()

        select(home, "Dock mute")
        bulkAction(home, R.id.menubtn_mute)
        // Picks the one-hour entry (3 600 000 ms) by the same formatted text the menu shows, so
        // the match holds in whatever locale is active.
        pickMenuEntry(DateUtils.getFormattedInterval(home, 3_600_000L).toString())

        awaitUntil { aliceSees(id)["muted"].asBoolean }
    }

    @Test
    fun conversationMarkedAsReadFromTheSelectionIsReadOnTheStandIn() {
        val id = groupFromBob("Dock read")
        // Precondition: bob's message leaves the group unread for alice. Otherwise the final check
        // would pass without the action.
        assertEquals(true, aliceSees(id)["unread"].asBoolean)
        val home = openInbox()

        select(home, "Dock read")
        bulkAction(home, R.id.menubtn_mark_as_read)

        awaitUntil { !aliceSees(id)["unread"].asBoolean }
    }
}
