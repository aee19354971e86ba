/*
 * Locks the app behind a 4-character PIN with optional biometric unlock, keeping its persisted
 * state in AppLockStorage and using DeviceBiometrics for the prompt. flowState decides what the
 * user must do next from five inputs: the feature flag, whether a hash is stored, the in-memory
 * isAuthenticated flag, a 30-second grace window after backgrounding, and the invalid-try counter.
 * onAppBackgrounded and onAppReturnedFromBackground are meant to be called around each trip to the
 * background, so the grace window is recorded and then turned back into isAuthenticated. The PIN
 * and biometric checks return Completables; on success they mark the session authenticated, which
 * also zeroes the try counter, and analytics is told of every outcome.
 */
package ch.beekeeper.sdk.ui.pincode

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackAppUnlockWithBiometricFailed
import ch.beekeeper.sdk.core.analytics.domains.trackAppUnlockWithPinCodeFailed
import ch.beekeeper.sdk.core.analytics.domains.trackAppUnlockedWithBiometric
import ch.beekeeper.sdk.core.analytics.domains.trackAppUnlockedWithPinCode
import ch.beekeeper.sdk.core.analytics.domains.trackBiometricUnlockCancelled
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.ui.dagger.UIScope
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.seconds
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import javax.inject.Inject

@UIScope
class AppLockController @Inject constructor(
    private val deviceBiometrics: DeviceBiometrics,
    private val appLockStorage: AppLockStorage,
    private val analytics: Analytics
) {
    companion object {
        private const val PIN_CODE_LENGTH = 4
        const val MAX_PIN_RETRIES_ALLOWED = 3
        /**
         * Grace period in which a return from the background needs no new unlock.
         */
        private val APP_UNLOCKED_TIMEOUT: TimeValue = 30.seconds

        /**
         * Appends the salt to the PIN before hashing, so saving and checking must build the string
         * in the same order to get matching hashes.
         */
        private fun generateHash(pinCode: String, salt: String): String {
            val digest = MessageDigest.getInstance("SHA-512")
            val hashString = pinCode + salt
            val hashBytes = hashString.toByteArray()
            val bytes = digest.digest(hashBytes)
            // Base64.DEFAULT adds line breaks and a trailing newline, so the stored hash and the
            // computed hash compare equal only because both are encoded the same way.
            return Base64.encode(bytes, Base64.DEFAULT).toString(Charsets.UTF_8)
        }

        private const val SALT_LENGTH = 64

        /**
         * Draws 64 random bytes from SecureRandom; Base64 turns them into 88 characters plus line
         * breaks, and this string is stored next to the hash.
         */
        private fun generateSalt(): String {
            val sr = SecureRandom()
            val saltBytes = ByteArray(SALT_LENGTH)
            sr.nextBytes(saltBytes)
            return Base64.encode(saltBytes, Base64.DEFAULT).toString(Charsets.UTF_8)
        }
    }

    /**
     * Becoming authenticated clears the stored invalid-try count, so a successful unlock lifts any
     * earlier failed attempts.
     */
    private var isAuthenticated = false
        set(value) {
            field = value
            if (value) {
                appLockStorage.numberOfInvalidPinCodeTries = 0
            }
        }
    /**
     * Starts one full timeout in the past, so the sum checked in flowState is 0 and the grace
     * window is closed until a real background time is recorded.
     */
    private var lastAppBackgroundTime = -(APP_UNLOCKED_TIMEOUT.toMilliseconds)

    /**
     * The checks run in order of priority: the feature flag, then a stored PIN, then a live
     * session or grace window, then the lockout, so a locked-out user inside the grace window
     * still passes.
     */
    val flowState: FlowState
        get() {
            if (!isFeatureFlagEnabled()) {
                return FlowState.DISABLED
            }
            val time = appLockStorage.monotonicTime
            if (isPinCodeSet()) {
                if (isAuthenticated) {
                    return FlowState.AUTH_STILL_VALID
                }
                // Example: backgrounded at 100000 ms, so the window lasts until 130000 ms; a
                // return at 125000 ms gives AUTH_STILL_VALID, and a return at 131000 ms falls
                // through to the try checks.
                if ((lastAppBackgroundTime + APP_UNLOCKED_TIMEOUT.toMilliseconds) > time) {
                    return FlowState.AUTH_STILL_VALID
                }
                if (appLockStorage.numberOfInvalidPinCodeTries >= MAX_PIN_RETRIES_ALLOWED) {
                    return FlowState.PIN_CODE_FORGOTTEN
                }
                return FlowState.PIN_CODE_REQUIRED
            }
            return FlowState.MANDATORY_CREATE_PIN
        }

    fun onAppReturnedFromBackground() {
        if (!isFeatureFlagEnabled()) {
            return
        }
        // Turns an open grace window into a real session; the setter also resets the invalid-try
        // count.
        if (flowState == FlowState.AUTH_STILL_VALID) {
            isAuthenticated = true
        }
    }

    fun onAppBackgrounded() {
        if (!isFeatureFlagEnabled()) {
            return
        }
        // The time is recorded only for an authenticated session, so backgrounding a locked app
        // opens no grace window.
        if (isAuthenticated) {
            lastAppBackgroundTime = appLockStorage.monotonicTime
        }
        isAuthenticated = false
    }

    fun savePinCode(pinCode: String): Boolean {
        try {
            // Only the length is checked, so any 4 characters are accepted; each save makes a
            // fresh salt.
            if (!isFeatureFlagEnabled() || pinCode.length != PIN_CODE_LENGTH) {
                return false
            }
            val salt = generateSalt()
            val hash = generateHash(pinCode, salt)
            appLockStorage.savePinCodeHash(hash, salt)
            appLockStorage.numberOfInvalidPinCodeTries = 0
            updateAnalyticsProperties()
            return true
        } catch (ex: NoSuchAlgorithmException) {
            logError("Couldn't save pin code: " + ex.message)
        }
        return false
    }

    fun reset(): Boolean {
        if (!isPinCodeSet()) {
            return false
        }
        isAuthenticated = false
        // Closes any open grace window, so the next flowState asks for a new PIN.
        lastAppBackgroundTime = -(APP_UNLOCKED_TIMEOUT.toMilliseconds)
        appLockStorage.apply {
            savePinCodeHash(null, null)
            setBiometricAuthState(false)
            numberOfInvalidPinCodeTries = 0
        }
        updateAnalyticsProperties()
        return true
    }

    fun getInvalidPinCodeTries(): Int {
        return appLockStorage.numberOfInvalidPinCodeTries
    }

    fun hasBiometricsHardware(): Boolean {
        return deviceBiometrics.hasBiometricsHardware()
    }

    fun isBiometricsConfiguredOnDevice(): Boolean {
        return deviceBiometrics.canAuthenticate()
    }

    fun isBiometricsAuthEnabled(): Boolean {
        return appLockStorage.isBiometricsAuthEnabled
    }

    fun canUseBiometricAuth(): Boolean {
        return isFeatureFlagEnabled() && isPinCodeSet() && isBiometricsAuthEnabled() && isBiometricsConfiguredOnDevice()
    }

    fun setBiometricAuthState(enabled: Boolean) {
        if (!isFeatureFlagEnabled()) {
            return
        }
        appLockStorage.setBiometricAuthState(enabled)
        updateAnalyticsProperties()
    }

    fun biometricAuthenticate(fragmentActivity: FragmentActivity): Completable {
        return if (canUseBiometricAuth()) {
            deviceBiometrics.authenticate(fragmentActivity)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete {
                    isAuthenticated = true
                    analytics.trackAppUnlockedWithBiometric()
                }.doOnError { ex ->
                    if (ex is AppLockAuthException.Cancellation) {
                        analytics.trackBiometricUnlockCancelled()
                    } else {
                        analytics.trackAppUnlockWithBiometricFailed()
                    }
                }
        } else {
            // Fails at once with the unspecified error code and sends no analytics event.
            Completable.error(AppLockAuthException.Failure())
        }
    }

    fun pinCodeAuthenticate(pinCode: String): Completable {
        // Nothing runs until the Completable is subscribed; the hashing then runs on the io
        // scheduler, and the callbacks below run on the main thread.
        return Completable.create { emitter ->
            if (!isFeatureFlagEnabled()) {
                emitter.onError(AppLockAuthException.Failure())
                return@create
            }
            // Checked before hashing, so once the limit is reached even the correct PIN is refused
            // until a reset.
            if (appLockStorage.numberOfInvalidPinCodeTries >= MAX_PIN_RETRIES_ALLOWED) {
                emitter.onError(AppLockAuthException.PermanentFailure)
                return@create
            }
            try {
                val salt = appLockStorage.salt
                if (salt == null) {
                    emitter.onError(AppLockAuthException.Failure())
                    return@create
                }

                val pinCodeHash = appLockStorage.pinCodeHash
                if (pinCodeHash == null) {
                    emitter.onError(AppLockAuthException.Failure())
                    return@create
                }

                val calculatedHash = generateHash(pinCode, salt)
                if (calculatedHash == pinCodeHash) {
                    emitter.onComplete()
                } else {
                    // The miss is counted first: with 2 earlier misses the count becomes 3 and
                    // PermanentFailure is sent, while with 0 it becomes 1 and Failure with the
                    // invalid-credentials code is sent.
                    emitter.onError(if (onInvalidPinCodeEntered() >= MAX_PIN_RETRIES_ALLOWED) AppLockAuthException.PermanentFailure else AppLockAuthException.Failure(AppLockAuthException.Failure.ERROR_CODE_INVALID_CREDENTIALS))
                }
            } catch (ex: NoSuchAlgorithmException) {
                logError("Couldn't auth via pin code: " + ex.message)
                // The raw NoSuchAlgorithmException is sent, not an AppLockAuthException.
                emitter.onError(ex)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                isAuthenticated = true
                analytics.trackAppUnlockedWithPinCode()
            }
            .doOnError {
                // This reads the count after onInvalidPinCodeEntered has raised it, so the event
                // reports the number of misses that includes this attempt.
                analytics.trackAppUnlockWithPinCodeFailed(getInvalidPinCodeTries())
            }
    }

    fun updateAnalyticsProperties() {
        analytics.setPinCodeInfo(isBiometricsAuthEnabled(), isPinCodeSet())
    }

    private fun isFeatureFlagEnabled(): Boolean {
        return appLockStorage.isFeatureFlagEnabled()
    }

    private fun isPinCodeSet(): Boolean {
        // A PIN counts as set when a hash is stored; the salt is not checked.
        return appLockStorage.pinCodeHash != null
    }

    /**
     * @return the current number of retries
     */
    private fun onInvalidPinCodeEntered(): Int {
        // The count is saved before it is returned, so the limit check in flowState sees it right
        // away.
        val numberOfInvalidTries = appLockStorage.numberOfInvalidPinCodeTries + 1
        appLockStorage.numberOfInvalidPinCodeTries = numberOfInvalidTries
        return numberOfInvalidTries
    }
}
