/*
 * Opens a conversation screen while online, then reports the loss of the network to the shadow
 * ConnectivityManager's registered callbacks, then announces the network again. It checks that the
 * offline indicator shows while offline and hides once online. It also checks that reconnecting
 * starts both the message sending service and the file upload service.
 */
package ch.beekeeper.sdk.ui.fragments

import android.net.ConnectivityManager
import android.view.View
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ConversationActivity
import ch.beekeeper.sdk.ui.services.MessageSendingService
import ch.beekeeper.sdk.ui.services.upload.FileUploadService
import ch.beekeeper.testing.announceNetwork
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The offline banner every screen's connectivity fragment keeps, and the service kicks on reconnect. */
@RunWith(RobolectricTestRunner::class)
class ConnectivityBannerTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun bannerShowsWhileOfflineAndReconnectKicksTheSenders() {
        serveAppServiceBinds()
        signIn("alice")
        announceNetwork()
        val conversation = Robolectric.buildActivity(
            ConversationActivity::class.java, ConversationActivity.IntentBuilder(app, 201).build()
        ).setup().get()
        val banner = conversation.findViewById<View>(R.id.offline_indicator)
        // The screen starts online, so the banner must be hidden before the loss is reported.
        awaitUntil { banner.visibility != View.VISIBLE }

        // What Android reports when the network goes away.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).networkCallbacks.forEach { it.onLost(connectivity.activeNetwork) }
        awaitUntil { banner.visibility == View.VISIBLE }
        // Drains the services started so far, so the list read after reconnecting holds only what
        // reconnecting started.
        while (shadowOf(app).nextStartedService != null) Unit

        announceNetwork()
        awaitUntil { banner.visibility != View.VISIBLE }
        // Pops recorded service starts until none is left. containsAll lets other services appear
        // in the list too.
        val started = generateSequence { shadowOf(app).nextStartedService }.map { it.component?.className }.toList()
        assertTrue(started.toString(), started.containsAll(listOf(MessageSendingService::class.java.name, FileUploadService::class.java.name)))
    }
}
