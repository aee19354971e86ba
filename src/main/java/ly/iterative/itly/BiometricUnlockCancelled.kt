package ly.iterative.itly

/**
 * Biometric Unlock Cancelled. Called when a user cancels biometric unlock and chooses to  unlock with pin code.
 */
class BiometricUnlockCancelled(
  /**
   * Type of biometric (Face ID or Touch ID)
   */
  type: Type,
) : Event(
  name = "Biometric Unlock Cancelled",
  properties = mapOf(
    "Type" to type.value,
  ),
  id = "32efa67a-3ec7-51f6-adc0-6b2cc1595d1a",
  version = "2.0.0",
) {

  enum class Type(val value: String) {
    FACE_ID("Face ID"),
    TOUCH_ID("Touch ID"),
    UNKNOWN("Unknown")
  }
}
