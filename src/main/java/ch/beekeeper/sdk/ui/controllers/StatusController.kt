/*
 * Exposes the locally stored Status as a SingleItemData read from Realm. Its updater fetches the
 * status through the client, passing whether the app was installed from a store, and commits the
 * response with a create-or-update transaction, so observers see the new value through the Realm
 * results.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.domains.status.StatusQueries
import ch.beekeeper.sdk.core.model.Status
import ch.beekeeper.sdk.core.utils.InstallUtil

@Deprecated("Should be replaced with a view model")
class StatusController(context: Context) :
    BaseController(context) {

    val status: SingleItemData<Status>
        get() {
            val results = StatusQueries.getStatus(persistedRealm)

            return RealmResultsSingleItemData(results).apply {
                updater = {
                    call(client.status.getStatus(installedFromStore))
                        .flatMapCompletable { realmTransactionHandler.commit(CreateOrUpdateTransaction(it)) }
                }
            }
        }

    /**
     * Computed once per controller on first use, then reused by every updater.
     */
    private val installedFromStore by lazy {
        InstallUtil.isAppInstalledFromStore(context)
    }
}
