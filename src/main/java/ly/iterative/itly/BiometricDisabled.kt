package ly.iterative.itly

/**
 * Biometric Disabled. Called when a user disables biometric authentication in the app settings.
 */
class BiometricDisabled(
  /**
   * Type of biometric (Face ID or Touch ID)
   */
  type: Type,
) : Event(
  name = "Biometric Disabled",
  properties = mapOf(
    "Type" to type.value,
  ),
  id = "e9b13fdb-dfba-54a7-bacc-86242defac17",
  version = "2.0.0",
) {

  enum class Type(val value: String) {
    FACE_ID("Face ID"),
    TOUCH_ID("Touch ID"),
    UNKNOWN("Unknown")
  }
}
