package ch.beekeeper.sdk.ui.utils

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.model.ClientConfig
import ch.beekeeper.sdk.core.model.User
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.pincode.AppLockController

import javax.inject.Inject

/**
 * Spreads changes of the session state (credentials, client config, current user) to the parts of the app that
 * keep a copy of it: preferences, tenant colors, logging and analytics.
 */
class AppStateHelper @Inject constructor(
    private val preferences: UserPreferences,
    private val colors: BeekeeperColors,
    private val credentials: BeekeeperCredentials,
    private val analytics: Analytics,
    private val appLockController: AppLockController
) {

    /**
     * After login, token refresh or logout (credentials reset to empty).
     */
    fun onCredentialsUpdated() {
        Logging.tenantDomain = credentials.domainName
        analytics.setTenantDomain(credentials.domainName)
        appLockController.updateAnalyticsProperties()
    }

    /**
     * The tenant config arrives only with a config fresh from the server; a config read from Realm has none and
     * leaves the stored one in place.
     */
    fun onConfigUpdated(config: ClientConfig) {
        config.tenant?.let { tenant ->
            preferences.tenantConfigJson = tenant.toString()
        }
        colors.update()
        analytics.setTenantPlan(preferences.featureFlags.isFreeTrial())
        config.user?.let { onUserUpdated(it) }
    }

    fun onUserUpdated(user: User) {
        preferences.userId = user.id
        Logging.userId = user.id
        analytics.identify(user)
    }

}
