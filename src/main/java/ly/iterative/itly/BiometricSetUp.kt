package ly.iterative.itly

/**
 * Biometric Set Up. Called when a user sets up a biometric authentication after creating a pin code.
 */
class BiometricSetUp(
  /**
   * Type of biometric (Face ID or Touch ID)
   */
  type: Type,
) : Event(
  name = "Biometric Set Up",
  properties = mapOf(
    "Type" to type.value,
  ),
  id = "69cdad1e-8f1f-5d57-9c34-8c31dd46eeb4",
  version = "2.0.0",
) {

  enum class Type(val value: String) {
    FACE_ID("Face ID"),
    TOUCH_ID("Touch ID"),
    UNKNOWN("Unknown")
  }
}
