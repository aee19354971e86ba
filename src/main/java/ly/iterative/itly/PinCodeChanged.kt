package ly.iterative.itly

/**
 * Pin Code Changed. Called when a user changes its pin code successfully.
 */
class PinCodeChanged() : Event(
  name = "Pin Code Changed",
  properties = emptyMap<String, Any?>(),
  id = "7e5d4af3-fd1a-553f-9ad1-8dbf9702128b",
  version = "1.0.0",
)
