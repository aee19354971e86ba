package ly.iterative.itly

/**
 * Comment Translated. Called when a user clicks the "Show Translation" button on a comment.
 */
class CommentTranslated(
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
  /**
   * The language that the user is translating the comment into
   */
  targetLanguage: String,
) : Event(
  name = "Comment Translated",
  properties = mapOf(
    "Body Length" to bodyLength,
    "Mention Count" to mentionCount,
    "Post ID" to postId,
    "Target Language" to targetLanguage,
  ),
  id = "470e2df8-63e1-5dd7-a334-28348964eceb",
  version = "2.0.0",
)
