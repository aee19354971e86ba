/*
 * Builds a "Post Edited" Event from an edited post's lengths, media counts and flags, along with a
 * fixed identifier and the string "1.0.0".
 */
package ly.iterative.itly

/**
 * The map keeps the listed order. The optional "Post ID" entry appears only for a non-null postId,
 * giving nine or ten entries.
 */
class PostEdited(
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
    "Post Edited",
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
    "349feddd-cf83-4bd5-addf-a1a7f8838a2c",
    "1.0.0",
) {
}
