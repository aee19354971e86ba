/*
 * Removes only stream-category push notifications, wrapped in a Completable so the work runs when
 * subscribed.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases

import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationCategory
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ClearPushNotificationsUseCase @Inject constructor(
    private val pushNotificationHandler: PushNotificationHandler
) : CompletableUseCase() {
    override fun buildUseCase(): Completable {
        // fromAction defers the removal until subscription, and subscribeOn runs it on the
        // computation scheduler, not the caller's thread.
        return Completable.fromAction {
            pushNotificationHandler.removeNotifications(PushNotificationCategory.STREAMS)
        }.subscribeOn(Schedulers.computation())
    }
}
