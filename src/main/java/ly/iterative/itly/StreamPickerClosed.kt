package ly.iterative.itly

/**
 * Stream Picker Closed. Called when the user closes the stream picker without selecting a stream.
 */
class StreamPickerClosed() : Event(
  name = "Stream Picker Closed",
  properties = emptyMap<String, Any?>(),
  id = "8159bf89-be42-5094-9159-be03b38c7ca3",
  version = "2.0.0",
)
