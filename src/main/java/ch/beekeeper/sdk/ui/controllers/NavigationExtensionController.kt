/*
 * Exposes the navigation extensions stored in the persisted Realm as a live list. The list's
 * initial updater delegates the fetch to the injected repository and reports the outcome as
 * ProcessedResult(false).
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionQueries
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository
import ch.beekeeper.sdk.core.model.NavigationExtension
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

@Deprecated("Should be replaced with a viewmodel which uses NavigationExtensionRepository internally")
class NavigationExtensionController(context: Context) : BaseController(context) {

    @Inject
    lateinit var navigationExtensionRepository: NavigationExtensionRepository

    init {
        // Injection happens in init so the repository is set before the list's initial updater can
        // run.
        context.provideUIComponent().inject(this)
    }

    fun getNavigationExtensions(): ListData<NavigationExtension> =
            RealmResultsData(NavigationExtensionQueries.getNavigationExtensions(persistedRealm)).apply {
                initialUpdater = {
                    navigationExtensionRepository.fetchNavigationExtensions().toSingle { ProcessedResult(false) }
                }
            }
}
