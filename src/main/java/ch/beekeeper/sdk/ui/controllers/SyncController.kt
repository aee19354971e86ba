/*
 * Exposes the locally stored sync record as single-item data whose updater pulls server changes
 * since the last recorded sync time and writes them into Realm. The getter builds a fresh query
 * and wrapper on each access. When the updater runs, it reads the stored syncedAt, requests the
 * delta, then stores posts, comments, notifications, conversations and a new sync marker within
 * one commit block.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.model.NotificationRealmModel
import ch.beekeeper.sdk.core.model.Sync

class SyncController(context: Context) : BaseController(context) {

    /**
     * Syncs posts, comments, notifications and conversations with the server
     */
    val sync: SingleItemData<Sync>
    get() {
        // The updater captures this query, so each refresh reads the marker stored at that moment
        // rather than one fixed when the getter ran.
        val queryResult = persistedRealm.where(Sync::class.java)

        return RealmResultsSingleItemData(queryResult).also { syncData ->

            syncData.updater = {

                // Sync data on the server starting from the last synced date, if any
                val syncedAt = queryResult.findFirst()?.syncedAt
                call(client.sync.getSync(syncedAt))
                        .flatMapCompletable { sync: Sync ->

                            // Create a new sync for next time
                            val newSync = Sync().apply {
                                // Only syncedAt is set on the new marker, so the stored Sync keeps
                                // the server's timestamp without the fetched content lists.
                                this.syncedAt = sync.syncedAt
                            }

                            realmTransactionHandler.commit { realm ->
                                CreateOrUpdateTransaction(sync.posts).execute(realm)

                                CreateOrUpdateTransaction(sync.comments).execute(realm)

                                val notificationRealmModel = realm.where(NotificationRealmModel::class.java)

                                // Save notifications only if there's no saved notifications
                                if (notificationRealmModel.count() == 0L) {
                                    CreateOrUpdateTransaction(sync.notifications).execute(realm)
                                }

                                CreateOrUpdateTransaction(sync.conversations).execute(realm)

                                // The marker is written in the same commit block, after the
                                // content it covers.
                                CreateOrUpdateTransaction(newSync).execute(realm)
                            }
                        }
            }
        }
    }

}
