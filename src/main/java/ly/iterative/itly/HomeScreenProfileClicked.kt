package ly.iterative.itly

/**
 * Home Screen Profile Clicked. Called when a user clicks on their profile photo in the toolbar in the home screen.
 */
class HomeScreenProfileClicked() : Event(
  name = "Home Screen Profile Clicked",
  properties = emptyMap<String, Any?>(),
  id = "69c28015-2233-56c1-87f0-f8c35838fe37",
  version = "2.0.0",
)
