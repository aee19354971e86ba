package ly.iterative.itly

/**
 * Comment Deleted. Called when a user deletes a comment, either their own, or by moderating.
 */
class CommentDeleted(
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
  name = "Comment Deleted",
  properties = mapOf(
    "Body Length" to bodyLength,
    "Mention Count" to mentionCount,
    "Post ID" to postId,
  ),
  id = "14b9ac69-a588-5628-bb1a-6ab43d1de448",
  version = "2.0.0",
)
