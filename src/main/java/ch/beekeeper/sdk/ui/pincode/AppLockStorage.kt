package ch.beekeeper.sdk.ui.pincode

/**
 * Where the app lock keeps its state: the pin code hash and salt, the invalid-try count and the
 * biometric opt-in.
 */
interface AppLockStorage {

    fun isFeatureFlagEnabled(): Boolean

    fun savePinCodeHash(pinCodeHash: String?, salt: String?)

    val pinCodeHash: String?

    val salt: String?

    var numberOfInvalidPinCodeTries: Int

    val monotonicTime: Long

    fun setBiometricAuthState(enabled: Boolean)

    val isBiometricsAuthEnabled: Boolean
}
