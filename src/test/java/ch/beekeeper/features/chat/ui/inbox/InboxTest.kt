package ch.beekeeper.features.chat.ui.inbox

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.chatDAO
import ch.beekeeper.features.chat.startChatSession
import ch.beekeeper.features.chat.textsIn
import ch.beekeeper.features.chat.ui.inbox.viewmodels.InboxViewModel
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InboxTest {

    private fun openChatsTab(): Pair<HomeActivity, ChatsTabFragment> {
        signIn("alice")
        startChatSession()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tab = activity.switchTab<ChatsTabFragment>("Inbox")!!
        return activity to tab
    }

    private fun shownList(tab: ChatsTabFragment): RecyclerView =
        tab.childFragmentManager.findFragmentById(R.id.fragment_container)!!.requireView()
            .findViewById(R.id.items_list)

    @Test
    fun chatsTabListsTheInbox() {
        val (_, tab) = openChatsTab()

        awaitUntil(15_000) {
            val texts = textsIn(shownList(tab))
            listOf("Bob", "Carol", "Operations").all { name -> texts.any { it.contains(name) } }
        }
        assertTrue(textsIn(shownList(tab)).any { it.contains("Can you review my offer?") })
    }

    @Test
    fun bulkArchiveMovesTheChatToTheArchiveOnTheServer() {
        val (activity, tab) = openChatsTab()
        awaitUntil(15_000) { shownList(tab).adapter?.itemCount == 3 }
        val list = shownList(tab)
        val carolRow = (0 until list.childCount).map { list.getChildAt(it) }
            .first { row -> textsIn(row).any { it.contains("Carol") } }

        carolRow.performLongClick()
        ViewModelProvider(activity)[InboxViewModel::class.java].onArchiveButtonClicked()

        // the server's push moves the row; the archive screen then lists it after fetching from the server
        awaitUntil(15_000) { chatDAO.getInboxItems(archive = true).blockingGet().any { it.chatId == ChatId.UserChatId("u-carol") } }
        awaitUntil { shownList(tab).adapter?.itemCount == 2 }
        tab.navigateToArchiveWhenReady()
        awaitUntil(15_000) {
            tab.childFragmentManager.findFragmentById(R.id.fragment_container) is ArchiveFragment &&
                textsIn(shownList(tab)).any { it.contains("Carol") }
        }
    }
}
