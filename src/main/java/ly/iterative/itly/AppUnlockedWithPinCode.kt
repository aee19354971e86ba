package ly.iterative.itly

/**
 * App Unlocked with Pin Code. Called when a user successfully unlocks the app by providing a numerical pin code.
 */
class AppUnlockedWithPinCode() : Event(
  name = "App Unlocked with Pin Code",
  properties = emptyMap<String, Any?>(),
  id = "b035330d-befe-5c2b-a4a7-b099f0c1e991",
  version = "1.0.0",
)
