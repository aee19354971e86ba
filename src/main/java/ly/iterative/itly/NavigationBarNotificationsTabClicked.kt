package ly.iterative.itly

/**
 * Navigation Bar Notifications Tab Clicked. Called when a user clicks the "Notifications" tab to open the Notifications page.
 */
class NavigationBarNotificationsTabClicked() : Event(
  name = "Navigation Bar Notifications Tab Clicked",
  properties = emptyMap<String, Any?>(),
  id = "2e8bdd5d-0410-59c7-9cd0-ce35e7613064",
  version = "1.0.0",
)
