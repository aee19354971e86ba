/*
 * Turns a Post or Comment into the property values of a matching Itly tracking call, with one
 * Analytics extension function per stream event. Each post function derives title and text
 * lengths, counting a missing value as zero, and passes them in a fixed positional order. The
 * other values sent are the file, photo, video and mention counts, the poll, lock and sticky
 * flags, and the post id. Comment functions send text length, mention count and the parent post
 * id. No state is kept, and every function forwards its event as soon as it is called.
 */
package ch.beekeeper.sdk.core.analytics.domains

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.model.Comment
import ch.beekeeper.sdk.core.model.Post
import ly.iterative.itly.Itly

/**
 * Reports a new post. Unlike the other post events, it passes a constant false between isSticky
 * and titleLength, so its argument list has one more slot than trackPostEdited and the two cannot
 * be copied into each other unchanged.
 */
fun Analytics.trackPostCreated(post: Post) {
    // Lengths come from String.length, which counts UTF-16 units: a title of "Hi" gives 2, a null
    // title gives 0, and a single emoji counts as 2.
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    // Arguments are positional, and several neighbours share a type (the file, photo, mention and
    // video sizes are all Int). A swapped pair still compiles but reports the wrong property, so
    // keep this order in step with the Itly method's parameter list.
    Itly.postCreated(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        false,
        titleLength,
        post.videos.size,
        post.id,
    )
}

/**
 * Sends the same ten values as the other post events, and only the Itly method differs. Any change
 * to which Post fields are reported has to be repeated in each post function.
 */
fun Analytics.trackPostEdited(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postEdited(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

fun Analytics.trackPostMoved(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postMoved(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

/**
 * No like count or like state is read from the post; the event carries only the shared content
 * properties and the id.
 */
fun Analytics.trackPostLiked(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postLiked(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

fun Analytics.trackPostUnliked(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postUnliked(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

/**
 * Only the passed Post object is read, so this call does not depend on the post still existing
 * anywhere else.
 */
fun Analytics.trackPostDeleted(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postDeleted(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

fun Analytics.trackPostAddedToFavorites(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postAddedToFavorites(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

fun Analytics.trackPostRemoveFromFavorites(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postRemovedFromFavorites(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

/**
 * Pairs with trackPostCommentingDisabled. Both send identical properties, so only the Itly method
 * chosen tells the two events apart.
 */
fun Analytics.trackPostCommentingEnabled(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postCommentingEnabled(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

fun Analytics.trackPostCommentingDisabled(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postCommentingDisabled(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

/**
 * Comment events send three values: text length (0 when text is null), mention count and postId.
 * No comment id is sent, so the event is tied to its post, not to the comment itself.
 */
fun Analytics.trackCommentCreated(comment: Comment) {
    Itly.commentCreated(
        comment.text?.length ?: 0,
        comment.mentionDetails.size,
        comment.postId,
    )
}

fun Analytics.trackCommentDeleted(comment: Comment) {
    Itly.commentDeleted(
        comment.text?.length ?: 0,
        comment.mentionDetails.size,
        comment.postId,
    )
}

fun Analytics.trackCommentEdited(comment: Comment) {
    Itly.commentEdited(
        comment.text?.length ?: 0,
        comment.mentionDetails.size,
        comment.postId,
    )
}

fun Analytics.trackCommentLiked(comment: Comment) {
    Itly.commentLiked(
        comment.text?.length ?: 0,
        comment.mentionDetails.size,
        comment.postId,
    )
}

fun Analytics.trackCommentUnliked(comment: Comment) {
    Itly.commentUnliked(
        comment.text?.length ?: 0,
        comment.mentionDetails.size,
        comment.postId,
    )
}

fun Analytics.trackCommentReported(comment: Comment) {
    Itly.commentReported(
        comment.text?.length ?: 0,
        comment.mentionDetails.size,
        comment.postId,
    )
}

/**
 * targetLanguage is forwarded unchanged as the fourth argument, after postId.
 */
fun Analytics.trackCommentTranslated(comment: Comment, targetLanguage: String) {
    Itly.commentTranslated(
        comment.text?.length ?: 0,
        comment.mentionDetails.size,
        comment.postId,
        targetLanguage,
    )
}

fun Analytics.trackPostPinned(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postPinned(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

fun Analytics.trackPostUnpinned(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postUnpinned(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

/**
 * Reporting a post sends the same content properties as every other post event; no reason or
 * reporter is included.
 */
fun Analytics.trackPostReported(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postReported(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

/**
 * Subscribe and unsubscribe send identical properties; the Itly method alone distinguishes them.
 */
fun Analytics.trackPostSubscribed(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postSubscribed(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

fun Analytics.trackPostUnsubscribed(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postUnsubscribed(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

fun Analytics.trackPostURLCopied(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postUrlCopied(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

/**
 * Only hasPoll is sent. No poll option or vote value is read from the post, so the event records
 * that a vote happened, not what was chosen.
 */
fun Analytics.trackPostVotedOnPoll(post: Post) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    Itly.postVotedOnPoll(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        titleLength,
        post.videos.size,
        post.id,
    )
}

/**
 * Sends the same properties as the other post events, plus the language the post was translated
 * into.
 */
fun Analytics.trackPostTranslated(post: Post, targetLanguage: String) {
    val titleLength = post.title?.length ?: 0
    val textLength = post.text?.length ?: 0
    // targetLanguage sits in the middle, between isSticky and titleLength, not at the end as in
    // trackCommentTranslated. Its neighbours have other types, but the order must still match the
    // Itly method.
    Itly.postTranslated(
        textLength,
        post.files.size,
        post.hasPoll,
        post.photos.size,
        post.isLocked,
        post.mentionDetails.size,
        post.isSticky,
        targetLanguage,
        titleLength,
        post.videos.size,
        post.id,
    )
}
