package ly.iterative.itly

/**
 * App Unlock with Pin Code Failed. Called when a user fails to unlock the app by providing a numerical pin code.
 */
class AppUnlockWithPinCodeFailed(
  /**
   * Attempt number
   */
  attempt: Double,
) : Event(
  name = "App Unlock with Pin Code Failed",
  properties = mapOf(
    "Attempt" to attempt,
  ),
  id = "faade300-b2b7-51c1-a049-fc3b3af25665",
  version = "1.0.0",
)
