package ch.beekeeper.sdk.ui.domains.notifications.usecases

import ch.beekeeper.sdk.core.domains.notifications.NotificationPaginator
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.BasePaginatorUseCase
import javax.inject.Inject

/**
 * Pages through the notifications, PAGE_SIZE at a time; each page is stored by the paginator.
 */
class FetchNotificationsUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository
) : BasePaginatorUseCase<NotificationPaginator>() {

    override fun createPaginator(): NotificationPaginator {
        return NotificationPaginator(notificationRepository, PAGE_SIZE)
    }

    companion object {
        private const val PAGE_SIZE = 30
    }
}
