/*
 * Wraps NavigationExtensionService in a BaseServiceProvider built from the APIManager and
 * BeekeeperClient. It exposes the extension fetch as an Rx Single that the repository consumes,
 * and CoreScope binds the instance to that Dagger scope.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.CoreScope
import ch.beekeeper.sdk.core.model.NavigationExtension
import io.reactivex.Single
import javax.inject.Inject

@CoreScope
class NavigationExtensionServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<NavigationExtensionService>(
    apiManager,
    client,
    NavigationExtensionService::class.java
) {

    fun fetchNavigationExtensions(): Single<List<NavigationExtension>> {
        // getService comes from BaseServiceProvider, and call() turns the Retrofit Call into the
        // Single the repository flat-maps.
        return getService().getNavigationExtensions().call()
    }
}
