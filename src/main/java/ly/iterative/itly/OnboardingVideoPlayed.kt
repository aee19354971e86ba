package ly.iterative.itly

/**
 * Onboarding Video Played. Called when a user plays the onboarding video.
 */
class OnboardingVideoPlayed(
  /**
   * If the user pressed the "Skip" button while watching the video.
   */
  skippedVideo: Boolean,
  /**
   * The total video length of the onboarding video (in seconds)
   */
  videoLength: Double,
  /**
   * The video position where the video stopped (in seconds). Should be equal to video length if the user watched the video completely.
   */
  videoPosition: Double,
) : Event(
  name = "Onboarding Video Played",
  properties = mapOf(
    "Skipped Video" to skippedVideo,
    "Video Length" to videoLength,
    "Video Position" to videoPosition,
  ),
  id = "761f32df-d248-5299-8ab4-9c132abecea2",
  version = "3.0.0",
)
