package ch.beekeeper.sdk.ui.viewmodels

import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.RealmType

import io.realm.Realm

/**
 * This ViewModel interface declares that the implementing ViewModel has access to Realm instances.
 */
interface RealmViewModel {

    /**
     * @param realmType Realm type of the instance
     * @return realm
     */
    @Deprecated("Do not access Realm directly from the ViewModel, use a BaseDAO subclass instead")
    fun getRealm(realmType: RealmType = RealmType.DEFAULT): Realm

    /**
     * @return RealmTransactionHandler
     */
    @Deprecated("Do not access Realm directly from the ViewModel, use a BaseDAO subclass instead")
    val realmTransactionHandler: RealmTransactionHandler

}
