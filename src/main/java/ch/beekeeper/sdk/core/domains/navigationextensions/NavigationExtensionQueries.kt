/*
 * Holds the shared Realm query for navigation extensions, sorted ascending by localPosition so
 * stored entries come back in the order the repository assigned.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.model.NavigationExtension
import io.realm.Realm
import io.realm.RealmQuery
import io.realm.Sort

object NavigationExtensionQueries {

    fun getNavigationExtensions(realm: Realm): RealmQuery<NavigationExtension> {
        return realm.where(NavigationExtension::class.java)
            .sort(NavigationExtension::localPosition.name, Sort.ASCENDING)
    }
}
