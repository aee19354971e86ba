/*
 * Helpers that run Updatable and Transformable hooks on arbitrary objects, skipping any that
 * implement neither, build dotted Realm field paths, and wrap plain strings as RealmString lists.
 */
package ch.beekeeper.sdk.core.database

import ch.beekeeper.sdk.core.model.interfaces.Transformable
import ch.beekeeper.sdk.core.model.interfaces.Updatable
import ch.beekeeper.sdk.core.model.local.RealmString
import io.realm.Realm
import io.realm.RealmList

object RealmUtils {
    /**
     * All matching items get one shared timestamp, which is returned so the caller can reuse it;
     * an empty collection still returns the current time.
     */
    fun updateTimestamps(items: Collection<*>): Long {
        val timestamp = System.currentTimeMillis()

        items.filterIsInstance(Updatable::class.java).forEach { item ->
            item.updateTimestamp(timestamp)
        }

        return timestamp
    }

    fun updateTimestamp(item: Any) {
        (item as? Updatable)?.updateTimestamp()
    }

    fun transform(items: Collection<*>) {
        items.forEach(RealmUtils::transform)
    }

    fun transform(item: Any?) {
        (item as? Transformable)?.transform()
    }

    fun linkedFields(vararg fields: String): String {
        return fields.joinToString(".")
    }

    /**
     * With a realm each RealmString is copied in as a managed object, which needs an open write
     * transaction; with null the list and its items stay unmanaged.
     */
    fun toRealmStringList(list: List<String>, realm: Realm?): RealmList<RealmString> {
        return RealmList<RealmString>().apply {
            list.forEach { item ->
                if (realm == null) {
                    add(RealmString(item))
                } else {
                    add(realm.copyToRealm(RealmString(item)))
                }
            }
        }
    }
}
