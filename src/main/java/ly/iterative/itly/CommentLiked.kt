package ly.iterative.itly

/**
 * Comment Liked. Called when a user likes a comment.
 */
class CommentLiked(
  /**
   * The number of characters in the comment's text
   */
  bodyLength: Int,
  /**
   * The number of mentions in the comment
   */
  mentionCount: Int,
  /**
   * The ID of the comment's post
   */
  postId: Int,
) : Event(
  name = "Comment Liked",
  properties = mapOf(
    "Body Length" to bodyLength,
    "Mention Count" to mentionCount,
    "Post ID" to postId,
  ),
  id = "02e14383-7eb0-55c3-971a-99be5d508657",
  version = "2.0.0",
)
