package ly.iterative.itly

/**
 * Onboarding Marker Opened. Called when an onboarding marker is shown to the user.
 */
class OnboardingMarkerOpened(
  /**
   * The name of the marker that was opened
   */
  onboardingMarker: String,
) : Event(
  name = "Onboarding Marker Opened",
  properties = mapOf(
    "Onboarding Marker" to onboardingMarker,
  ),
  id = "a16efbba-eebc-56ab-94c0-354a5f216d5a",
  version = "2.0.0",
)
