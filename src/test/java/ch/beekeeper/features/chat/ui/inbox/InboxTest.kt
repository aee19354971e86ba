package ch.beekeeper.features.chat.ui.inbox

import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.startChatSession
import ch.beekeeper.features.chat.textsIn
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
}
