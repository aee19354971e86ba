package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.analytics.domains.trackPostCreated
import ch.beekeeper.sdk.core.analytics.domains.trackPostEdited
import ch.beekeeper.sdk.core.client.v2.dto.CreatePost
import ch.beekeeper.sdk.core.client.v2.dto.EditPost
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.DeleteIfExistsTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.PollOption
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.core.model.StreamRealmModel
import ch.beekeeper.sdk.core.utils.DateUtil
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.core.utils.extensions.oldestCreationDate
import io.reactivex.Completable
import retrofit2.Call

/**
 * Posts of a stream and the actions on a single post. Every answer of the server is written to
 * Realm, and the screens see it through the Realm-backed data.
 */
@Deprecated("Migrate to using view models")
class PostController(context: Context) : BaseController(context) {

    companion object {
        private const val POST_LIMIT = 20
    }

    fun getPost(postId: Int): SingleItemData<Post> = RealmResultsSingleItemData(
        persistedRealm.where(Post::class.java).equalTo(Post.FIELD_ID, postId).findAll()
    ).apply {
        updater = {
            call(client.posts.getPost(postId)).flatMapCompletable(::storePost)
        }
    }

    /**
     * The first page replaces the stored published posts of the stream (or of the label), so posts
     * deleted elsewhere disappear. Further pages are older posts and are only added.
     */
    fun getPosts(streamId: Int, filterLabel: String): ListData<Post> {
        val label = filterLabel.takeIf { it.isNotEmpty() }
        return RealmResultsData(Repository.getPosts(persistedRealm, streamId, filterLabel)).apply {
            initialUpdater = {
                call(client.posts.getPosts(streamId, label, POST_LIMIT))
                    .flatMap { posts ->
                        realmTransactionHandler.commit(
                            ReplaceTransaction(posts, { Repository.getPosts(it, streamId, filterLabel) }) { it.isPublished }
                        ).toSingle { ProcessedResult(hasNext = posts.size >= POST_LIMIT, hasPrev = false) }
                    }
            }
            nextUpdater = {
                // Sticky posts are listed first whatever their age, so they do not mark how far the
                // list has been read.
                val oldestPost = filter { it.isValid && it.isPublished && !it.isSticky }.minByOrNull { it.created }
                val before = DateUtil.formatDate(oldestPost?.created ?: oldestCreationDate)
                call(client.posts.getPosts(streamId, label, POST_LIMIT, before))
                    .flatMap { posts ->
                        realmTransactionHandler.commit(CreateOrUpdateTransaction(posts))
                            .toSingle { ProcessedResult(hasNext = posts.size >= POST_LIMIT) }
                    }
            }
        }
    }

    /**
     * The pending posts of the stream take the place of the stored ones that are not published.
     */
    fun loadPendingPosts(streamId: Int): Completable =
        call(client.posts.getPendingPosts(streamId))
            .flatMapCompletable { posts ->
                realmTransactionHandler.commit(
                    ReplaceTransaction(posts, { Repository.getPosts(it, streamId, "") }) { !it.isPublished }
                )
            }

    fun createPost(
        streamId: Int,
        title: String,
        text: String,
        labels: List<String>,
        media: List<Medium>,
        pollOptions: List<PollOption>?,
        uuid: String
    ): Completable = call(
        client.posts.createPost(streamId, CreatePost(title, text, labels, media, pollOptions, uuid))
    ).doOnSuccess { analytics.trackPostCreated(it) }.flatMapCompletable(::storePost)

    /**
     * The editor does not change the file attachments, so the stored ones are sent along and the
     * post keeps them.
     */
    fun editPost(
        postId: Int,
        title: String,
        text: String,
        labels: List<String>,
        media: List<Medium>
    ): Completable {
        val files = Repository.getPostById(persistedRealm, postId)?.files?.detachFromRealm().orEmpty()
        return call(client.posts.editPost(postId, EditPost(title, text, labels, media, files)))
            .doOnSuccess { analytics.trackPostEdited(it) }
            .flatMapCompletable(::storePost)
    }

    fun deletePost(postId: Int): Completable =
        callWithResponse(client.posts.deletePost(postId)).flatMapCompletable { removePost(postId) }

    fun adminDeletePost(postId: Int): Completable =
        callWithResponse(client.posts.adminDeletePost(postId)).flatMapCompletable { removePost(postId) }

    fun reportPost(postId: Int): Completable =
        callWithResponse(client.posts.reportPost(postId)).flatMapCompletable {
            realmTransactionHandler.commit { realm ->
                Repository.getPostById(realm, postId)?.isReportedByUser = true
            }
        }

    /**
     * The like shows at once; it is taken back when the request fails.
     */
    fun likePost(postId: Int, setLiked: Boolean): Completable = changeStateImmediatelyOrRevert(
        apiCall = if (setLiked) client.posts.like(postId) else client.posts.unlike(postId),
        handleResponse = ::storePost,
        getNewState = { state ->
            state?.let { (liked, count) ->
                if (liked == setLiked) state else setLiked to (count + if (setLiked) 1 else -1).coerceAtLeast(0)
            }
        },
        getOldState = {
            Repository.getPostById(persistedRealm, postId)?.let { it.isLikedByUser to it.likeCount }
        },
        setState = { state ->
            realmTransactionHandler.commit { realm ->
                Repository.getPostById(realm, postId)?.apply {
                    isLikedByUser = state!!.first
                    likeCount = state.second
                }
            }
        }
    )

    fun subscribePost(postId: Int, subscribe: Boolean): Completable =
        storeResult(if (subscribe) client.posts.subscribe(postId) else client.posts.unsubscribe(postId))

    fun favoritePost(postId: Int, favorite: Boolean): Completable =
        storeResult(if (favorite) client.posts.favorite(postId) else client.posts.unfavorite(postId))

    fun pinPost(postId: Int, pinned: Boolean): Completable =
        storeResult(if (pinned) client.posts.pin(postId) else client.posts.unpin(postId))

    fun lockPost(postId: Int, locked: Boolean): Completable =
        storeResult(if (locked) client.posts.lock(postId) else client.posts.unlock(postId))

    fun votePoll(postId: Int, optionId: Int): Completable =
        storeResult(client.posts.votePoll(postId, optionId))

    /**
     * The moved post is stored with its new stream, so it leaves the list of the old one.
     */
    fun movePost(postId: Int, streamId: Int): Completable =
        storeResult(client.posts.movePost(postId, streamId))

    /**
     * The destinations live in the temporary Realm, so they never mix with the user's streams.
     */
    fun getMoveDestinationsForPost(postId: Int): ListData<StreamRealmModel> {
        return RealmResultsData(Repository.getPostMoveDestinations(temporaryRealm)).apply {
            initialUpdater = {
                call(client.posts.getMoveDestinations(postId))
                    .flatMapCompletable { streams ->
                        realmTransactionHandler.commit(
                            RealmType.TEMPORARY,
                            ReplaceTransaction(streams, Repository::getPostMoveDestinations)
                        )
                    }
                    .toSingle { ProcessedResult(false) }
            }
        }
    }

    private fun storeResult(apiCall: Call<Post>): Completable = call(apiCall).flatMapCompletable(::storePost)

    private fun storePost(post: Post): Completable = realmTransactionHandler.commit(CreateOrUpdateTransaction(post))

    private fun removePost(postId: Int): Completable =
        realmTransactionHandler.commit(DeleteIfExistsTransaction(Post::class.java, Post.FIELD_ID, postId))
}
