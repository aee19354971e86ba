/*
 * Dagger module in which each @ContributesAndroidInjector method makes Dagger generate a
 * subcomponent and injector for the returned service. A component that installs this module can
 * then perform members injection on the real-time presence and update services.
 */
package ch.beekeeper.sdk.core.dagger

import ch.beekeeper.sdk.core.services.realtime.RealTimePresenceService
import ch.beekeeper.sdk.core.services.realtime.RealTimeUpdateService
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Module contributing injectors for the real-time services.
 */
@Module
abstract class CoreServiceBuildersModule {

    @ContributesAndroidInjector
    abstract fun contributeRealTimePresenceService(): RealTimePresenceService

    @ContributesAndroidInjector
    abstract fun contributeRealTimeUpdateService(): RealTimeUpdateService

}
