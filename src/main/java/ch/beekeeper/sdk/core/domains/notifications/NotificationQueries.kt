/*
 * Builds Realm queries over stored notifications without running them: all notifications with the
 * newest creation first, one notification by id, or only the earliest-created one.
 */
package ch.beekeeper.sdk.core.domains.notifications

import ch.beekeeper.sdk.core.model.NotificationRealmModel
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

object NotificationQueries {

    fun getNotifications(realm: Realm): RealmQuery<NotificationRealmModel> {
        // Sorting by created in descending order puts the most recent notifications first.
        return realm.where(NotificationRealmModel::class.java)
            .sort("created", Sort.DESCENDING)
    }

    fun getNotificationById(realm: Realm, id: Int): RealmQuery<NotificationRealmModel> {
        return realm.where(NotificationRealmModel::class.java)
            .equalTo("id", id)
    }

    fun getOldestNotification(realm: Realm): RealmQuery<NotificationRealmModel> {
        return realm.where(NotificationRealmModel::class.java)
            .sort("created", Sort.ASCENDING)
            .limit(1)
    }

}
