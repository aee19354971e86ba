package ly.iterative.itly

/**
 * Home Screen Search Icon Clicked. Called when a user clicks on the search icon from the toolbar in the home screen.
 */
class HomeScreenSearchIconClicked() : Event(
  name = "Home Screen Search Icon Clicked",
  properties = emptyMap<String, Any?>(),
  id = "1952e22f-a140-5e84-ad3f-9472189dba04",
  version = "2.0.0",
)
