package ly.iterative.itly

/**
 * Onboarding Marker Skipped. Called when a user skips the onboarding tour.
 */
class OnboardingMarkerSkipped(
  /**
   * The name of the marker where the user skips the tour
   */
  onboardingMarker: String,
) : Event(
  name = "Onboarding Marker Skipped",
  properties = mapOf(
    "Onboarding Marker" to onboardingMarker,
  ),
  id = "4ba9886a-8e45-5605-8194-051ed21119d8",
  version = "2.0.0",
)
