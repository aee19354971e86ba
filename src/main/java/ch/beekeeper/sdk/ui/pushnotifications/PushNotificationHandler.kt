/*
 * Saves incoming push notifications per category and hands them to the publisher after a short
 * debounce. addNotification applies the filters, assigns an id through the helper, saves the
 * notification and schedules a per-category timer task. When that task fires, it decides whether
 * to sound and publishes every distinct id stored for the category. The removal methods delete
 * from storage and then publish each affected id. Pending tasks and last alert times are kept per
 * category in concurrent maps shared by the timer thread and callers.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import android.os.SystemClock

import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.utils.ThreadUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.dagger.UIScope

import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap

import javax.inject.Inject

import me.sargunvohra.lib.ktunits.milliseconds
import me.sargunvohra.lib.ktunits.seconds

import org.jetbrains.anko.doAsync

@UIScope
open class PushNotificationHandler @Inject constructor() {

    @Inject
    lateinit var context: Context
    @Inject
    lateinit var publisher: PushNotificationPublisher

    /**
     * Entries are added by registerFilter, which first purges stored notifications the new filter
     * would reject.
     */
    private val filters = mutableListOf<(PushNotificationDTO) -> Boolean>()
    /**
     * One Timer runs every scheduled publish task on its single background thread.
     */
    private val publishTimer = Timer()
    /**
     * Keeps the pending task per category so a newer notification can cancel and replace it.
     */
    private val publishTimerTasks = ConcurrentHashMap<PushNotificationCategory, TimerTask>()
    /**
     * Holds the elapsedRealtime of each category's last sounding publish; a missing entry reads as
     * 0.
     */
    private val lastAlertTimes = ConcurrentHashMap<PushNotificationCategory, Long>()

    open fun addNotification(pushNotification: PushNotificationDTO) {
        // A notification is only kept if every registered filter accepts it
        if (filters.any { !it(pushNotification) }) {
            return
        }
        logDebug("Adding push notification (${pushNotification.category.key})")
        PushNotificationStorage(context).use { storage ->
            val notifications = storage.getNotifications()
            // The helper picks the id from the stored list, so the saved copy carries the id it is
            // published under.
            val notificationId = PushNotificationHelper.findNotificationId(pushNotification, notifications)
            try {
                val updatedPushNotification = pushNotification.copy(notificationId = notificationId)
                storage.addNotification(updatedPushNotification)
                updatePublisherDelayed(pushNotification.category)
            } catch (e: Exception) {
                logException(e)
                // Any failure while saving or scheduling clears the store for all categories.
                storage.removeAllNotifications()
            }
        }
    }

    private fun updatePublisherDelayed(category: PushNotificationCategory) {
        // Each new notification cancels the pending task and restarts the 750 ms delay, so a burst
        // publishes once, 750 ms after its last item.
        publishTimerTasks.get(category)?.cancel()
        val task = object : TimerTask() {
            override fun run() {
                publishTimerTasks.remove(category)
                val lastAlertTime = lastAlertTimes.get(category) ?: 0L
                // Alert at most once per ALERT_TIMEOUT for each category
                val shouldMakeSound = SystemClock.elapsedRealtime() - lastAlertTime > ALERT_TIMEOUT.toMilliseconds
                // With the last alert at 100000 ms, a run at 115000 gives 15000, which is not over
                // 20000, so it stays silent. A run at 121000 gives 21000, so it sounds and records
                // the time.
                if (shouldMakeSound) {
                    lastAlertTimes[category] = SystemClock.elapsedRealtime()
                }
                updatePublisher(category, shouldMakeSound)
            }
        }
        publishTimer.schedule(task, DELAY_TIMEOUT.toMilliseconds)
        publishTimerTasks[category] = task
    }

    private fun updatePublisher(category: PushNotificationCategory, shouldMakeSound: Boolean) {
        PushNotificationStorage(context).use { storage ->
            val notifications = storage.getNotifications(category)
            // Only the first distinct id may sound, so one publish pass alerts at most once.
            notifications
                .map { it.notificationId }
                .distinct()
                .forEachIndexed { index, notificationId ->
                    updatePublisher(category, notifications, notificationId, shouldMakeSound && index == 0)
                }
        }
    }

    open fun removeNotifications(predicate: ((PushNotificationDTO) -> Boolean)? = null) {
        // On the main thread, doAsync reruns this on a background thread and the call returns at
        // once.
        if (ThreadUtils.isMainThread()) {
            doAsync {
                removeNotifications(predicate)
            }
            return
        }
        PushNotificationStorage(context).use { storage ->
            try {
                PushNotificationCategory.values().forEach { category ->
                    val removedNotificationIds = storage.removeNotifications(category, predicate)
                    val notifications = storage.getNotifications(category)
                    // Each removed id is republished silently with the category's remaining list.
                    removedNotificationIds.forEach { notificationId ->
                        updatePublisher(category, notifications, notificationId, false)
                    }
                }
            } catch (e: Exception) {
                logException(e)
                storage.removeAllNotifications()
            }
        }
    }

    open fun removeNotifications(category: PushNotificationCategory) {
        if (ThreadUtils.isMainThread()) {
            doAsync {
                removeNotifications(category)
            }
            return
        }
        logDebug("Removing push notifications (${category.key})")
        // Resetting this lets the next publish in this category sound without waiting out
        // ALERT_TIMEOUT.
        lastAlertTimes[category] = 0L
        publishTimerTasks.get(category)?.cancel()
        PushNotificationStorage(context).use { storage ->
            try {
                // The ids are collected before deletion, because nothing is left to read
                // afterwards.
                val notificationIds = storage.getNotifications(category)
                    .map { it.notificationId }
                    .distinct()
                storage.removeAllNotifications(category)
                notificationIds.forEach { notificationId ->
                    updatePublisher(category, listOf(), notificationId, false)
                }
            } catch (e: Exception) {
                logException(e)
                storage.removeAllNotifications(category)
            }
        }
    }

    private fun updatePublisher(
        category: PushNotificationCategory,
        notifications: List<PushNotificationDTO>,
        notificationId: Int,
        shouldMakeSound: Boolean
    ) {
        try {
            // Catching Throwable keeps a publisher failure from escaping to the caller or killing
            // the Timer thread.
            publisher.publish(category, notifications, notificationId, shouldMakeSound)
        } catch (e: Throwable) {
            Logging.exception(javaClass.name, e)
        }
    }

    fun registerFilter(filterPredicate: (PushNotificationDTO) -> Boolean) {
        // When called on the main thread, this purge runs asynchronously, possibly after the
        // filter is added.
        removeNotifications { !filterPredicate(it) }
        filters.add(filterPredicate)
    }

    fun unregisterFilter(filterPredicate: (PushNotificationDTO) -> Boolean) {
        // Only an entry equal to the argument is removed, so callers must pass the function object
        // they registered.
        filters.remove(filterPredicate)
    }

    companion object {
        /**
         * Debounce delay between the last notification in a category and its publish.
         */
        val DELAY_TIMEOUT = 750.milliseconds
        /**
         * Minimum gap between sounding publishes in one category.
         */
        val ALERT_TIMEOUT = 20.seconds
    }
}
