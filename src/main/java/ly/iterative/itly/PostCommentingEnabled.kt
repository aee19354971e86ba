/*
 * Builds a "Post Commenting Enabled" Event from the same post properties used by the disabled
 * variant. It differs only in its name and its fixed identifier string.
 */
package ly.iterative.itly

/**
 * When postId is null the map has nine entries. A value such as 3 adds "Post ID" to 3, placed
 * after "Pinned" in the map's insertion order.
 */
class PostCommentingEnabled(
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
    "Post Commenting Enabled",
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
    "f883bcbb-7c68-4d53-ac6a-29e2beb3a6b1",
    "2.0.0",
) {
}
