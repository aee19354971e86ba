package ly.iterative.itly

/**
 * Navigation Bar Streams Tab Clicked. Called when a user clicks the "Streams" tab to open the Streams page.
 */
class NavigationBarStreamsTabClicked() : Event(
  name = "Navigation Bar Streams Tab Clicked",
  properties = emptyMap<String, Any?>(),
  id = "5e2a1030-12f6-597e-b6d3-7712b0950b7a",
  version = "1.0.0",
)
