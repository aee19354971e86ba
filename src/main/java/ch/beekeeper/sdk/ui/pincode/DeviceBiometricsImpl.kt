/*
 * Wraps the androidx biometric APIs behind DeviceBiometrics: two queries read the current status
 * code from BiometricManager, and authenticate turns one BiometricPrompt session into an RxJava
 * Completable. The Completable builds and shows the prompt only when subscribed.
 * BiometricPromptCallback then completes the emitter on success or errors it with
 * AppLockAuthException, keeping cancellation codes apart from real failures.
 */
package ch.beekeeper.sdk.ui.pincode

import android.content.Context
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dagger.UIScope
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import javax.inject.Inject

@UIScope
internal class DeviceBiometricsImpl @Inject constructor(
    val context: Context
) : DeviceBiometrics {

    override fun hasBiometricsHardware(): Boolean {
        val biometricManager = BiometricManager.from(context)
        // Only the no-hardware code gives false, so this stays true when hardware exists but
        // nothing is enrolled or the sensor is unavailable.
        return biometricManager.canAuthenticate() != BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
    }

    override fun canAuthenticate(): Boolean {
        val biometricManager = BiometricManager.from(context)
        // Only BIOMETRIC_SUCCESS counts: with hardware but no enrolled biometrics this is false
        // while hasBiometricsHardware is true.
        return biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
    }

    override fun authenticate(fragmentActivity: FragmentActivity): Completable {
        // Nothing happens until subscription, and each subscription shows a new prompt with its
        // own callback bound to that emitter.
        return Completable.create { emitter ->

            val executor = ContextCompat.getMainExecutor(context.applicationContext)
            val promptInfo = BiometricPrompt.PromptInfo.Builder()
                .setTitle(context.getString(R.string.title_biometric_prompt))
                .setNegativeButtonText(context.getString(R.string.btn_use_pin_code))
                .build()

            BiometricPrompt(fragmentActivity, executor, BiometricPromptCallback(emitter))
                .authenticate(promptInfo)
        }
    }

    private class BiometricPromptCallback(private val delegate: CompletableEmitter) : BiometricPrompt.AuthenticationCallback() {

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            // onAuthenticationFailed is not overridden, so an unrecognised attempt leaves the
            // prompt open and the Completable pending.
            delegate.onComplete()
        }

        override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
            super.onAuthenticationError(errorCode, errString)

            // Timeout, cancel and the "use PIN" button count as the user leaving, so callers get
            // AppLockAuthException.Cancellation instead of a failure carrying the code.
            if (errorCode in BIOMETRICS_CANCELLATION_ERROR_CODES) {
                delegate.onError(AppLockAuthException.Cancellation)
                return
            }

            // Any other code, such as a lockout, reaches callers with its code and message.
            delegate.onError(AppLockAuthException.Failure(errorCode, errString.toString()))
        }
    }

    internal companion object {
        // Prompt errors that are treated as the user leaving the prompt
        private val BIOMETRICS_CANCELLATION_ERROR_CODES = listOf(
            BiometricPrompt.ERROR_TIMEOUT,
            BiometricPrompt.ERROR_USER_CANCELED,
            BiometricPrompt.ERROR_NEGATIVE_BUTTON)
    }
}
