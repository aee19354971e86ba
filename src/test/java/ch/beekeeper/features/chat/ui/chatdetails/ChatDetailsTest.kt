/*
 * Robolectric tests of the group chat details screen, each acting on a fresh group that alice
 * creates with bob and carol. The details are opened only after the member list includes u-bob.
 * Actions go through the header buttons and their dialogs, through started activities whose
 * results the test feeds back by hand, or straight through ChatDetailsViewModel when a menu entry
 * is needed. Effects are read back with standInRest queries made as another member, or with
 * alice's second PeerClient for inbox state such as muting and archiving.
 */
package ch.beekeeper.features.chat.ui.chatdetails

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.chatDAO
import ch.beekeeper.features.chat.valueOf
import ch.beekeeper.features.chat.inboxState
import ch.beekeeper.features.chat.pickFromShownMenu
import ch.beekeeper.features.chat.roomJidOf
import ch.beekeeper.features.chat.runStartedServices
import ch.beekeeper.features.chat.textsIn
import ch.beekeeper.testing.standInRest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import ch.beekeeper.features.chat.PeerClient
import ch.beekeeper.features.chat.newGroupChat
import ch.beekeeper.features.chat.serverMembers
import ch.beekeeper.features.chat.startChatSession
import ch.beekeeper.features.chat.ui.chatdetails.usecases.GetMemberMenuOptionsUseCase.ActionType
import ch.beekeeper.features.chat.ui.chatdetails.viewmodels.AddChatMemberViewModel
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

    /**
     * JUnit builds a new instance for each test method, so every test gets its own group and no
     * test sees another's renames, roles or members.
     */
    private val group = newGroupChat("alice", "Night shift", "u-bob", "u-carol")

    /**
     * Returns once the view state lists u-bob as a member, so tests act on a loaded screen;
     * blockingFirst reads the current state on each poll. Passing another group id opens that
     * group instead of the default one.
     */
    private fun openGroupDetails(group: String = this.group): Pair<ChatDetailsActivity, ChatDetailsViewModel> {
        signIn("alice")
        startChatSession()
        val intent = ChatDetailsActivity.IntentBuilder(RuntimeEnvironment.getApplication(), group).build()
        val activity = Robolectric.buildActivity(ChatDetailsActivity::class.java, intent).setup().get()
        val viewModel = ViewModelProvider(activity)[ChatDetailsViewModel::class.java]
        awaitUntil(15_000) { viewModel.viewState.blockingFirst().members.data.any { it.userId == "u-bob" } }
        return activity to viewModel
    }

    /**
     * Clicks a button of the details header (the first row of the member list). The buttons drop clicks within
     * 400 ms of the device's boot, so the clock is moved past that first, as any real device's is.
     */
    private fun clickHeader(activity: ChatDetailsActivity, id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        textsIn(activity.findViewById(R.id.group_chat_members))
        activity.findViewById<View>(id).performClick()
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog, then returns it for the caller to
     * press or fill in.
     */
    private fun shownDialog(): AlertDialog {
        awaitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * The ellipsis click is repeated on every poll until a showing AlertDialog appears, so a click
     * that shows nothing is simply retried instead of failing the test.
     */
    private fun memberMenu(viewModel: ChatDetailsViewModel, userId: String) {
        awaitUntil(15_000) {
            viewModel.onMemberEllipsisButtonClicked(userId)
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true
        }
    }

    /**
     * Reads the group as bob through the chats/groups endpoint and returns the first entry of its
     * "chats" array.
     */
    private fun serverGroup() =
        org.json.JSONObject(standInRest("GET", "chats/groups?ids=$group", "bob").second).getJSONArray("chats").getJSONObject(0)

    /**
     * Lists the group's members as bob and returns the role of the row whose user_id matches;
     * first() throws NoSuchElementException if the user is not listed.
     */
    private fun serverRole(userId: String): String {
        val members = org.json.JSONObject(standInRest("GET", "chats/groups/$group/members", "bob").second).getJSONArray("members")
        return (0 until members.length()).map { members.getJSONObject(it) }.first { it.getString("user_id") == userId }.getString("role")
    }

    @Test
    fun leavingTheGroupLeavesItOnTheServerAndClosesTheScreen() {
        val (activity, viewModel) = openGroupDetails()
        awaitUntil { viewModel.viewState.blockingFirst().permissions.canLeave }

        clickHeader(activity, R.id.group_leave)
        // The leave button asks for confirmation; pressing the positive button is what starts the
        // leave.
        shownDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitUntil(15_000) { activity.isFinishing }
        // Membership is read as bob, who stays in the group after alice leaves.
        assertTrue("u-alice" !in serverMembers(group, "bob"))
    }

    @Test
    fun mutingTheGroupMutesItOnTheServer() {
        val alice = PeerClient("alice")
        try {
            val (activity, _) = openGroupDetails()

            clickHeader(activity, R.id.group_notification_settings)
            shownDialog()
            // The predicate accepts every entry, so the test does not depend on which mute period
            // is offered; any of them must leave mutedUntil non-null.
            pickFromShownMenu { true }

            awaitUntil(15_000) { alice.inboxState(roomJidOf(group)).mutedUntil != null }
        } finally {
            alice.close()
        }
    }

    @Test
    fun archivingTheGroupArchivesItOnTheServerAndClosesTheScreen() {
        val alice = PeerClient("alice")
        try {
            val (activity, _) = openGroupDetails()

            // Archiving needs no confirmation: the click alone must archive the group and close
            // the screen.
            clickHeader(activity, R.id.archive_chat)

            awaitUntil(15_000) { activity.isFinishing }
            assertTrue(alice.inboxState(roomJidOf(group)).archived)
        } finally {
            alice.close()
        }
    }

    @Test
    fun renamedGroupIsRenamedOnTheServer() {
        val (activity, viewModel) = openGroupDetails()
        awaitUntil { viewModel.viewState.blockingFirst().permissions.canUpdateTitle }

        clickHeader(activity, R.id.rename_chat)
        val dialog = shownDialog()
        dialog.findViewById<EditText>(R.id.group_chat_rename_textbox)!!.setText("Late shift")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitUntil(15_000) { serverGroup().getString("title") == "Late shift" }
    }

    @Test
    fun editedDescriptionIsStoredOnTheServer() {
        val (activity, viewModel) = openGroupDetails()
        awaitUntil { viewModel.viewState.blockingFirst().permissions.canUpdateDescription }

        clickHeader(activity, R.id.update_description)
        // The description editor is started for a result; Robolectric only records that start, so
        // the test builds the editor from the recorded intent and later hands its result back with
        // receiveResult.
        awaitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val editorIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val editor = Robolectric.buildActivity(EditGroupChatDescriptionActivity::class.java, editorIntent).setup().get()
        editor.findViewById<EditText>(R.id.group_chat_edit_description_textbox).setText("Trucks and drivers")
        editor.findViewById<View>(R.id.save_button).performClick()
        assertTrue(editor.isFinishing)
        shadowOf(activity).receiveResult(editorIntent, Activity.RESULT_OK, shadowOf(editor).resultIntent)

        // optString returns an empty string when the key is absent, so a missing description keeps
        // the wait polling.
        awaitUntil(15_000) { serverGroup().optString("description") == "Trucks and drivers" }
    }

    @Test
    fun pickedPictureBecomesTheGroupAvatarOnTheServer() {
        val (activity, viewModel) = openGroupDetails()
        awaitUntil { viewModel.viewState.blockingFirst().permissions.canUpdateAvatar }
        // Writes the bytes of a fixed Base64 string into group.png in the cache dir; flag 0 is
        // Base64.DEFAULT.
        val picture = java.io.File(activity.cacheDir, "group.png").apply {
            writeBytes(android.util.Base64.decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNgYPgPAAEDAQAIicLsAAAAAElFTkSuQmCC", 0))
        }
        // Both permissions are granted up front so that a permission check on the avatar path does
        // not keep the picker from opening.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)

        clickHeader(activity, R.id.update_avatar)
        var picker: Intent? = null
        // nextStartedActivityForResult removes the intent it returns, so the poll keeps the first
        // non-null one in picker.
        awaitUntil { picker = shadowOf(activity).nextStartedActivityForResult?.intent; picker != null }
        // Answers the picker as if the user chose the file, with its file Uri as the result data.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(android.net.Uri.fromFile(picture)))

        // Each poll runs started services first, so an upload started as a service can proceed,
        // then passes once the server group has a non-null avatar.
        awaitUntil(30_000) { runStartedServices(); !serverGroup().isNull("avatar") }
    }

    @Test
    fun madeAdminIsAdminOnTheServer() {
        val (activity, viewModel) = openGroupDetails()

        memberMenu(viewModel, "u-bob")
        // The make-admin entry is chosen by its label, which must be among the entries the menu
        // offers for u-bob.
        pickFromShownMenu { it == activity.getString(R.string.btn_make_admin) }

        awaitUntil(15_000) { serverRole("u-bob") == "ADMIN" }
    }

    @Test
    fun unmadeAdminIsMemberOnTheServer() {
        // Bob is made admin through a REST PUT as alice before the screen opens, so the menu
        // offers the unmake-admin entry.
        standInRest("PUT", "chats/groups/$group/members/u-bob", "alice", """{"user_id":"u-bob","role":"ADMIN"}""")
        val (activity, viewModel) = openGroupDetails()

        memberMenu(viewModel, "u-bob")
        pickFromShownMenu { it == activity.getString(R.string.btn_unmake_admin) }

        awaitUntil(15_000) { serverRole("u-bob") == "MEMBER" }
        // Demoting bob must leave alice's own ADMIN role untouched.
        assertEquals("ADMIN", serverRole("u-alice"))
    }

    @Test
    fun addedMemberJoinsTheGroupOnTheServer() {
        val (activity, viewModel) = openGroupDetails()

        clickHeader(activity, R.id.group_add_member)
        awaitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        // As with the description editor, the member selector is built by the test from the
        // recorded intent, and its result is forwarded by hand once a row is tapped.
        val selectorIntent = shadowOf(activity).nextStartedActivityForResult.intent
        val selector = Robolectric.buildActivity(AddChatMemberActivity::class.java, selectorIntent).setup().get()
        val list = selector.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.items_list)
        awaitUntil(15_000) { "Dave Davis" in textsIn(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "Dave Davis" in textsIn(it) }.performClick()
        // Tapping Dave's row must finish the selector, whose result intent then carries the choice
        // back to the details screen.
        awaitUntil { selector.isFinishing }
        shadowOf(activity).receiveResult(selectorIntent, Activity.RESULT_OK, shadowOf(selector).resultIntent)

        // The server must list u-dave when read as bob; the next wait checks that the screen's own
        // member list catches up.
        awaitUntil(15_000) { "u-dave" in serverMembers(group, "bob") }
        awaitUntil { viewModel.viewState.blockingFirst().members.data.any { it.userId == "u-dave" } }
    }

    @Test
    fun memberSelectorPagesTheFullListAgainAfterASearchIsLeft() {
        val (activity, _) = openGroupDetails()
        clickHeader(activity, R.id.group_add_member)
        awaitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val selector = Robolectric.buildActivity(AddChatMemberActivity::class.java, shadowOf(activity).nextStartedActivityForResult.intent)
            .setup().get()
        val list = selector.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.items_list)
        val viewModel = ViewModelProvider(selector)[AddChatMemberViewModel::class.java]
        awaitUntil(15_000) { "Dave Davis" in textsIn(list) }

        // The search narrows the list, and the wait for Carol Clark to disappear confirms that the
        // filter took effect.
        viewModel.onSearchQueryTyped("dave")
        awaitUntil(15_000) { "Carol Clark" !in textsIn(list) }
        viewModel.onBackPressed()
        // Zoe is created only after the first page was loaded and matches no "dave" search, so her
        // row can appear only if the next page comes from the full, unfiltered list.
        standInRest("POST", "users", "alice", """{"username":"zoe","first_name":"Zoe","last_name":"Zimmer","email":"zoe@acme.example"}""")
        viewModel.onScrolledCloseToBottom()

        awaitUntil(15_000) { "Zoe Zimmer" in textsIn(list) }
    }

    @Test
    fun removedMemberLeavesTheGroupAndIsTold() {
        val bob = PeerClient("bob")
        try {
            val (_, viewModel) = openGroupDetails()

            // The view model is driven directly: the ellipsis click is repeated until the dialog
            // config is a menu holding a REMOVE action. The cast is unchecked because generic
            // arguments are erased, so as? only checks that it is a MenuDialogConfig.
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
            // Feeds the REMOVE action back as a dialog event, as a tap on that menu entry would.
            viewModel.onDialogEvent(MenuItemSelected(remove))

            awaitUntil(15_000) { "u-bob" !in serverMembers(group, "alice") }
            // Bob, the removed member, must still get a Message whose XML contains the
            // muclight:0#affiliations string.
            awaitUntil { bob.stanzas.any { it is Message && it.toXML().toString().contains("muclight:0#affiliations") } }
            awaitUntil { viewModel.viewState.blockingFirst().members.data.none { it.userId == "u-bob" } }
        } finally {
            bob.close()
        }
    }

    @Test
    fun beingRemovedByAnAdminClosesTheScreenAndDropsTheGroup() {
        // In bob's group alice is only a member, so bob, who created it, removes her through a
        // REST DELETE while her details screen is open.
        val bobsGroup = newGroupChat("bob", "Day shift", "u-alice", "u-carol")
        val (activity, _) = openGroupDetails(bobsGroup)

        standInRest("DELETE", "chats/groups/$bobsGroup/members/u-alice", "bob")

        awaitUntil(15_000) { activity.isFinishing }
        // The local DAO must no longer return the group once alice has been removed.
        awaitUntil { valueOf(chatDAO.getGroupChats(setOf(bobsGroup))).isEmpty() }
    }
}
