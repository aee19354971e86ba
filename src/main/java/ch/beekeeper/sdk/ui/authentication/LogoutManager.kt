/*
 * Logs the user out. It records analytics and the "logged out before" preference, then runs
 * AuthController's logout and clears the local user state when that Completable terminates. The
 * dependencies are field-injected in init, so every lateinit field is set before logout can be
 * called. The AuthController is created lazily and owned by a Destroyer, so destroy() releases it
 * if it was ever built. A companion builds the session-expired dialog, which resets the activity
 * stack.
 */
package ch.beekeeper.sdk.ui.authentication

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackUserLoggedOut
import ch.beekeeper.sdk.core.authentication.BeekeeperAuthentication
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.database.RealmFileManager
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.AuthController
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationHandler
import ch.beekeeper.sdk.ui.pushnotifications.PushNotificationService
import ch.beekeeper.sdk.ui.utils.ActivityStackUtil
import ch.beekeeper.sdk.ui.utils.AppStateHelper
import ch.beekeeper.sdk.ui.utils.CookieHelper
import ch.beekeeper.sdk.ui.utils.LauncherNotificationBadgeManager
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import javax.inject.Inject

class LogoutManager @Inject constructor(private val appContext: Context) : Destroyable {
    private val destroyer = Destroyer()
    private val context get() = appContext

    @Inject
    lateinit var appLockController: AppLockController

    @Inject
    lateinit var beekeeperConfig: BeekeeperConfig

    @Inject
    lateinit var credentials: BeekeeperCredentials

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var appState: AppStateHelper

    @Inject
    lateinit var launcherNotificationBadgeManager: LauncherNotificationBadgeManager

    @Inject
    lateinit var pushNotificationHandler: PushNotificationHandler

    @Inject
    lateinit var analytics: Analytics

    /**
     * This must run in init because the lateinit fields would throw
     * UninitializedPropertyAccessException if read before injection.
     */
    init {
        context.provideUIComponent().inject(this)
    }

    /**
     * lazy means the controller is built on the first logout only. destroyer.own registers it so
     * that destroy() releases it.
     */
    private val authController by lazy {
        destroyer.own(AuthController(context))
    }

    /**
     * Tracking and loggedOutBefore take effect at call time, even if nobody subscribes. The
     * cleanup runs in doOnTerminate, so it happens on both success and error, but not if the
     * subscription is disposed before termination.
     */
    fun logout(sessionExpired: Boolean): Completable {
        analytics.trackUserLoggedOut(sessionExpired)
        appPreferences.loggedOutBefore = true
        return authController.logout()
            .doOnTerminate {
                deleteAllUserData()
                invalidateToken()
                pushNotificationHandler.removeNotifications()
                launcherNotificationBadgeManager.updateBadge(0)
            }
    }

    /**
     * The account removal reads credentials.domainName and credentials.token, so it must come
     * before credentials.reset(), which would otherwise leave nothing to invalidate.
     */
    private fun invalidateToken() {
        appLockController.reset()

        // An empty domainName means no matching account can be built, so the AccountManager steps
        // are skipped, while the remaining resets still run.
        if (credentials.domainName.isNotEmpty()) {
            val accountType = BeekeeperAuthentication.getAccountType(context)
            val account = Account(credentials.domainName, accountType)
            val manager = AccountManager.get(context)
            // Invalidating the cached token keeps AccountManager from handing the old value back
            // from its cache.
            manager.invalidateAuthToken(accountType, credentials.token)
            AccountManagerHelper.removeAccount(manager, account)
        }

        credentials.reset()
        // Listeners are notified only after reset, so they see the cleared credentials.
        appState.onCredentialsUpdated()
        PushNotificationService.invalidateToken()
    }

    private fun deleteAllUserData() {
        preferences.clearData()
        analytics.reset()
        CookieHelper.clearCookies()
        RealmFileManager(context).discardRealmFiles()
    }

    companion object {
        /**
         * setCancelable(false) leaves OK as the only way out, which resets the activity stack. The
         * builder is returned unshown, so the caller must call show().
         */
        fun getSessionExpiredDialog(activity: Activity): AlertDialog.Builder {
            return AlertDialog.Builder(activity)
                .setMessage(R.string.error_session_expired)
                .setPositiveButton(R.string.btn_ok) { _, _ ->
                    ActivityStackUtil.resetActivityStack(activity)
                }.setCancelable(false)
        }
    }

    /**
     * This releases the AuthController only if logout created it; otherwise there is nothing
     * owned.
     */
    override fun destroy() {
        destroyer.destroy()
    }
}
