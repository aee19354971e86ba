package ch.beekeeper.sdk.core.domains.status

import io.reactivex.Completable
import javax.inject.Inject

class StatusRepository @Inject constructor(
    private val statusDAO: StatusDAO
) {

    /**
     * Local only: the stored unread notification count becomes 0.
     */
    fun resetNotificationCount(): Completable {
        return statusDAO.resetNotificationCount()
    }
}
