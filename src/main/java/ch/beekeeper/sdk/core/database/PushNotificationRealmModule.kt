/*
 * Declares a library Realm module whose schema holds only the PushNotification class.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.model.PushNotification
import io.realm.annotations.RealmModule

@RealmModule(library = true, classes = [PushNotification::class])
class PushNotificationRealmModule
