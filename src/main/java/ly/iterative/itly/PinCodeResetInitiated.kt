package ly.iterative.itly

/**
 * Pin Code Reset Initiated. Called when a user logs out in order to reset its pin code.
 */
class PinCodeResetInitiated() : Event(
  name = "Pin Code Reset Initiated",
  properties = emptyMap<String, Any?>(),
  id = "9a6b88f3-7c7f-5c35-a4cb-be5d278e9368",
  version = "1.0.0",
)
