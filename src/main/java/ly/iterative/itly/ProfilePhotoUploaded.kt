package ly.iterative.itly

/**
 * Profile Photo Uploaded. Called when a user uploads a photo to their profile.
 */
class ProfilePhotoUploaded() : Event(
  name = "Profile Photo Uploaded",
  properties = emptyMap<String, Any?>(),
  id = "e5dd8624-c3c3-5dea-866c-aa78bb07a7ca",
  version = "2.0.0",
)
