package ly.iterative.itly

/**
 * Onboarding Video Skipped. Called when a user skips the onboarding video.
 */
class OnboardingVideoSkipped() : Event(
  name = "Onboarding Video Skipped",
  properties = emptyMap<String, Any?>(),
  id = "8793ca19-01b1-53f2-89e5-1b72bb0d6e02",
  version = "2.0.0",
)
