/*
 * Declares the local store contract for navigation extensions: a streamed list of stored entries
 * and a wholesale replacement of them.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.model.NavigationExtension
import io.reactivex.Completable
import io.reactivex.Observable

interface NavigationExtensionDAO {

    fun getNavigationExtensions(): Observable<List<NavigationExtension>>

    fun replaceNavigationExtensions(navigationExtensions: List<NavigationExtension>): Completable
}
