package ch.beekeeper.features.chat.ui.chatdetails

import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.features.chat.PeerClient
import ch.beekeeper.features.chat.newGroupChat
import ch.beekeeper.features.chat.serverMembers
import ch.beekeeper.features.chat.startChatSession
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase.ActionType
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.ChatDetailsViewModel
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.dialogs.events.MenuItemSelected
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.signIn
import org.jivesoftware.smack.packet.Message
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ChatDetailsTest {

    private val group = newGroupChat("alice", "Night shift", "u-bob", "u-carol")

    private fun openGroupDetails(): Pair<ChatDetailsActivity, ChatDetailsViewModel> {
        signIn("alice")
        startChatSession()
        val intent = ChatDetailsActivity.IntentBuilder(RuntimeEnvironment.getApplication(), group).build()
        val activity = Robolectric.buildActivity(ChatDetailsActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[ChatDetailsViewModel::class.java]
        awaitUntil(15_000) { viewModel.viewState.blockingFirst().members.data.any { it.userId == "u-bob" } }
        return activity to viewModel
    }

    @Test
    fun addedMemberJoinsTheGroupOnTheServer() {
        val (_, viewModel) = openGroupDetails()

        viewModel.onNewMemberSelected("u-dave")

        awaitUntil(15_000) { "u-dave" in serverMembers(group, "bob") }
        awaitUntil { viewModel.viewState.blockingFirst().members.data.any { it.userId == "u-dave" } }
    }

    @Test
    fun removedMemberLeavesTheGroupAndIsTold() {
        val bob = PeerClient("bob")
        try {
            val (_, viewModel) = openGroupDetails()

            @Suppress("UNCHECKED_CAST")
            val remove = run {
                var action: MenuDialogConfig.Action<ActionType, String>? = null
                awaitUntil(15_000) {
                    viewModel.onMemberEllipsisButtonClicked("u-bob")
                    val menu = viewModel.viewState.blockingFirst().dialog.config as? MenuDialogConfig<ActionType, String>
                    action = menu?.actions?.firstOrNull { it.type == ActionType.REMOVE }
                    action != null
                }
                action!!
            }
            viewModel.onDialogEvent(MenuItemSelected(remove))

            awaitUntil(15_000) { "u-bob" !in serverMembers(group, "alice") }
            awaitUntil { bob.stanzas.any { it is Message && it.toXML().toString().contains("muclight:0#affiliations") } }
            awaitUntil { viewModel.viewState.blockingFirst().members.data.none { it.userId == "u-bob" } }
        } finally {
            bob.close()
        }
    }
}
