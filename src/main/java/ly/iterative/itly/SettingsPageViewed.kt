package ly.iterative.itly

/**
 * Settings Page Viewed. Called when a user views a settings page.
 */
class SettingsPageViewed(
  /**
   * Which page was viewed
   */
  settingsPage: SettingsPage,
) : Event(
  name = "Settings Page Viewed",
  properties = mapOf(
    "Settings Page" to settingsPage.value,
  ),
  id = "21b5e2e3-6ce9-5cc5-9a12-2fdb8d9545eb",
  version = "1.0.0",
) {

  enum class SettingsPage(val value: String) {
    OVERVIEW("Overview"),
    NOTIFICATIONS("Notifications"),
    PROFILE("Profile"),
    ACCOUNT("Account"),
    GENERAL("General")
  }
}
