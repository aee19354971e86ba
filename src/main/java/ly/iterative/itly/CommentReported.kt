package ly.iterative.itly

/**
 * Comment Reported. Called when a user reports another user's comment.
 */
class CommentReported(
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
  name = "Comment Reported",
  properties = mapOf(
    "Body Length" to bodyLength,
    "Mention Count" to mentionCount,
    "Post ID" to postId,
  ),
  id = "90c0854b-bd33-552a-8602-1c1524669e48",
  version = "2.0.0",
)
