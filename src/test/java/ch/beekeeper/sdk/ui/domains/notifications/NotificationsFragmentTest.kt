/*
 * Turns chats v2 off and signs carol in before each test, then turns the flag back on afterwards.
 * openNotificationsTab builds HomeActivity, clicks the navigation bar entry showing the
 * notifications title, and polls the fragment manager for a NotificationsFragment that has a view.
 * One test waits for carol's seeded notification text. The other confirms the mark-all-read dialog
 * and polls the server until every notification is opened.
 */
package ch.beekeeper.sdk.ui.domains.notifications

import android.content.DialogInterface
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.shownTexts
import ch.beekeeper.testing.standInRest
import ch.beekeeper.testing.signIn
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The Notifications tab: it lists the user's notifications from the server, and "mark all read" opens them
 * there. Carol's seeded notification is used, so other tests' users keep their unread counts.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {

    @Before
    fun signInCarol() {
        // The chat session is not part of this tab; without chats v2 the screens bind no XMPP service.
        StandIns.servers.setFeatureFlag("chats_v2", false)
        signIn("carol")
        serveAppServiceBinds()
        announceNetwork()
    }

    @After
    fun resetFlag() {
        // The servers keep feature flags between tests, so the flag is restored here for the tests
        // that expect chats v2 on.
        StandIns.servers.setFeatureFlag("chats_v2", true)
    }

    @Test
    fun notificationsTabListsTheServersNotifications() {
        val fragment = openNotificationsTab()

        // An exact match on one shown text, quotes included.
        awaitUntil { shownTexts(fragment.requireView()).contains("Alice Adams commented on your post \"Summer party\"") }
    }

    @Test
    fun markAllReadOpensThemOnTheServer() {
        // Precondition: at least one notification is unopened. Without it, the final check would
        // pass even if the action did nothing.
        assertTrue(serverNotifications("carol").any { !it.asJsonObject["opened"].asBoolean })
        val fragment = openNotificationsTab()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.items_list)
        // Waits for the list to load before the menu is used.
        awaitUntil { (list.adapter?.itemCount ?: 0) > 0 }

        fragment.requireView().findViewById<Toolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.menubtn_mark_all_read, 0)
        // Idles the main looper so the confirmation dialog exists and is shown before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The server reflects the change only after the app's request lands, so the check is
        // polled until all notifications are opened.
        awaitUntil { serverNotifications("carol").all { it.asJsonObject["opened"].asBoolean } }
    }

    private fun openNotificationsTab(): NotificationsFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Picks the nav bar child whose texts include the localized notifications title; first
        // throws if no child matches.
        home.findViewById<ViewGroup>(R.id.nav_bar).let { bar ->
            (0 until bar.childCount).map { bar.getChildAt(it) }
                .first { shownTexts(it).contains(home.getString(R.string.title_notifications)) }
                .performClick()
        }
        var fragment: NotificationsFragment? = null
        awaitUntil {
            // The fragment is added asynchronously after the tab click. Only one with a created
            // view is taken, because requireView would throw otherwise.
            fragment = home.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>()
                .firstOrNull { it.view != null }
            fragment != null
        }
        return fragment!!
    }

    /** The user's notifications as the server holds them, fetched over its REST API. */
    private fun serverNotifications(user: String): JsonArray =
        JsonParser.parseString(standInRest("GET", "notifications?limit=50", user).second).asJsonArray
}
