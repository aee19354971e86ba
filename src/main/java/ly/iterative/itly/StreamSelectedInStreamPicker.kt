package ly.iterative.itly

/**
 * Stream Selected in Stream Picker. Called when the user selects a stream in the stream picker.
 */
class StreamSelectedInStreamPicker() : Event(
  name = "Stream Selected in Stream Picker",
  properties = emptyMap<String, Any?>(),
  id = "62ef2712-204b-52e2-bde9-29c295134f0a",
  version = "2.0.0",
)
