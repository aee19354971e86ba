/*
 * Exposes the repository's mark-all-as-opened Completable as a use case, returned just as the
 * repository built it.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases

import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class MarkAllNotificationsAsReadUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : CompletableUseCase() {

    /**
     * Marks every notification as opened, locally and on the server.
     */
    override fun buildUseCase(): Completable {
        return notificationRepository.markAllNotificationsAsOpened()
    }
}
