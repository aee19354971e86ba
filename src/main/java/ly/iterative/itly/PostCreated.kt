/*
 * Builds a "Post Created" Event from a post's lengths, media counts and flags. Unlike the other
 * post events shown here, it also carries a "Scheduled" flag.
 */
package ly.iterative.itly

/**
 * Ten entries always appear. A non-null postId adds an eleventh, "Post ID", ahead of "Scheduled".
 * A null postId leaves the key out instead of storing null.
 */
class PostCreated(
    bodyLength: Int,
    fileCount: Int,
    hasPoll: Boolean,
    imageCount: Int,
    locked: Boolean,
    mentionCount: Int,
    pinned: Boolean,
    scheduled: Boolean,
    titleLength: Int,
    videoCount: Int,
    postId: Int? = null,
) : Event(
    "Post Created",
    mapOf<String, Any>(
        "Body Length" to bodyLength,
        "File Count" to fileCount,
        "Has Poll" to hasPoll,
        "Image Count" to imageCount,
        "Locked" to locked,
        "Mention Count" to mentionCount,
        "Pinned" to pinned,
        *listOfNotNull(postId?.let { "Post ID" to it }).toTypedArray(),
        "Scheduled" to scheduled,
        "Title Length" to titleLength,
        "Video Count" to videoCount,
    ),
    "4caa8541-86a8-4e81-9a59-cb1678f51477",
    "2.0.0",
) {
}
