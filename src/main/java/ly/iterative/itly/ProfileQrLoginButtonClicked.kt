package ly.iterative.itly

/**
 * Profile QR Login Button Clicked. Called when an admin clicks the QR Login button on a user's profile to allow them to log in via QR code.
 */
class ProfileQrLoginButtonClicked(
  /**
   * Which user the QR code is generated for ("self" or "other")
   */
  user: User,
) : Event(
  name = "Profile QR Login Button Clicked",
  properties = mapOf(
    "User" to user.value,
  ),
  id = "f78a699f-4e9a-55a7-a584-16c6078c45e9",
  version = "1.0.0",
) {

  enum class User(val value: String) {
    SELF("self"),
    OTHER("other")
  }
}
