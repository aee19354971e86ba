package ly.iterative.itly

/**
 * Navigation Bar More Tab Clicked. Called when a user clicks the "More" tab to open the More page or open the More dropdown on web.
 */
class NavigationBarMoreTabClicked() : Event(
  name = "Navigation Bar More Tab Clicked",
  properties = emptyMap<String, Any?>(),
  id = "cd700733-d408-5ffd-a973-ea183ae5eeaf",
  version = "1.0.0",
)
