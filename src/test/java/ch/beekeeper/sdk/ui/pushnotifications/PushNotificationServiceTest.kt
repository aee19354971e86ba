package ch.beekeeper.sdk.ui.pushnotifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import ch.beekeeper.sdk.ui.activities.HomeActivity
import ch.beekeeper.sdk.ui.activities.StreamPostActivity
import ch.beekeeper.testing.StandIns
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.serveAppServiceBinds
import ch.beekeeper.testing.signIn
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Push messages: a message handed to the app's messaging service is parsed, stored and shown; opening
 * it leads to its post, and dismissing it removes it.
 */
@RunWith(RobolectricTestRunner::class)
class PushNotificationServiceTest {

    private val notificationManager
        get() = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun signInAlice() {
        // The chat session is not part of this; without chats v2 the screens bind no XMPP service.
        StandIns.servers.setFeatureFlag("chats_v2", false)
        signIn("alice")
        serveAppServiceBinds()
    }

    @After
    fun resetFlag() {
        StandIns.servers.setFeatureFlag("chats_v2", true)
    }

    @Test
    fun pushIsShownAndOpensItsPost() {
        val shown = receivePush()
        assertEquals("Bob Brown commented on your post", shadowOf(shown).contentText.toString())

        val open = shadowOf(shown.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, open.component?.className)
        val home = Robolectric.buildActivity(HomeActivity::class.java, open).setup().get()

        val post = shadowOf(home).nextStartedActivity
        assertEquals(StreamPostActivity::class.java.name, post?.component?.className)
        assertEquals(101, post.getIntExtra("ch.beekeeper.sdk.ui.activities.StreamPostActivity.postId", 0))
        // Opening the notification dismisses it.
        awaitUntil { shadowOf(notificationManager).allNotifications.isEmpty() }
    }

    @Test
    fun dismissedPushIsRemoved() {
        val shown = receivePush()

        shown.deleteIntent.send()

        awaitUntil { shadowOf(notificationManager).allNotifications.isEmpty() }
    }

    /** Hands a stream comment push, in the payload shape the parser reads, to the messaging service. */
    private fun receivePush(): Notification {
        val payload = Bundle().apply {
            putString("category", "streams")
            putString("uri", "https://acme.bkpr.link/streams/1/posts/101")
            putString("group_uri", "https://acme.bkpr.link/streams/1")
            putString("title", "Welcome to Acme")
            putString("message", "Bob Brown commented on your post")
            putString("tracking_type", "comment")
        }
        val service = Robolectric.buildService(PushNotificationService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(payload))
        var shown: Notification? = null
        awaitUntil {
            shown = shadowOf(notificationManager).allNotifications
                .firstOrNull { it.contentIntent != null && it.deleteIntent != null }
            shown != null
        }
        return shown!!
    }
}
