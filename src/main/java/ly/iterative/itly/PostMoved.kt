/*
 * Builds a "Post Moved" Event from the moved post's lengths, media counts and flags, with no
 * destination recorded in its properties.
 */
package ly.iterative.itly

/**
 * A null postId yields nine entries. A non-null one adds "Post ID" between "Pinned" and "Title
 * Length", so postId = 5 gives ten.
 */
class PostMoved(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
) : Event(
    "Post Moved",
    mapOf<String, Any>(
        "Body Length" to bodyLength,
        "File Count" to fileCount,
        "Has Poll" to hasPoll,
        "Image Count" to imageCount,
        "Locked" to locked,
        "Mention Count" to mentionCount,
        "Pinned" to pinned,
        *listOfNotNull(postId?.let { "Post ID" to it }).toTypedArray(),
        "Title Length" to titleLength,
        "Video Count" to videoCount,
    ),
    "dc10b0ef-ab51-47cf-9c60-ef9b41131cbd",
    "1.0.0",
) {
}
