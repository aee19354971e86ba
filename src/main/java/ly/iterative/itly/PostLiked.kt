/*
 * Builds a "Post Liked" Event carrying the liked post's lengths, media counts and flags. It is
 * forwarded with two fixed strings to the Event base class.
 */
package ly.iterative.itly

/**
 * postId defaults to null, and callers that omit it produce a map without a "Post ID" key. The
 * other nine properties are always included.
 */
class PostLiked(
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
    "Post Liked",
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
    "c6a07dde-9813-43fe-9994-773e45bba6d2",
    "2.0.0",
) {
}
