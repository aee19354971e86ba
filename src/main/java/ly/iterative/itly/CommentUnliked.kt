package ly.iterative.itly

/**
 * Comment Unliked. Called when a user unlikes a comment.
 */
class CommentUnliked(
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
  name = "Comment Unliked",
  properties = mapOf(
    "Body Length" to bodyLength,
    "Mention Count" to mentionCount,
    "Post ID" to postId,
  ),
  id = "ee3625ef-098a-5458-a99d-7159d9408454",
  version = "2.0.0",
)
