package ly.iterative.itly

/**
 * Stream Picker Opened. Called when a user opens the stream picker.
 */
class StreamPickerOpened() : Event(
  name = "Stream Picker Opened",
  properties = emptyMap<String, Any?>(),
  id = "54c9b3d2-85a4-57e1-bbdb-2b9d67614734",
  version = "2.0.0",
)
