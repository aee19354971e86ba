package ly.iterative.itly

/**
 * User Logged Out. Called when the user logs out or is logged out automatically.
 */
class UserLoggedOut(
  /**
   * Whether the user was forced out of the app (e.g. because their session expired or an admin suspended their account), or if they logged out intentionally.
   */
  forced: Boolean,
) : Event(
  name = "User Logged Out",
  properties = mapOf(
    "Forced" to forced,
  ),
  id = "f9d8b582-fdb7-5483-812d-300ce2b45cc0",
  version = "2.0.0",
)
