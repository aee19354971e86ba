package ly.iterative.itly

/**
 * Comment Edited. Called when a user saves changes to one of their comments.
 */
class CommentEdited(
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
  name = "Comment Edited",
  properties = mapOf(
    "Body Length" to bodyLength,
    "Mention Count" to mentionCount,
    "Post ID" to postId,
  ),
  id = "755fc3bd-3795-58c4-aa3f-46105461d856",
  version = "2.0.0",
)
