/*
 * Moves navigation extensions between the remote service and the local store. Reads come only from
 * the DAO, while fetchNavigationExtensions downloads the list, numbers it and hands it to the DAO
 * for replacement. Callers observe getNavigationExtensions and call fetchNavigationExtensions to
 * refresh what it shows.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.model.NavigationExtension
import io.reactivex.Completable
import io.reactivex.Observable
import javax.inject.Inject

class NavigationExtensionRepository @Inject constructor(
    private val navigationExtensionDAO: NavigationExtensionDAO,
    private val navigationExtensionService: NavigationExtensionServiceProvider
) {

    fun getNavigationExtensions(): Observable<List<NavigationExtension>> {
        return navigationExtensionDAO.getNavigationExtensions()
    }

    fun fetchNavigationExtensions(): Completable {
        // Each item's localPosition is set to its index in the server response, so the third item
        // gets 2. The ascending sort in NavigationExtensionQueries then reproduces the server
        // order.
        return navigationExtensionService.fetchNavigationExtensions()
            .flatMapCompletable { navigationExtensions ->
                navigationExtensions.forEachIndexed { index, navigationExtension ->
                    navigationExtension.localPosition = index
                }
                // If the fetch fails, the Single errors before this mapper runs, so nothing is
                // written; otherwise the Completable finishes when the replacement commits.
                navigationExtensionDAO.replaceNavigationExtensions(navigationExtensions)
            }
    }
}
