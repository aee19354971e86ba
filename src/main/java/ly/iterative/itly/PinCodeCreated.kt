package ly.iterative.itly

/**
 * Pin Code Created. Called when a user sets up a new pin code (different from pin code change event).
 */
class PinCodeCreated() : Event(
  name = "Pin Code Created",
  properties = emptyMap<String, Any?>(),
  id = "b88e53d3-5051-51ee-b324-7f853c11b447",
  version = "1.0.0",
)
