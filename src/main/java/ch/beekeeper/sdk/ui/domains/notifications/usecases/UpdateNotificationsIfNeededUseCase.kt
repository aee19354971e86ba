/*
 * Plugs the notification repository's update check into UpdateIfNeededNoParamsUseCase. This class
 * only answers whether an update is due.
 */
package ch.beekeeper.sdk.ui.domains.notifications.usecases

import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.ui.viewmodels.usecases.UpdateIfNeededNoParamsUseCase
import io.reactivex.Single
import javax.inject.Inject

/**
 * network is a plain parameter and not a property, because it is only handed to the base class
 * constructor.
 */
class UpdateNotificationsIfNeededUseCase @Inject constructor(
    private val notificationRepository: NotificationRepository,
    network: ConnectivityService
) : UpdateIfNeededNoParamsUseCase(network) {

    /**
     * The repository decides from the age of the stored notifications.
     */
    override fun shouldUpdate(): Single<Boolean> {
        return notificationRepository.shouldUpdateNotifications()
    }
}
