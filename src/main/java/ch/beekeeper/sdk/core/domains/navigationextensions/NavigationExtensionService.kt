/*
 * Declares the Retrofit endpoint that fetches navigation extensions for android with placeholders
 * expanded, returned as a Call for the provider to wrap.
 */
package ch.beekeeper.sdk.core.domains.navigationextensions

import ch.beekeeper.sdk.core.model.NavigationExtension
import retrofit2.Call
import retrofit2.http.GET

interface NavigationExtensionService {

    @GET("extensions?platform=android&expand_placeholders=true")
    fun getNavigationExtensions(): Call<List<NavigationExtension>>
}
