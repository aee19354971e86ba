/*
 * Read access to the locally stored XMPP configuration and current user, as a stream and a
 * one-shot result.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.model.XMPPConfig
import io.reactivex.Observable
import io.reactivex.Single

interface ConfigDAO {

    fun getXMPPConfig(): Observable<XMPPConfig>

    fun getCurrentUser(): Single<User>
}
