package ch.beekeeper.sdk.ui.pincode

import androidx.fragment.app.FragmentActivity
import io.reactivex.Completable

/**
 * The device's biometric sensor as the app lock sees it.
 */
interface DeviceBiometrics {

    fun hasBiometricsHardware(): Boolean

    fun canAuthenticate(): Boolean

    /**
     * Completes when the user is recognised; fails with an [AppLockAuthException] otherwise.
     */
    fun authenticate(fragmentActivity: FragmentActivity): Completable
}
