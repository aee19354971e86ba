package ly.iterative.itly

/**
 * Home Screen Opened. Called when the Home Screen becomes visible to the user.
 */
class HomeScreenOpened() : Event(
  name = "Home Screen Opened",
  properties = emptyMap<String, Any?>(),
  id = "fd9fb7c6-e278-5d55-89ae-4b675463fb48",
  version = "2.0.0",
)
