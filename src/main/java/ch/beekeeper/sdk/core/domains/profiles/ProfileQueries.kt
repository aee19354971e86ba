/*
 * Builds Realm queries over profiles without running them, except getProfileByUserId, which
 * returns the first match. Callers decide whether a query is turned into a live stream, a list or
 * a transaction target.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.model.Profile
import io.realm.Case
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

internal object ProfileQueries {

    fun getProfiles(realm: Realm, excludedUserId: String? = null): RealmQuery<Profile> {
        return realm.where(Profile::class.java)
            .apply {
                excludedUserId?.let {
                    // The exclusion ignores case, while getProfileByUserId matches ids exactly.
                    notEqualTo(Profile::id.name, it, Case.INSENSITIVE)
                }
            }
            .sort("displayName", Sort.ASCENDING)
    }

    fun getProfileByUserId(realm: Realm, userId: String): Profile? {
        return realm.where(Profile::class.java)
            .equalTo(Profile::id.name, userId)
            .findFirst()
    }

    /**
     * Orders by sortOrder rather than by displayName as getProfiles does.
     */
    fun getOrderedProfiles(realm: Realm): RealmQuery<Profile> {
        return realm.where(Profile::class.java)
            .sort("sortOrder", Sort.ASCENDING)
    }

    fun getSimpleProfiles(realm: Realm, userIds: Collection<String>): RealmQuery<SimpleProfileRealmModel> {
        return realm.where(SimpleProfileRealmModel::class.java)
            .`in`("userId", userIds.toTypedArray())
    }
}
