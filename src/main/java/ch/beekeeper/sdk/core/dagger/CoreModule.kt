/*
 * Dagger module that supplies the core graph's Context, its Realm-backed DAO implementations and
 * the analytics object. Each DAO provider passes the graph's RealmFactory and
 * RealmTransactionHandler to a new implementation and binds the interface to it. For analytics,
 * the module picks a Mixpanel token based on whether the app is a debug build, creates the
 * tracker, loads Itly with a plugin built around that tracker, and then wraps the tracker in
 * Analytics.
 */
package ch.beekeeper.sdk.core.dagger

import android.app.Application
import android.content.Context
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.BkprMixpanelPlugin
import ch.beekeeper.sdk.core.analytics.CustomItlyLogger
import ch.beekeeper.sdk.core.analytics.MixpanelTracker
import ch.beekeeper.sdk.core.analytics.Tracker
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.domains.config.ConfigDAO
import ch.beekeeper.sdk.core.domains.config.ConfigDAOImpl
import ch.beekeeper.sdk.core.domains.files.FileDAO
import ch.beekeeper.sdk.core.domains.files.FileDAOImpl
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAO
import ch.beekeeper.sdk.core.domains.navigationextensions.NavigationExtensionDAOImpl
import ch.beekeeper.sdk.core.domains.notifications.NotificationDAO
import ch.beekeeper.sdk.core.domains.notifications.NotificationDAOImpl
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAOImpl
import ch.beekeeper.sdk.core.domains.status.StatusDAO
import ch.beekeeper.sdk.core.domains.status.StatusDAOImpl
import ch.beekeeper.sdk.core.domains.streams.StreamDAO
import ch.beekeeper.sdk.core.domains.streams.StreamDAOImpl
import ch.beekeeper.sdk.core.utils.AppUtil
import dagger.Module
import dagger.Provides
import ly.iterative.itly.DestinationsOptions
import ly.iterative.itly.Environment
import ly.iterative.itly.Itly
import ly.iterative.itly.Options
import ly.iterative.itly.ValidationOptions

@Module
class CoreModule {

    /**
     * Exposes the Application bound by the component builder as the graph's Context.
     */
    @CoreScope
    @Provides
    fun provideContext(application: Application): Context = application

    /**
     * This provider has no scope annotation, so each injection point gets a new ConfigDAOImpl, and
     * the same holds for every DAO provider below.
     */
    @Provides
    fun provideConfigDAO(
            realmFactory: RealmFactory,
            realmTransactionHandler: RealmTransactionHandler
    ): ConfigDAO {
        return ConfigDAOImpl(realmFactory, realmTransactionHandler)
    }

    @Provides
    fun provideFileDAO(
            realmFactory: RealmFactory,
            realmTransactionHandler: RealmTransactionHandler
    ): FileDAO {
        return FileDAOImpl(realmFactory, realmTransactionHandler)
    }

    @Provides
    fun provideNavigationExtensionDAO(
            realmFactory: RealmFactory,
            realmTransactionHandler: RealmTransactionHandler
    ): NavigationExtensionDAO {
        return NavigationExtensionDAOImpl(realmFactory, realmTransactionHandler)
    }

    @Provides
    fun provideNotificationDAO(
            realmFactory: RealmFactory,
            realmTransactionHandler: RealmTransactionHandler
    ): NotificationDAO {
        return NotificationDAOImpl(realmFactory, realmTransactionHandler)
    }

    @Provides
    fun provideProfileDAO(
            realmFactory: RealmFactory,
            realmTransactionHandler: RealmTransactionHandler
    ): ProfileDAO {
        return ProfileDAOImpl(realmFactory, realmTransactionHandler)
    }

    @Provides
    fun provideStreamDAO(
            realmFactory: RealmFactory,
            realmTransactionHandler: RealmTransactionHandler
    ): StreamDAO {
        return StreamDAOImpl(realmFactory, realmTransactionHandler)
    }

    @Provides
    fun provideStatusDAO(
            realmFactory: RealmFactory,
            realmTransactionHandler: RealmTransactionHandler
    ): StatusDAO {
        return StatusDAOImpl(realmFactory, realmTransactionHandler)
    }

    /**
     * The CoreScope annotation makes the tracker creation and Itly.load run only once per
     * component, however many classes inject Analytics.
     */
    @CoreScope
    @Provides
    fun provideAnalytics(application: Application): Analytics {
        val tracker: Tracker = MixpanelTracker(
                context = application,
                token = getMixpanelToken(AppUtil.isDebugApp(application))
        )
        // Itly's plugin receives the same tracker instance that the returned Analytics wraps.
        initItly(application, tracker)
        return Analytics(tracker)
    }

    /**
     * Debug builds load Itly in the DEVELOPMENT environment with validation disabled, and all
     * other builds use PRODUCTION with validation enabled.
     */
    private fun initItly(application: Application, tracker: Tracker) {
        val isDebugApp = AppUtil.isDebugApp(application)
        Itly.load(DestinationsOptions(), Options(
                environment = if (isDebugApp) Environment.DEVELOPMENT else Environment.PRODUCTION,
                plugins = listOf(BkprMixpanelPlugin(tracker)),
                logger = CustomItlyLogger(),
                validation = ValidationOptions(
                        disabled = isDebugApp
                )
        ))
    }

    companion object {

        private const val MIXPANEL_PROJECT_TOKEN_PRODUCTION = "YOUR_MIXPANEL_PRODUCTION_TOKEN"

        private const val MIXPANEL_PROJECT_TOKEN_DEVELOP = "YOUR_MIXPANEL_DEVELOP_TOKEN"

        /**
         * Takes the result of AppUtil.isDebugApp, so the choice of token follows the same debug
         * check that initItly uses.
         */
        private fun getMixpanelToken(isDebug: Boolean): String {
            return if (isDebug) {
                MIXPANEL_PROJECT_TOKEN_DEVELOP
            } else {
                MIXPANEL_PROJECT_TOKEN_PRODUCTION
            }
        }

    }

}
