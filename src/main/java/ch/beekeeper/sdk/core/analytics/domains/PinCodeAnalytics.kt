/*
 * Forwards PIN code and biometric unlock events to Itly. PIN events carry no properties except the
 * failed-unlock count, and every biometric event passes its own event class's Type.UNKNOWN, so no
 * biometric kind is reported.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ly.iterative.itly.AppUnlockWithBiometricFailed
import ly.iterative.itly.AppUnlockedWithBiometric
import ly.iterative.itly.BiometricDisabled
import ly.iterative.itly.BiometricEnabled
import ly.iterative.itly.BiometricNotSetUp
import ly.iterative.itly.BiometricSetUp
import ly.iterative.itly.BiometricUnlockCancelled
import ly.iterative.itly.Itly

// pin code

fun Analytics.trackPinCodeCreated() {
    Itly.pinCodeCreated()
}

fun Analytics.trackPinCodeChanged() {
    Itly.pinCodeChanged()
}

fun Analytics.trackPinCodeRepeatFailed() {
    Itly.pinCodeRepeatFailed()
}

fun Analytics.trackAppUnlockedWithPinCode() {
    Itly.appUnlockedWithPinCode()
}

fun Analytics.trackPinCodeResetInitiated() {
    Itly.pinCodeResetInitiated()
}

fun Analytics.trackAppUnlockWithPinCodeFailed(attempts: Int) {
    // The attempt count is widened to Double because the Itly event takes a Double, so 3 attempts
    // is sent as 3.0.
    Itly.appUnlockWithPinCodeFailed(attempts.toDouble())
}

// biometrics

fun Analytics.trackBiometricEnabled() {
    // Each biometric function uses the Type enum of its own event class, so the seven UNKNOWN
    // values are separate constants rather than one shared value.
    Itly.biometricEnabled(BiometricEnabled.Type.UNKNOWN)
}

fun Analytics.trackBiometricDisabled() {
    Itly.biometricDisabled(BiometricDisabled.Type.UNKNOWN)
}

fun Analytics.trackAppUnlockedWithBiometric() {
    Itly.appUnlockedWithBiometric(AppUnlockedWithBiometric.Type.UNKNOWN)
}

fun Analytics.trackAppUnlockWithBiometricFailed() {
    Itly.appUnlockWithBiometricFailed(AppUnlockWithBiometricFailed.Type.UNKNOWN)
}

fun Analytics.trackBiometricUnlockCancelled() {
    Itly.biometricUnlockCancelled(BiometricUnlockCancelled.Type.UNKNOWN)
}

fun Analytics.trackBiometricNotSetUp() {
    Itly.biometricNotSetUp(BiometricNotSetUp.Type.UNKNOWN)
}

fun Analytics.trackBiometricSetUp() {
    Itly.biometricSetUp(BiometricSetUp.Type.UNKNOWN)
}
