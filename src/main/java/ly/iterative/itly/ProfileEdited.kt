package ly.iterative.itly

/**
 * Profile Edited. Called when a user saves changes to their profile.
 */
class ProfileEdited() : Event(
  name = "Profile Edited",
  properties = emptyMap<String, Any?>(),
  id = "bd8abadd-a8b2-53ef-96d9-34d79999b2db",
  version = "1.0.0",
)
