package ly.iterative.itly

/**
 * Post Translated
 */
class PostTranslated(
  /**
   * The length of the post body.
   */
  bodyLength: Int,
  /**
   * The number of files attached to the post.
   */
  fileCount: Int,
  /**
   * Whether the post is a poll.
   */
  hasPoll: Boolean,
  /**
   * The number of images in the post.
   */
  imageCount: Int,
  /**
   * Whether the post is locked.
   */
  locked: Boolean,
  /**
   * The number of user mentions in the post.
   */
  mentionCount: Int,
  /**
   * Whether the post is pinned.
   */
  pinned: Boolean,
  /**
   * The language the post is translated into.
   */
  targetLanguage: String,
  /**
   * The length of the post title.
   */
  titleLength: Int,
  /**
   * The number of videos in the post.
   */
  videoCount: Int,
  /**
   * The ID of the post.
   */
  postId: Int? = null,
) : Event(
  name = "Post Translated",
  properties = mapOf(
    "Body Length" to bodyLength,
    "File Count" to fileCount,
    "Has Poll" to hasPoll,
    "Image Count" to imageCount,
    "Locked" to locked,
    "Mention Count" to mentionCount,
    "Pinned" to pinned,
    *(if (postId != null) arrayOf("Post ID" to postId) else arrayOf<Pair<String, Int>>()),
    "Target Language" to targetLanguage,
    "Title Length" to titleLength,
    "Video Count" to videoCount,
  ),
  id = "ef6a8e27-1a39-4fa2-8990-8bf1bf0f2cb2",
  version = "2.0.0",
)
