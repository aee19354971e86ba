package ly.iterative.itly

/**
 * Onboarding Restarted. Called when a user restarts the onboarding from the more tab.
 */
class OnboardingRestarted() : Event(
  name = "Onboarding Restarted",
  properties = emptyMap<String, Any?>(),
  id = "43b1ba3e-a964-5103-b074-4b12548c4ac6",
  version = "2.0.0",
)
