/*
 * Loads a post's comments into a Realm-backed list and performs create, edit, delete, report and
 * like requests on single comments, writing each server result through realmTransactionHandler.
 * Requests go through the call helpers of BaseController. Creating and deleting also adjust the
 * stored post's commentCount in the same transaction as the comment.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.analytics.domains.trackCommentCreated
import ch.beekeeper.sdk.core.analytics.domains.trackCommentEdited
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.model.Comment
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.core.utils.extensions.oldestCreationDate
import io.reactivex.Completable

/**
 * Comments of a post and the actions on a single comment. The comment count of the stored post
 * follows the comments written and deleted here.
 */
@Deprecated("Migrate to using view models")
class CommentController(context: Context) : BaseController(context) {

    companion object {
        /**
         * Page size; a page this full means older comments may exist, which sets hasPrev.
         */
        private const val COMMENT_LIMIT = 30
    }

    fun getComment(commentId: Int): Comment? = Repository.getCommentById(persistedRealm, commentId)

    /**
     * The first page holds the newest comments and replaces the stored ones of the post. Older
     * comments are listed above, so they are the previous pages, and are only added.
     */
    fun getComments(postId: Int): ListData<Comment> {
        // The list reads the local query at once; the updaters only fetch and store, and the list
        // follows the stored comments.
        return RealmResultsData(Repository.getComments(persistedRealm, postId)).apply {
            // ReplaceTransaction swaps the stored comments of the post for this page, so stored
            // comments missing from it go away; hasNext is false because the first page already
            // holds the newest. E.g. 30 fetched gives hasPrev true, 12 gives false.
            initialUpdater = {
                call(client.comments.getComments(postId, COMMENT_LIMIT))
                    .flatMap { comments ->
                        realmTransactionHandler.commit(
                            ReplaceTransaction(comments) { Repository.getComments(it, postId) }
                        ).toSingle { ProcessedResult(hasNext = false, hasPrev = comments.size >= COMMENT_LIMIT) }
                    }
            }
            // Fetches comments older than the oldest stored one, formatted by DateUtil; they are
            // added or updated and replace nothing.
            prevUpdater = {
                val before = DateUtil.formatDate(oldestCreationDate)
                call(client.comments.getComments(postId, COMMENT_LIMIT, before))
                    .flatMap { comments ->
                        realmTransactionHandler.commit(CreateOrUpdateTransaction(comments))
                            .toSingle { ProcessedResult(hasPrev = comments.size >= COMMENT_LIMIT) }
                    }
            }
        }
    }

    fun createComment(postId: Int, text: String): Completable =
        call(client.comments.createComment(postId, Comment().apply { this.text = text }))
            .doOnSuccess { analytics.trackCommentCreated(it) }
            .flatMapCompletable { comment ->
                realmTransactionHandler.commit { realm ->
                    CreateOrUpdateTransaction(comment).execute(realm)
                    // A post not stored locally is skipped, and only the comment is stored.
                    Repository.getPostById(realm, postId)?.let { it.commentCount++ }
                }
            }

    fun editComment(commentId: Int, text: String): Completable =
        call(client.comments.editComment(commentId, Comment().apply { this.text = text }))
            .doOnSuccess { analytics.trackCommentEdited(it) }
            .flatMapCompletable { comment ->
                realmTransactionHandler.commit(CreateOrUpdateTransaction(comment))
            }

    /**
     * The local comment is removed only after the server request succeeds.
     */
    fun deleteComment(commentId: Int): Completable =
        callWithResponse(client.comments.deleteComment(commentId)).flatMapCompletable { removeComment(commentId) }

    /**
     * Deletes another user's comment as a moderator.
     */
    fun adminDeleteComment(commentId: Int): Completable =
        callWithResponse(client.comments.adminDeleteComment(commentId)).flatMapCompletable { removeComment(commentId) }

    fun reportComment(commentId: Int): Completable =
        callWithResponse(client.comments.reportComment(commentId)).flatMapCompletable {
            // Only marks the local copy; the comment stays stored.
            realmTransactionHandler.commit { realm ->
                Repository.getCommentById(realm, commentId)?.isReportedByUser = true
            }
        }

    /**
     * The like shows at once; it is taken back when the request fails.
     */
    fun likeComment(commentId: Int, setLiked: Boolean): Completable = changeStateImmediatelyOrRevert(
        apiCall = if (setLiked) client.comments.like(commentId) else client.comments.unlike(commentId),
        handleResponse = { comment -> realmTransactionHandler.commit(CreateOrUpdateTransaction(comment)) },
        getNewState = { state ->
            state?.let { (liked, count) ->
                if (liked == setLiked) state else setLiked to (count + if (setLiked) 1 else -1).coerceAtLeast(0)
            }
        },
        getOldState = {
            Repository.getCommentById(persistedRealm, commentId)?.let { it.isLikedByUser to it.likeCount }
        },
        setState = { state ->
            realmTransactionHandler.commit { realm ->
                Repository.getCommentById(realm, commentId)?.apply {
                    // The pair is (isLikedByUser, likeCount); getNewState moves the count only
                    // when the like actually changes, e.g. not liked with 4 likes and setLiked
                    // true gives true and 5, while an unlike at 0 likes stays at 0.
                    isLikedByUser = state!!.first
                    likeCount = state.second
                }
            }
        }
    )

    /**
     * The parent post's count drops by one and never below 0; a comment not stored locally changes
     * nothing.
     */
    private fun removeComment(commentId: Int): Completable = realmTransactionHandler.commit { realm ->
        Repository.getCommentById(realm, commentId)?.let { comment ->
            Repository.getPostById(realm, comment.postId)?.let { it.commentCount = (it.commentCount - 1).coerceAtLeast(0) }
            // Deleted last, because the comment's postId is read above and a Realm object can no
            // longer be read once deleted.
            comment.deleteFromRealm()
        }
    }
}
