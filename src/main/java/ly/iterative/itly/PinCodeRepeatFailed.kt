package ly.iterative.itly

/**
 * Pin Code Repeat Failed. Called when a user fails to correctly repeat a pin code.
 */
class PinCodeRepeatFailed() : Event(
  name = "Pin Code Repeat Failed",
  properties = emptyMap<String, Any?>(),
  id = "7143008a-cc8c-5c94-bf20-d2795d5f5c84",
  version = "1.0.0",
)
