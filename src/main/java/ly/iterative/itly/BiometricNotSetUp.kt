package ly.iterative.itly

/**
 * Biometric Not Set Up. Called when a user does sets up a biometric authentication after creating a pin code.
 */
class BiometricNotSetUp(
  /**
   * Type of biometric (Face ID or Touch ID)
   */
  type: Type,
) : Event(
  name = "Biometric Not Set Up",
  properties = mapOf(
    "Type" to type.value,
  ),
  id = "7a80f44e-7ba1-5ff3-9850-14848e2cc9a5",
  version = "2.0.0",
) {

  enum class Type(val value: String) {
    FACE_ID("Face ID"),
    TOUCH_ID("Touch ID"),
    UNKNOWN("Unknown")
  }
}
