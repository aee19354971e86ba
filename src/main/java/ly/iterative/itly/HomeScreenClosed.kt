package ly.iterative.itly

/**
 * Home Screen Closed. Called when a user navigates away from the home screen.
 */
class HomeScreenClosed() : Event(
  name = "Home Screen Closed",
  properties = emptyMap<String, Any?>(),
  id = "d7b975d4-befe-50e5-8d96-a1eaadb0a049",
  version = "2.0.0",
)
