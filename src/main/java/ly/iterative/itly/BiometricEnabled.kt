package ly.iterative.itly

/**
 * Biometric Enabled. Called when a user enables biometric authentication in the app settings.
 */
class BiometricEnabled(
  /**
   * Type of biometric (Face ID or Touch ID)
   */
  type: Type,
) : Event(
  name = "Biometric Enabled",
  properties = mapOf(
    "Type" to type.value,
  ),
  id = "29f1ad5a-78f5-57d0-b106-5e87899c6241",
  version = "2.0.0",
) {

  enum class Type(val value: String) {
    FACE_ID("Face ID"),
    TOUCH_ID("Touch ID"),
    UNKNOWN("Unknown")
  }
}
