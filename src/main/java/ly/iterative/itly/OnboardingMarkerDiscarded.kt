package ly.iterative.itly

/**
 * Onboarding Marker Discarded. Called when a user discards an onboarding marker.
 */
class OnboardingMarkerDiscarded(
  /**
   * The name of the marker that was discarded
   */
  onboardingMarker: String,
) : Event(
  name = "Onboarding Marker Discarded",
  properties = mapOf(
    "Onboarding Marker" to onboardingMarker,
  ),
  id = "ec9d29c7-aabd-54db-81ec-9feb32695434",
  version = "2.0.0",
)
