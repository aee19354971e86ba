/*
 * Realm-backed ConfigDAO that pairs ConfigQueries with the query helpers of BaseDAO.
 */
package ch.beekeeper.sdk.core.domains.config

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.model.XMPPConfig
import io.reactivex.Observable
import io.reactivex.Single

internal class ConfigDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler), ConfigDAO {

    override fun getXMPPConfig(): Observable<XMPPConfig> {
        // The live-updating helper yields an Observable, so subscribers to the XMPP config can
        // receive more than one value.
        return queryItemWithLiveUpdating { realm ->
            ConfigQueries.getXMPPConfig(realm)
        }
    }

    override fun getCurrentUser(): Single<User> {
        // The plain query helper yields a Single, so the current user is read once per
        // subscription.
        return queryItem { realm ->
            ConfigQueries.getUser(realm)
        }
    }
}
