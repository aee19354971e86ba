/*
 * Robolectric tests of the chats tab in HomeActivity, covering the inbox list, moving to and from
 * the archive, the new-chat button, the archive deep link and bulk actions taken from selection
 * mode. Each test signs alice in and starts a chat session before building HomeActivity and
 * switching to the Inbox tab. The tab shows its current screen in a child fragment container.
 * Server-side inbox state is read through aliceElsewhere, a second client for alice that connects
 * only when a test first uses it and is closed after any test that did.
 */
package ch.beekeeper.features.chat.ui.inbox

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.PeerClient
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.inboxChats
import ch.beekeeper.features.chat.inboxState
import ch.beekeeper.features.chat.pickFromShownMenu
import ch.beekeeper.features.chat.roomJidOf
import ch.beekeeper.features.chat.startChatSession
import ch.beekeeper.features.chat.textsIn
import ch.beekeeper.features.chat.ui.chat.ChatActivity
import ch.beekeeper.features.chat.ui.creation.ChatCreationActivity
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.utils.LinkHandler
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.signIn
import org.jivesoftware.smack.packet.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.jxmpp.jid.impl.JidCreate
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InboxTest {

    /** Alice on a second client, to ask the stand-in for her inbox state. */
    private val peer = lazy { PeerClient("alice") }
    /**
     * Delegating to the same Lazy object lets closePeer ask whether the client was ever created.
     */
    private val aliceElsewhere by peer

    @After
    fun closePeer() {
        // Tests that never touch aliceElsewhere never connect it, and so have nothing to close.
        if (peer.isInitialized()) peer.value.close()
    }

    private fun openChatsTab(): Pair<HomeActivity, ChatsTabFragment> {
        signIn("alice")
        startChatSession()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = activity.switchTab<ChatsTabFragment>("Inbox")!!
        return activity to tab
    }

    /**
     * The tab swaps InboxFragment and ArchiveFragment in this container, so the shown screen is
     * looked up on each call rather than kept.
     */
    private fun shownFragment(tab: ChatsTabFragment) = tab.childFragmentManager.findFragmentById(R.id.fragment_container)!!

    private fun shownList(tab: ChatsTabFragment): RecyclerView = shownFragment(tab).requireView().findViewById(R.id.items_list)

    /**
     * Matches by substring against any text in a row, so "Bob" finds a row showing a longer name;
     * returns null while no row matches.
     */
    private fun rowOf(tab: ChatsTabFragment, name: String): View? {
        val list = shownList(tab)
        textsIn(list)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row -> textsIn(row).any { it.contains(name) } }
    }

    /** Long-presses the chat's row (selection mode) and clicks [itemId] of the bulk action bar. */
    private fun bulkAction(activity: HomeActivity, tab: ChatsTabFragment, name: String, itemId: Int) {
        awaitUntil(15_000) { rowOf(tab, name) != null }
        // The long press enters selection mode; idling the main looper runs the posted work that
        // shows the action mode bar.
        rowOf(tab, name)!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = activity.findViewById<ViewGroup>(ch.beekeeper.sdk.ui.R.id.action_mode_bar)
        // Searches depth-first for the first ActionMenuView under the action mode bar, because the
        // menu view can sit inside nested groups.
        fun menuViewIn(group: ViewGroup): ActionMenuView? = (0 until group.childCount).map { group.getChildAt(it) }
            .firstNotNullOfOrNull { it as? ActionMenuView ?: (it as? ViewGroup)?.let(::menuViewIn) }
        // performIdentifierAction returns false when no item with that id is handled, so the
        // assert fails if the action is missing from the bar.
        assertTrue(menuViewIn(bar)!!.menu.performIdentifierAction(itemId, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chatsTabListsTheInbox() {
        val (activity, tab) = openChatsTab()

        awaitUntil(15_000) {
            val texts = textsIn(shownList(tab))
            listOf("Bob", "Carol", "Operations").all { name -> texts.any { it.contains(name) } }
        }
        assertTrue(textsIn(shownList(tab)).any { it.contains("Can you review my offer?") })

        rowOf(tab, "Bob")!!.performClick()
        awaitUntil { shadowOf(activity).nextStartedActivity?.component?.className == ChatActivity::class.java.name }
    }

    @Test
    fun chatTappedAfterLeavingTheArchiveOpensOnce() {
        val (activity, tab) = openChatsTab()
        awaitUntil(15_000) { rowOf(tab, "Bob") != null }
        // The archive is opened through the toolbar menu item; onBackButton must then report the
        // back press as handled and return to the inbox.
        shownFragment(tab).requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menubtn_show_archive, 0)
        awaitUntil { shownFragment(tab) is ArchiveFragment }
        assertTrue(tab.onBackButton())
        awaitUntil(15_000) { shownFragment(tab) is InboxFragment && rowOf(tab, "Bob") != null }

        rowOf(tab, "Bob")!!.performClick()
        // After the first start is recorded, the looper is idled so that any further start from
        // the same tap is also recorded before all starts are drained.
        awaitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        shadowOf(Looper.getMainLooper()).idle()

        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        // A single tap must produce exactly one ChatActivity start.
        assertEquals(listOf(ChatActivity::class.java.name), started)
    }

    @Test
    fun newChatButtonOpensChatCreation() {
        val (activity, tab) = openChatsTab()
        val button = tab.requireView().findViewById<View>(R.id.floating_action_button)
        awaitUntil { button.visibility == View.VISIBLE }

        button.performClick()

        awaitUntil {
            // Reads the application's record of started activities, draining it until one intent
            // targets ChatCreationActivity.
            generateSequence { shadowOf(activity.application).nextStartedActivity }
                .any { it.component?.className == ChatCreationActivity::class.java.name }
        }
    }

    @Test
    fun archiveLinkOpensTheArchive() {
        signIn("alice")
        startChatSession()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        // Handles a tenant URL with folder=archive; switching to the Inbox tab afterwards must
        // show ArchiveFragment.
        LinkHandler.handle(activity, "http://${StandIns.servers.tenantDomain()}/chats?folder=archive")

        val tab = activity.switchTab<ChatsTabFragment>("Inbox")!!
        awaitUntil { shownFragment(tab) is ArchiveFragment }
    }

    @Test
    fun bulkArchiveMovesTheChatIntoTheArchiveScreen() {
        val (activity, tab) = openChatsTab()
        // a new chat (dave writes to alice), so the seeded chats the other tests use stay in the inbox
        val dave = PeerClient("dave")
        try {
            // Dave sends a chat-type message to alice's bare JID, which gives alice a new row
            // named Dave.
            dave.connection.sendStanza(
                dave.connection.stanzaFactory.buildMessageStanza().ofType(Message.Type.chat)
                    .to(JidCreate.entityBareFrom(dave.jidOf("alice"))).setBody("Got a minute?").build()
            )

            bulkAction(activity, tab, "Dave", ch.beekeeper.sdk.ui.R.id.menubtn_archive)

            // The chat with dave's JID must be archived in alice's inbox on the server, as read
            // from her second client.
            awaitUntil(15_000) { aliceElsewhere.inboxState(dave.jidOf("dave")).archived }
            // Locally the chat id must be among the archived inbox chats and its row gone from the
            // inbox.
            awaitUntil { ChatId.UserChatId("u-dave").toString() in inboxChats(archive = true) && rowOf(tab, "Dave") == null }
            shownFragment(tab).requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menubtn_show_archive, 0)
            awaitUntil(15_000) { shownFragment(tab) is ArchiveFragment && rowOf(tab, "Dave") != null }
        } finally {
            dave.close()
        }
    }

    @Test
    fun bulkMuteMutesTheGroupOnTheServer() {
        val (activity, tab) = openChatsTab()
        // Carol's chat is marked read first, and the "1 chat marked as read" text must show in the
        // window before the mute action runs on Operations.
        bulkAction(activity, tab, "Carol", ch.beekeeper.sdk.ui.R.id.menubtn_mark_as_read)
        awaitUntil { "1 chat marked as read" in textsIn(activity.window.decorView) }

        bulkAction(activity, tab, "Operations", ch.beekeeper.sdk.ui.R.id.menubtn_mute)
        // Any entry of the mute menu is accepted; whichever is chosen only has to set mutedUntil.
        pickFromShownMenu { true }

        awaitUntil(15_000) { aliceElsewhere.inboxState(roomJidOf("g-ops")).mutedUntil != null }
    }

    @Test
    fun bulkMarkAsReadReadsTheChatOnTheServer() {
        val (activity, tab) = openChatsTab()
        // Precondition: the Operations group starts out unread on the server.
        assertTrue(!aliceElsewhere.inboxState(roomJidOf("g-ops")).read)
        // The TestObserver subscribes before the action and keeps only states with the progress
        // bar visible, so even a briefly shown progress state is counted.
        val progressShown = ViewModelProvider(activity)[InboxViewModel::class.java].viewState.filter { it.progressBarVisible }.test()

        bulkAction(activity, tab, "Operations", ch.beekeeper.sdk.ui.R.id.menubtn_mark_as_read)

        awaitUntil(15_000) { aliceElsewhere.inboxState(roomJidOf("g-ops")).read }
        awaitUntil { progressShown.valueCount() > 0 }
    }
}
