/*
 * Supplies UI-only bindings built from the Context, preferences, credentials and colors that the
 * graph provides. These cover biometrics and app-lock storage mapped from interface to
 * implementation, a feature-flag-driven tab provider and a push-notification publisher.
 */
package ch.beekeeper.sdk.ui.dagger

import android.content.Context

import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.adapters.HomeTabProvider
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.pincode.AppLockStorage
import ch.beekeeper.sdk.ui.pincode.AppLockStorageImpl
import ch.beekeeper.sdk.ui.pincode.DeviceBiometrics
import ch.beekeeper.sdk.ui.pincode.DeviceBiometricsImpl
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationPublisher

import dagger.Module
import dagger.Provides

/**
 * UI Dagger module
 */
@Module
class UIModule {
    @UIScope
    @Provides
    fun provideDeviceBiometrics(context: Context): DeviceBiometrics {
        return DeviceBiometricsImpl(context)
    }

    @UIScope
    @Provides
    fun provideAppLockStorage(context: Context): AppLockStorage {
        return AppLockStorageImpl(context)
    }

    @UIScope
    @Provides
    fun provideHomeTabProvider(userPreferences: UserPreferences): HomeTabProvider {
        // The lambda captures userPreferences and reads featureFlags whenever it is invoked, not
        // once at provision.
        return HomeTabProvider({ userPreferences.featureFlags })
    }

    /**
     * Unscoped, so each injection point gets a new publisher.
     */
    @Provides
    fun providePushNotificationPublisher(
        context: Context,
        credentials: BeekeeperCredentials,
        beekeeperColors: BeekeeperColors
    ): PushNotificationPublisher = PushNotificationPublisher(context, credentials, beekeeperColors)
}
