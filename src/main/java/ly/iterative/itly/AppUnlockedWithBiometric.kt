package ly.iterative.itly

/**
 * App Unlocked with Biometric. Called when a user successfully unlocks the app with Face ID (Facial recognition) or Touch ID (Facial recognition).
 */
class AppUnlockedWithBiometric(
  /**
   * Type of biometric (Face ID or Touch ID)
   */
  type: Type,
) : Event(
  name = "App Unlocked with Biometric",
  properties = mapOf(
    "Type" to type.value,
  ),
  id = "ec3a742a-4d47-5180-b8bd-a1b950ceb158",
  version = "2.0.0",
) {

  enum class Type(val value: String) {
    FACE_ID("Face ID"),
    TOUCH_ID("Touch ID"),
    UNKNOWN("Unknown")
  }
}
