/*
 * Wraps a single string value as a Realm object that can be stored.
 */
package ch.beekeeper.sdk.core.model.local

import io.realm.RealmObject

open class RealmString(
    var string: String = ""
) : RealmObject()
