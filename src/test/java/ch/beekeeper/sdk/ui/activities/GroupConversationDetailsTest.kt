/*
 * Checks the group details screen of a REST conversation: renaming, muting, making an admin,
 * adding and removing members, and leaving. Before each test Alice is signed in. Each test then
 * creates a fresh group as Alice with Bob and Carol, opens its details through the conversation
 * screen's menu, and acts on the screen. It then polls the server as Bob or Alice until the change
 * shows. Dialogs are reached through ShadowDialog's latest dialog or pickMenuEntry.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The group details screen of a REST conversation, Alice being the group's admin; results read from the stand-in. */
@RunWith(RobolectricTestRunner::class)
class GroupConversationDetailsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * JUnit runs this before every test, with binds served before sign-in and the network
     * announced after.
     */
    @Before
    fun signInAlice() {
        serveAppServiceBinds()
        signIn("alice")
        announceNetwork()
    }

    /**
     * Created by Alice through REST, so each test starts on its own group; the returned id drives
     * every later lookup.
     */
    private fun aliceGroup(name: String): Int =
        standInJson("POST", "conversations", "alice", """{"group_name":"$name","user_ids":["bob","carol"]}""").asJsonObject["id"].asInt

    /**
     * Read as Bob, so muted here is Bob's own setting.
     */
    private fun asBob(id: Int): JsonObject = standInJson("GET", "conversations/$id?message_count=0", "bob").asJsonObject

    /**
     * Maps user_id (u-bob style) to role, as Bob sees the members; limit 50 covers these three- or
     * four-member groups.
     */
    private fun members(id: Int): Map<String, String> = standInJson("GET", "conversations/$id/members?offset=0&limit=50", "bob")
        .asJsonArray.associate { it.asJsonObject["user_id"].asString to it.asJsonObject["role"].asString }

    /** Opens the group's conversation and from its menu the details screen, as Alice would. */
    private fun openDetails(id: Int, name: String): GroupConversationDetailsActivity {
        val conversation = Robolectric.buildActivity(
            ConversationActivity::class.java, ConversationActivity.IntentBuilder(context, id).build()
        ).setup().get()
        // The details menu item is clicked only once the message input exists.
        awaitUntil { conversation.findViewById<View>(R.id.beekeeper_messages_addmessage) != null }
        shadowOf(conversation).clickMenuItem(R.id.menubtn_details)
        val details = shadowOf(conversation).nextStartedActivity
        assertEquals(GroupConversationDetailsActivity::class.java.name, details.component?.className)

        val activity = Robolectric.buildActivity(GroupConversationDetailsActivity::class.java, details).setup().get()
        // The leave label is awaited too, so the whole screen is bound; assertFalse catches a
        // screen that closed itself.
        awaitUntil { laidOutTexts(activity).containsAll(listOf(name, "Bob Brown", "Carol Clark", context.getString(R.string.btn_leave_chat))) }
        assertFalse(activity.isFinishing)
        return activity
    }

    private fun tap(activity: GroupConversationDetailsActivity, id: Int) {
        // Laid out first, as listRow does, so views lower on the screen are placed before the
        // click.
        laidOutTexts(activity)
        activity.window.decorView.findViewById<View>(id).performClick()
    }

    @Test
    fun renamedOnTheScreenTheGroupHasItsNewNameForBob() {
        val id = aliceGroup("Yard")
        val activity = openDetails(id, "Yard")

        tap(activity, R.id.beekeeper_rename_chat)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.beekeeper_group_conversation_rename_textbox)!!.setText("Yard east")
        shadowOf(Looper.getMainLooper()).idle() // the dialog's show listener puts the rename action on its button
        // Clicked only after the looper is idled, so the rename action is on the positive button.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitUntil { asBob(id)["name"].asString == "Yard east" }
        awaitUntil { "Yard east" in laidOutTexts(activity) }
    }

    @Test
    fun mutedOnTheScreenTheGroupIsMutedForAlice() {
        val id = aliceGroup("Gate")
        val activity = openDetails(id, "Gate")

        tap(activity, R.id.beekeeper_group_notification_settings)
        // The label is the formatted interval for 3,600,000 ms, i.e. one hour, as the menu shows
        // it.
        pickMenuEntry(DateUtils.getFormattedInterval(context, 3_600_000L).toString())

        awaitUntil { standInJson("GET", "conversations/$id?message_count=0", "alice").asJsonObject["muted"].asBoolean }
        // Mute is per user, so Bob's view of the same group stays unmuted.
        assertFalse(asBob(id)["muted"].asBoolean)
    }

    @Test
    fun bobMadeAdminOnTheScreenIsAdminOnTheStandIn() {
        val id = aliceGroup("Ramp")
        val activity = openDetails(id, "Ramp")

        listRow(activity, R.id.beekeeper_group_member_display_name, "Bob Brown").performClick()
        pickMenuEntry(context.getString(R.string.btn_make_admin))

        // Polls because the role change reaches the server later; roles come back as plain strings
        // such as admin.
        awaitUntil { members(id)["u-bob"] == "admin" }
    }

    @Test
    fun daveAddedFromThePickerAndCarolRemovedFromTheList() {
        val id = aliceGroup("Dock")
        val activity = openDetails(id, "Dock")

        tap(activity, R.id.beekeeper_group_add_member)
        val pick = shadowOf(activity).nextStartedActivity
        assertEquals(GroupConversationAddUserActivity::class.java.name, pick.component?.className)
        val picker = Robolectric.buildActivity(GroupConversationAddUserActivity::class.java, pick).setup().get()
        awaitUntil { "Dave Davis" in laidOutTexts(picker) }
        // The click must add Dave and close the picker; membership is read once, with no poll,
        // after the picker finishes.
        listRow(picker, R.id.beekeeper_user_display_name, "Dave Davis").performClick()
        awaitUntil { picker.isFinishing }
        // A user added from the picker is expected as a plain member, not an admin.
        assertEquals("member", members(id)["u-dave"])

        listRow(activity, R.id.beekeeper_group_member_display_name, "Carol Clark").performClick()
        pickMenuEntry(context.getString(R.string.btn_remove_from_chat))
        // Polls until Carol's user_id is gone from the member map Bob reads.
        awaitUntil { "u-carol" !in members(id) }
    }

    @Test
    fun leavingTheGroupClosesTheScreenAndRemovesAlice() {
        val id = aliceGroup("Shed")
        val activity = openDetails(id, "Shed")

        tap(activity, R.id.beekeeper_group_leave)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The screen closes itself once Alice has left; membership is then read once as Bob, who
        // stays in the group.
        awaitUntil { activity.isFinishing }
        assertFalse("u-alice" in members(id))
    }
}
