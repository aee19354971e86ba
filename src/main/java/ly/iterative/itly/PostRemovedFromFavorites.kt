package ly.iterative.itly

/**
 * Post Removed from Favorites
 */
class PostRemovedFromFavorites(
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
  name = "Post Removed from Favorites",
  properties = mapOf(
    "Body Length" to bodyLength,
    "File Count" to fileCount,
    "Has Poll" to hasPoll,
    "Image Count" to imageCount,
    "Locked" to locked,
    "Mention Count" to mentionCount,
    "Pinned" to pinned,
    *(if (postId != null) arrayOf("Post ID" to postId) else arrayOf<Pair<String, Int>>()),
    "Title Length" to titleLength,
    "Video Count" to videoCount,
  ),
  id = "cae8ee97-b56d-494e-bb43-a3061a71acc5",
  version = "1.0.0",
)
