package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import ch.beekeeper.sdk.core.database.PushNotificationRealmModule
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.model.PushNotification
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import com.google.gson.Gson
import io.realm.Realm
import io.realm.Sort
import javax.inject.Inject

/**
 * Opens its own Realm on construction and holds it until close() is called.
 */
class PushNotificationStorage(context: Context) : AutoCloseable {

    @Inject
    lateinit var realmFactory: RealmFactory

    private val gson by lazy { Gson() }
    private val realm: Realm

    init {
        // Injection must run first because realmFactory is read on the next line.
        context.provideUIComponent().inject(this)
        realm = realmFactory.createInstance(RealmType(DB_NAME, PushNotificationRealmModule()))
    }

    /**
     * A null category returns notifications from every category.
     */
    fun getNotifications(category: PushNotificationCategory? = null): List<PushNotificationDTO> {
        val query = realm.where(PushNotification::class.java)
        if (category != null) {
            query.equalTo("category", category.key)
        }
        val results = query.sort("position", Sort.ASCENDING).findAll()
        return results.map { getDTO(it) }
    }

    fun addNotification(pushNotification: PushNotificationDTO) {
        realm.executeSafeTransaction {
            val query = it.where(PushNotification::class.java)
            // Read inside the same transaction as the insert, so the position and the new row stay
            // consistent.
            val position = query.equalTo("category", pushNotification.category.key).max("position")?.toLong()?.plus(1) ?: 0L

            val notification = PushNotification()
            notification.category = pushNotification.category.key
            notification.dtoJson = gson.toJson(pushNotification)
            // Appends to the end of its category: the new one gets the position after the highest
            // stored in that category.
            notification.position = position
            it.copyToRealm(notification)
        }
    }

    /**
     * A null predicate removes every notification in the category. Returns the IDs of the removed
     * ones.
     */
    fun removeNotifications(category: PushNotificationCategory, predicate: ((PushNotificationDTO) -> Boolean)?): List<Int> {
        val list = mutableListOf<Int>()
        realm.executeSafeTransaction {
            val query = it.where(PushNotification::class.java)
            query.equalTo("category", category.key)
            val results = query.findAll()
            results.forEach {
                // Parsed before deletion because a deleted Realm object can no longer be read.
                val dto = getDTO(it)
                if (predicate == null || predicate.invoke(dto)) {
                    list += dto.notificationId
                    it.deleteFromRealm()
                }
            }
        }
        return list
    }

    fun removeAllNotifications(category: PushNotificationCategory? = null) {
        realm.executeSafeTransaction {
            val query = it.where(PushNotification::class.java)
            if (category != null) {
                query.equalTo("category", category.key)
            }
            // A null category clears the whole store.
            query.findAll().deleteAllFromRealm()
        }
    }

    private fun getDTO(pushNotification: PushNotification): PushNotificationDTO {
        return gson.fromJson(pushNotification.dtoJson, PushNotificationDTO::class.java)
    }

    override fun close() {
        realm.close()
    }

    companion object {
        private const val DB_NAME = "push_notifications"
    }
}
