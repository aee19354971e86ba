package ch.beekeeper.sdk.ui.domains.notifications.usecases

import ch.beekeeper.sdk.core.domains.status.StatusRepository
import ch.beekeeper.sdk.ui.viewmodels.usecases.CompletableUseCase
import io.reactivex.Completable
import javax.inject.Inject

class ResetNotificationCountUseCase @Inject constructor(
    private val statusRepository: StatusRepository
) : CompletableUseCase() {

    /**
     * Sets the stored unread notification count to 0, which clears the tab badge.
     */
    override fun buildUseCase(): Completable {
        return statusRepository.resetNotificationCount()
    }
}
