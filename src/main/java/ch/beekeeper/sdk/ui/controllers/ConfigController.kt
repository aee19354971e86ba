/*
 * Keeps the client configuration in the persisted Realm and exposes it as single-item data whose
 * updater refreshes it from the server. A refresh hands the fetched config to the app state and
 * saves the tenant part as JSON in user preferences. It then notifies the data's listeners and
 * commits the whole config to the database.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.ObservableData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmUtils
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.model.ClientConfig
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import com.google.gson.Gson
import io.reactivex.Completable
import javax.inject.Inject

class ConfigController @Inject constructor(context: Context) : BaseController(context) {

    @Inject
    lateinit var appState: AppStateHelper

    @Inject
    lateinit var preferences: UserPreferences

    init {
        // Injection runs in init so appState and preferences are set before any updater can use
        // them, since reading a lateinit field earlier throws.
        context.provideUIComponent().inject(this)
    }

    fun getClientConfig(): SingleItemData<ClientConfig> =
            RealmResultsSingleItemData(persistedRealm.where(ClientConfig::class.java).findAll())
                    .apply {
                        updater = createUpdater(this)
                    }

    private fun createUpdater(config: SingleItemData<*>): () -> Completable = {
        call(client.config.getClientConfig())
                .flatMapCompletable { clientConfig ->

                    clientConfig.user?.let { RealmUtils.updateTimestamp(it) }

                    appState.onConfigUpdated(clientConfig)

                    // Listeners are notified only when a tenant is present. This happens before
                    // the Realm commit, so they see the new tenant preferences first.
                    clientConfig.tenant?.let { tenant ->
                        preferences.tenantConfigJson = Gson().toJson(tenant)
                        (config as ObservableData).notifyChangeListeners()
                    }

                    realmTransactionHandler.commit(CreateOrUpdateTransaction(clientConfig))
                }
    }

}
