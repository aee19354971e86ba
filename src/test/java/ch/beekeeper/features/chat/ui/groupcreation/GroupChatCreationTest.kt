package ch.beekeeper.features.chat.ui.groupcreation

import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.features.chat.serverMembers
import ch.beekeeper.features.chat.startChatSession
import ch.beekeeper.features.chat.ui.groupcreation.viewmodels.GroupChatCreationViewModel
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.signIn
import ch.beekeeper.testing.standInRest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GroupChatCreationTest {

    @Test
    fun createdGroupExistsOnTheServerWithItsMembersAndOpens() {
        signIn("alice")
        startChatSession()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            GroupChatCreationActivity::class.java, android.content.Intent(app, GroupChatCreationActivity::class.java)
        ).setup().get()
        val viewModel = ViewModelProvider(activity)[GroupChatCreationViewModel::class.java]

        viewModel.onUserClicked("u-bob")
        viewModel.onUserClicked("u-dave")
        viewModel.onNextButtonClicked()
        viewModel.onGroupChatTitleInputChanged("Drivers")
        viewModel.onNextButtonClicked()

        var chatIntent: android.content.Intent? = null
        awaitUntil(15_000) {
            chatIntent = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className?.endsWith("ChatActivity") == true }
            chatIntent != null
        }
        val groupId = chatIntent!!.getStringExtra("chat_id")!!.removePrefix("group/")
        assertEquals(setOf("u-alice", "u-bob", "u-dave"), serverMembers(groupId, "bob"))
        assertTrue(standInRest("GET", "chats/groups?ids=$groupId", "dave").second.contains("\"Drivers\""))
        awaitUntil { activity.isFinishing }
    }
}
