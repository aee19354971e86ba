package ch.beekeeper.sdk.ui.domains.notifications

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.signIn
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL

/**
 * The Notifications tab (#17): it lists the user's notifications from the server, and "mark all read" opens them
 * there. Carol's seeded notification is used, so other tests' users keep their unread counts.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {

    @Before
    fun signInCarol() {
        signIn("carol")
    }

    @Test
    fun notificationsTabListsTheServersNotifications() {
        val fragment = openNotificationsTab()

        awaitUntil { texts(fragment.requireView()).contains("Alice Adams commented on your post \"Summer party\"") }
    }

    @Test
    fun markAllReadOpensThemOnTheServer() {
        assertTrue(serverNotifications("carol").any { !it.asJsonObject["opened"].asBoolean })
        val fragment = openNotificationsTab()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.items_list)
        awaitUntil { (list.adapter?.itemCount ?: 0) > 0 }

        fragment.requireView().findViewById<Toolbar>(R.id.toolbar).menu
            .performIdentifierAction(R.id.menubtn_mark_all_read, 0)
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        awaitUntil { serverNotifications("carol").all { it.asJsonObject["opened"].asBoolean } }
    }

    private fun openNotificationsTab(): NotificationsFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<ViewGroup>(R.id.nav_bar).let { bar ->
            (0 until bar.childCount).map { bar.getChildAt(it) }
                .first { texts(it).contains(home.getString(R.string.title_notifications)) }
                .performClick()
        }
        var fragment: NotificationsFragment? = null
        awaitUntil {
            fragment = home.supportFragmentManager.fragments.filterIsInstance<NotificationsFragment>()
                .firstOrNull { it.view != null }
            fragment != null
        }
        return fragment!!
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The user's notifications as the server holds them, fetched over its REST API. */
    private fun serverNotifications(user: String): JsonArray {
        val servers = StandIns.servers
        val connection = URL("http://localhost:${servers.httpPort()}/api/2/notifications?limit=50")
            .openConnection(Proxy.NO_PROXY) as HttpURLConnection
        connection.setRequestProperty("Host", servers.tenantDomain())
        connection.setRequestProperty("Authorization", "Token ${servers.tokenOf(user)}")
        return connection.inputStream.use { JsonParser.parseReader(it.reader()).asJsonArray }
    }
}
