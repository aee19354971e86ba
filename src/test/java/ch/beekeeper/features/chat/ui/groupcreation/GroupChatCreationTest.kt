/*
 * Robolectric test of group creation, driven mostly through GroupChatCreationViewModel. It picks
 * bob and dave, moves to the title step and sets a title. It then picks an avatar through the real
 * avatar view and file picker, waits for the upload and creates the group. The group id is taken
 * from the chat_id extra of the ChatActivity intent that creation starts, and the server is then
 * asked for the group's members, title and avatar.
 */
package ch.beekeeper.features.chat.ui.groupcreation

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.features.chat.serverMembers
import ch.beekeeper.features.chat.startChatSession
import ch.beekeeper.features.chat.textsIn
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GroupChatCreationTest {

    @Test
    fun createdGroupExistsOnTheServerWithItsMembersAndAvatarAndOpens() {
        signIn("alice")
        startChatSession()
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            GroupChatCreationActivity::class.java, android.content.Intent(app, GroupChatCreationActivity::class.java)
        ).setup().get()
        val viewModel = ViewModelProvider(activity)[GroupChatCreationViewModel::class.java]

        // Two members are picked before the first next click moves on to the title step; the
        // second next click, after the upload, creates the group.
        viewModel.onUserClicked("u-bob")
        viewModel.onUserClicked("u-dave")
        viewModel.onNextButtonClicked()
        viewModel.onGroupChatTitleInputChanged("Drivers")
        pickAvatar(activity, viewModel)
        // Each poll runs started services, then passes once avatarUploading is false, so creation
        // is only requested after the upload has finished.
        awaitUntil(30_000) { runStartedServices(); !viewModel.viewState.blockingFirst().avatarUploading.data }
        viewModel.onNextButtonClicked()

        var chatIntent: android.content.Intent? = null
        awaitUntil(15_000) {
            chatIntent = generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className?.endsWith("ChatActivity") == true }
            chatIntent != null
        }
        // The "group/" prefix is stripped to get the id for the REST paths; removePrefix leaves
        // the string unchanged if that prefix is absent.
        val groupId = chatIntent!!.getStringExtra("chat_id")!!.removePrefix("group/")
        // Alice, the creator, is expected among the members next to the two picked users;
        // membership is read as bob.
        assertEquals(setOf("u-alice", "u-bob", "u-dave"), serverMembers(groupId, "bob"))
        // The group is read as dave, the other picked member.
        val group = org.json.JSONObject(standInRest("GET", "chats/groups?ids=$groupId", "dave").second)
            .getJSONArray("chats").getJSONObject(0)
        assertEquals("Drivers", group.getString("title"))
        assertTrue(!group.isNull("avatar"))
        awaitUntil { activity.isFinishing }
    }

    /** Taps the avatar of the title step and picks a picture in the file picker it opens. */
    private fun pickAvatar(activity: GroupChatCreationActivity, viewModel: GroupChatCreationViewModel) {
        // The file's bytes come from a fixed Base64 string; flag 0 is Base64.DEFAULT.
        val picture = java.io.File(activity.cacheDir, "group.png").apply {
            writeBytes(android.util.Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC", 0))
        }
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // The avatar drops clicks within 400 ms of the device's boot; the clock is moved past that, as a device's is.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        textsIn(activity.findViewById(R.id.items_list))
        activity.findViewById<View>(R.id.group_avatar).performClick()
        var picker: Intent? = null
        // The picker intent is taken off the recorded starts and answered with the file's Uri, as
        // a user's choice would be.
        awaitUntil { picker = shadowOf(activity).nextStartedActivityForResult?.intent; picker != null }
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picture)))
        // Returns only once the view model holds the picked avatar, so the caller's upload wait
        // starts after the pick has landed.
        awaitUntil { viewModel.viewState.blockingFirst().groupChatAvatar.data != null }
    }
}
