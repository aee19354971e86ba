/*
 * Dagger component that combines CoreModule with Android support injection and exposes the core
 * objects through provision methods. Code holding the component can fetch repositories, DAOs,
 * service providers, the API client, preferences and config without being injected itself. The
 * Builder must receive the Application before build(), and CoreComponentProvider does this once
 * and caches the result. The two inject methods fill the @Inject fields of objects created outside
 * Dagger.
 */
package ch.beekeeper.sdk.core.dagger

import android.app.Application
import android.content.Context
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.interceptors.APIAuthenticationInterceptor
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.database.RealmFileManager
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactServiceProvider
import ch.beekeeper.sdk.core.domains.config.ConfigDAO
import ch.beekeeper.sdk.core.domains.config.ConfigRepository
import ch.beekeeper.sdk.core.domains.files.FileRepository
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAO
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionRepository
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionServiceProvider
import ch.beekeeper.sdk.core.domains.notifications.NotificationDAO
import ch.beekeeper.sdk.core.domains.notifications.NotificationRepository
import ch.beekeeper.sdk.core.domains.notifications.NotificationServiceProvider
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO
import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.domains.status.StatusRepository
import ch.beekeeper.sdk.core.domains.streams.StreamRepository
import ch.beekeeper.sdk.core.network.AuthenticationErrorManager
import ch.beekeeper.sdk.core.network.ConnectivityService
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.lifecycle.AppLifecycleObserver
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

@CoreScope
@Component(modules = [
    AndroidSupportInjectionModule::class,
    CoreModule::class
])
/**
 * Extending AndroidInjector<Application> adds inject(Application), so this component can inject an
 * Application instance.
 */
interface CoreComponent : AndroidInjector<Application> {

    fun navigationExtensionDAO(): NavigationExtensionDAO

    fun notificationDAO(): NotificationDAO

    fun streamRepository(): StreamRepository

    fun artifactRepository(): ArtifactRepository

    fun configDAO(): ConfigDAO

    fun profileDAO(): ProfileDAO

    /**
     * Bound to the Application by CoreModule.provideContext, so callers receive the application
     * context.
     */
    fun context(): Context

    fun appLifecycleObserver(): AppLifecycleObserver

    fun userPreferences(): UserPreferences

    fun appPreferences(): AppPreferences

    fun beekeeperCredentials(): BeekeeperCredentials

    fun authenticationErrorManager(): AuthenticationErrorManager

    fun apiManager(): APIManager

    fun configRepository(): ConfigRepository

    fun beekeeperClient(): BeekeeperClient

    fun connectivityService(): ConnectivityService

    fun analytics(): Analytics

    fun fileRepository(): FileRepository

    fun statusRepository(): StatusRepository

    fun notificationRepository(): NotificationRepository

    fun profileRepository(): ProfileRepository

    fun navigationExtensionRepository(): NavigationExtensionRepository

    fun artifactServiceProvider(): ArtifactServiceProvider

    fun notificationServiceProvider(): NotificationServiceProvider

    fun navigationExtensionServiceProvider(): NavigationExtensionServiceProvider

    fun profileServiceProvider(): ProfileServiceProvider

    fun beekeeperConfig(): BeekeeperConfig

    fun inject(realmFileManager: RealmFileManager)

    fun inject(apiAuthInterceptor: APIAuthenticationInterceptor)

    /**
     * Dagger generates this builder, and build() fails if application() was not called first.
     */
    @Component.Builder
    interface Builder {

        fun build(): CoreComponent

        // Binds the given Application into the graph, where CoreModule uses it for Context and
        // analytics setup.
        @BindsInstance
        fun application(application: Application): Builder

    }

}
