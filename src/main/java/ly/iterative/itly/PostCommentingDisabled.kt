/*
 * Builds a "Post Commenting Disabled" Event from a post's lengths, media counts and flags. The
 * values go into the map unchanged, with no checks on negative counts.
 */
package ly.iterative.itly

/**
 * postId is the only optional property. When it is null the key is omitted, not set to null, which
 * keeps every map value non-null as Map<String, Any> requires.
 */
class PostCommentingDisabled(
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
    "Post Commenting Disabled",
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
    "adda1087-6313-492e-9a76-310bb8cbe0f7",
    "2.0.0",
) {
}
