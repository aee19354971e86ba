/*
 * Thin injectable layer over ConfigDAO that forwards both reads unchanged, so callers depend on it
 * rather than on the DAO.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.model.XMPPConfig
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject

class ConfigRepository @Inject constructor(private val configDAO: ConfigDAO) {

    fun getXMPPConfig(): Observable<XMPPConfig> {
        return configDAO.getXMPPConfig()
    }

    fun getCurrentUser(): Single<User> {
        return configDAO.getCurrentUser()
    }
}
