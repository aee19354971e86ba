/*
 * Tests the notification repository and DAO taken from the core component: appending, replacing
 * and marking notifications, and the observable list that follows each change. The notification
 * helper sets created to minutesAgo before the test's start time. That date drives the order
 * checked throughout: fewer minutes ago means earlier in the list.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.dagger.CoreComponentProvider
import ch.beekeeper.sdk.core.model.NotificationRealmModel
import ch.beekeeper.testing.awaitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The notifications' DAO on the Realm stand-in, reached as the app reaches it (the core component's repository).
 */
@RunWith(RobolectricTestRunner::class)
class NotificationDAOImplTest {

    private val app = RuntimeEnvironment.getApplication()
    private val repository = CoreComponentProvider.get(app).notificationRepository()
    private val dao = CoreComponentProvider.get(app).notificationDAO()
    private val now = System.currentTimeMillis()

    /**
     * Example: notification(2, 10) is ten minutes old, so it lists before notification(3, 20).
     */
    private fun notification(id: Int, minutesAgo: Int, text: String = "n$id") =
        NotificationRealmModel(id = id, text = text, created = Date(now - minutesAgo * 60_000L))

    @Test
    fun storedNotificationsAreListedNewestFirstAndTheListFollowsChanges() {
        var listed: List<NotificationRealmModel>? = null
        val subscription = repository.getObservableNotifications().subscribe { listed = it }

        // Created 30, 10 and 20 minutes ago, these list as 2, 3, 1.
        assertTrue(repository.appendNotifications(listOf(notification(1, 30), notification(2, 10), notification(3, 20)))
            .blockingAwait(10, TimeUnit.SECONDS))
        awaitUntil { listed?.map { it.id } == listOf(2, 3, 1) }

        assertTrue(repository.appendNotifications(listOf(notification(4, 5))).blockingAwait(10, TimeUnit.SECONDS))
        awaitUntil { listed?.map { it.id } == listOf(4, 2, 3, 1) }

        // Opening sets a flag on one item; the list keeps its order and only item 3 changes.
        assertTrue(dao.markNotificationAsOpened(3).blockingAwait(10, TimeUnit.SECONDS))
        awaitUntil { listed?.firstOrNull { it.id == 3 }?.isOpened == true }
        assertEquals(listOf(3), listed!!.filter { it.isOpened }.map { it.id })

        // one commit that deletes, inserts and changes: the live list applies all three
        assertTrue(repository.replaceNotifications(listOf(notification(4, 5, text = "changed"), notification(6, 15), notification(1, 30)))
            .blockingAwait(10, TimeUnit.SECONDS))
        // 2 and 3 are deleted, 6 (15 minutes) is inserted between 4 (5) and 1 (30), and 4's text
        // changes.
        awaitUntil { listed?.map { it.id } == listOf(4, 6, 1) }
        assertEquals(listOf("changed", "n6", "n1"), listed!!.map { it.text })

        // The oldest remaining is 1, created 30 minutes ago.
        assertEquals(1, repository.getOldestNotification().blockingGet().id)
        assertEquals("n6", dao.getNotification(6).blockingGet().text)
        subscription.dispose()
    }

    @Test
    fun replacingKeepsOnlyTheNewListAndMarksItFresh() {
        // No replace has happened yet in this test, so an update is due. After
        // replaceNotifications the same call answers false.
        assertTrue(repository.shouldUpdateNotifications().blockingGet())
        assertTrue(repository.appendNotifications(listOf(notification(1, 30), notification(2, 20), notification(3, 10)))
            .blockingAwait(10, TimeUnit.SECONDS))

        assertTrue(repository.replaceNotifications(listOf(notification(2, 20, text = "changed"), notification(5, 1)))
            .blockingAwait(10, TimeUnit.SECONDS))

        var stored: List<NotificationRealmModel>? = null
        val subscription = repository.getObservableNotifications().subscribe { stored = it }
        // The subscription only takes one snapshot and is disposed right after.
        awaitUntil { stored != null }
        subscription.dispose()
        // Appended 1 and 3 are gone, and 5 (1 minute) lists before 2 (20 minutes).
        assertEquals(listOf(5, 2), stored!!.map { it.id })
        assertEquals("changed", stored!![1].text)
        assertFalse(repository.shouldUpdateNotifications().blockingGet())
    }
}
