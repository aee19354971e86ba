package ly.iterative.itly

/**
 * App Unlock with Biometric Failed. Called when a user failed to unlock the app with biometric authentication.
 */
class AppUnlockWithBiometricFailed(
  /**
   * Type of biometric (Face ID or Touch ID)
   */
  type: Type,
) : Event(
  name = "App Unlock with Biometric Failed",
  properties = mapOf(
    "Type" to type.value,
  ),
  id = "d8eb7217-9518-52e8-b55d-2cfaf6e388fe",
  version = "2.0.0",
) {

  enum class Type(val value: String) {
    FACE_ID("Face ID"),
    TOUCH_ID("Touch ID"),
    UNKNOWN("Unknown")
  }
}
