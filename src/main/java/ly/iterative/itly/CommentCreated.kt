package ly.iterative.itly

/**
 * Comment Created. Called when a user creates a new comment.
 */
class CommentCreated(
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
  name = "Comment Created",
  properties = mapOf(
    "Body Length" to bodyLength,
    "Mention Count" to mentionCount,
    "Post ID" to postId,
  ),
  id = "42711ff3-972f-5af7-973a-c931d33a345b",
  version = "2.0.0",
)
