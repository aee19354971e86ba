/*
 * Tracks which other users are typing or recording and broadcasts the current user's own status.
 * Local input through onTyping or onRecording starts a handler loop that sends the status every
 * second until eight seconds pass without input or onBecomeIdle is called. Incoming notifications
 * fill a map of active users, each with a six-second expiry timer that later notifications reset,
 * and every change publishes a fresh list on the subject. All timers run on one
 * DestroyableHandler, which destroy releases.
 */
package ch.beekeeper.sdk.ui.utils

import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.dto.TypingNotification
import ch.beekeeper.sdk.core.dto.TypingStatus
import ch.beekeeper.sdk.core.dto.TypingStatus.IDLE
import ch.beekeeper.sdk.core.dto.TypingStatus.TYPING
import ch.beekeeper.sdk.core.dto.TypingStatus.VOICE_RECORDING
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.ui.utils.tasks.DestroyableHandler
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import me.sargunvohra.lib.ktunits.seconds

/*
 * It listens for notifications from other [members] and relates a list of those who are actively
 * typing on behalf of the current [member]
 * Every time the current user types, a [notification] for the other members is emitted
 */

internal class TypingNotificationsManager(
        private val currentUser: SingleItemData<User>,
        private val presenceCallback: (String, Any) -> Unit
) : Destroyable {

    private val typingNotificationsSubject = PublishSubject.create<Collection<TypingNotification>>()

    /**
     * Insertion-ordered by user id; a repeat notification replaces the value but keeps the user's
     * place in the list.
     */
    private val membersCurrentlyTyping = LinkedHashMap<String, TypingNotification>()
    private val membersToStopTimersMapping = LinkedHashMap<String, Runnable>()

    /**
     * Lazy so the Runnable can post itself again; the loop ends once status is IDLE.
     */
    private val notifyIsTyping: Runnable by lazy {
        Runnable {
            sendNotification(status)
            if (status != IDLE) {
                handler.postDelayed(notifyIsTyping, RESEND_PERIOD)
            }
        }
    }

    private var status = IDLE
    private val handler = DestroyableHandler()
    private val stopNotifying = Runnable {
        handler.removeCallbacks(notifyIsTyping)
        sendNotification(IDLE)
        status = IDLE
    }

    fun getTypingNotifications(): Observable<Collection<TypingNotification>> {
        return typingNotificationsSubject
    }

    fun onBecomeIdle() {
        status = IDLE
        sendNotification(IDLE)
        handler.removeCallbacks(notifyIsTyping)
        handler.removeCallbacks(stopNotifying)
    }

    fun onTyping() {
        onActive(TYPING)
    }

    fun onRecording() {
        onActive(VOICE_RECORDING)
    }

    /**
     * Example: onTyping at 0 s while idle starts the resend loop; onTyping at 3 s moves the stop
     * to 11 s; with no more input, stopNotifying then sends IDLE. Switching from TYPING to
     * VOICE_RECORDING does not post again, and the next resend carries the new status.
     */
    private fun onActive(newStatus: TypingStatus) {
        handler.removeCallbacks(stopNotifying)

        if (status == IDLE) {
            handler.post(notifyIsTyping)
        }

        handler.postDelayed(stopNotifying, TYPING_TIMEOUT)

        status = newStatus
    }

    fun onReceiveNotification(newNotification: TypingNotification) {
        val userId = newNotification.userId

        if (isCurrentUser(userId)) {
            return
        }

        if (newNotification.isTyping || newNotification.isRecording) {
            membersCurrentlyTyping[userId] = newNotification

            val otherMemberStoppedCallback: Runnable

            // Reusing the stored Runnable lets removeCallbacks cancel the pending expiry, so each
            // notification restarts the six-second window.
            if (membersToStopTimersMapping.containsKey(userId)) {
                otherMemberStoppedCallback = membersToStopTimersMapping[userId]!!
                handler.removeCallbacks(otherMemberStoppedCallback)
            } else {
                otherMemberStoppedCallback = otherMemberStoppedCallback(userId)
                membersToStopTimersMapping[userId] = otherMemberStoppedCallback
            }

            handler.postDelayed(otherMemberStoppedCallback, NOTIFICATION_TIMEOUT)
        } else {
            // An explicit non-active notification drops the user at once and cancels the expiry
            // timer.
            membersCurrentlyTyping.remove(userId)
            handler.removeCallbacks(membersToStopTimersMapping.remove(userId))
        }

        updateTypingNotificationIndicator()
    }

    private fun otherMemberStoppedCallback(userId: String): Runnable {
        return Runnable {
            membersToStopTimersMapping.remove(userId)
            membersCurrentlyTyping.remove(userId)

            updateTypingNotificationIndicator()
        }
    }

    private fun isCurrentUser(userId: String) = currentUser.item?.id == userId

    private fun updateTypingNotificationIndicator() {
        handler.post {
            // toList copies the values, so later map updates do not change the emitted list.
            typingNotificationsSubject.onNext(membersCurrentlyTyping.values.toList())
        }
    }

    private fun sendNotification(status: TypingStatus) {
        currentUser.item?.let { userData ->
            presenceCallback(userData.id, TypingNotification(userData.id, userData.displayName, status))
        }
    }

    override fun destroy() {
        handler.destroy()
    }

    companion object {
        private val TYPING_TIMEOUT = 8.seconds
        private val NOTIFICATION_TIMEOUT = 6.seconds
        private val RESEND_PERIOD = 1.seconds
    }
}
