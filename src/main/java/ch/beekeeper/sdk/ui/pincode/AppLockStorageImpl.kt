/*
 * Provides the AppLockStorage backing: the PIN hash, the salt and the invalid-try count live on
 * the injected credentials and are pushed to the account through AccountManagerHelper. The
 * biometric toggle lives in app preferences, and the feature flag comes from user preferences.
 */
package ch.beekeeper.sdk.ui.pincode

import android.content.Context
import android.os.SystemClock
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.authentication.AccountManagerHelper
import ch.beekeeper.sdk.ui.dagger.UIScope
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import javax.inject.Inject

@UIScope
class AppLockStorageImpl @Inject constructor(val context: Context) : AppLockStorage {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var credentials: BeekeeperCredentials

    @Inject
    lateinit var userPreferences: UserPreferences

    init {
        // The injected fields are filled here, so they are ready before any override is called.
        context.provideUIComponent().inject(this)
    }

    override fun isFeatureFlagEnabled(): Boolean {
        return userPreferences.featureFlags.isPinCodeAuthEnabled()
    }

    /**
     * Passing null for both values clears the PIN; the account bundle is updated once, after both
     * fields have changed.
     */
    override fun savePinCodeHash(pinCodeHash: String?, salt: String?) {
        credentials.run {
            this.pinCodeHash = pinCodeHash
            this.pinCodeHashSalt = salt
        }
        AccountManagerHelper.updateAccountTokenBundle(context, credentials)
    }

    override val pinCodeHash: String?
        get() {
            return credentials.pinCodeHash
        }

    override val salt: String?
        get() {
            return credentials.pinCodeHashSalt
        }

    override var numberOfInvalidPinCodeTries: Int
        get() {
            return credentials.pinCodeInvalidTries
        }
        set(value) {
            credentials.pinCodeInvalidTries = value
            // Every write pushes the whole credentials object to the account bundle.
            AccountManagerHelper.updateAccountTokenBundle(context, credentials)
        }

    override val monotonicTime: Long
        get() {
            // Milliseconds since boot, counting through deep sleep, so changing the wall clock
            // cannot stretch the grace window.
            return SystemClock.elapsedRealtime()
        }

    override fun setBiometricAuthState(enabled: Boolean) {
        appPreferences.pinCodeBiometricAuthEnabled = enabled
    }

    override val isBiometricsAuthEnabled: Boolean
        get() {
            return appPreferences.pinCodeBiometricAuthEnabled
        }
}
