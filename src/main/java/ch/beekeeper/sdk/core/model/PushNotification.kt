package ch.beekeeper.sdk.core.model

import io.realm.RealmObject

/**
 * A shown push notification, kept to rebuild the grouped notification of its category. dtoJson is
 * the notification payload as JSON; position orders the notifications within the category.
 */
open class PushNotification : RealmObject() {

    var category: String = ""

    var dtoJson: String = ""

    var position: Long = 0
}
