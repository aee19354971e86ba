/*
 * Exercises ReplaceTransaction, CompositeTransaction and MergeTransaction. Each is committed
 * through PostController's transaction handler, and the result is read back through the
 * controller's live post data. The post helper dates each post id minutes before now, so a higher
 * id means an older post. commit fails the test if a transaction does not complete within 10 s.
 */
package ch.beekeeper.sdk.core.database.transactions

import ch.beekeeper.sdk.core.database.Repository
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.core.utils.gson.GsonUtil
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.testing.awaitUntil
import io.realm.Realm
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The transactions as the app's controllers and realtime updates commit them, seen through the controllers' Realm
 * backed data.
 */
@RunWith(RobolectricTestRunner::class)
class TransactionsTest {

    private val controller = PostController(RuntimeEnvironment.getApplication())
    private val now = System.currentTimeMillis()

    private fun commit(transaction: Realm.Transaction) =
        assertTrue(controller.realmTransactionHandler.commit(transaction).blockingAwait(10, TimeUnit.SECONDS))

    /**
     * Example: post(101, 1) is created 101 minutes before now, post(102, 1) 102 minutes before.
     */
    private fun post(id: Int, streamId: Int, title: String = "p$id", status: String = Post.STATUS_PUBLISHED) = Post().apply {
        this.id = id
        this.streamId = streamId
        this.title = title
        this.status = status
        this.created = Date(now - id * 60_000L)
    }

    @After
    fun destroy() = controller.destroy()

    @Test
    fun firstPageReplacesOnlyThePublishedPostsOfTheStream() {
        // Stream 1 starts with published 101 and 102 and pending 900. Post 201 belongs to stream 2
        // and must be untouched by a replace scoped to stream 1.
        commit(CreateOrUpdateTransaction(listOf(post(101, 1), post(102, 1), post(900, 1, status = "pending"), post(201, 2))))
        val posts = controller.getPosts(1, "")
        var notified = 0
        posts.addChangeListener { notified++ }
        // The count of 3 includes the pending post 900, so the list is not limited to published
        // posts.
        awaitUntil { posts.isLoaded() && posts.count == 3 }
        val before = notified

        // the first page, stored as PostController's initial updater stores it
        val page = listOf(post(102, 1, title = "edited"), post(103, 1))
        // The query selects stream 1's posts, and the predicate limits replacement to published
        // ones. So 101 is dropped because the page lacks it, 102 is updated, 103 is added, and 900
        // survives because it is not published.
        commit(ReplaceTransaction(page, { Repository.getPosts(it, 1, "") }) { it.isPublished })

        awaitUntil { notified > before && posts.map { it.id }.toSet() == setOf(102, 103, 900) }
        // not published posts sort first
        assertEquals(listOf(900, 102, 103), posts.map { it.id })
        assertEquals("edited", posts[1].title)
        val otherStream = controller.getPost(201)
        // Post 201 must still be stored, showing the replace did not reach other streams.
        awaitUntil { otherStream.item != null }
    }

    @Test
    fun aFailingTransactionStoresNothingAndReportsTheError() {
        val failure = IllegalStateException("broken")
        // The failing second part makes commit emit an error instead of completing, and
        // blockingGet returns that throwable.
        val error = controller.realmTransactionHandler.commit(
            CompositeTransaction(CreateOrUpdateTransaction(post(101, 1)), Realm.Transaction { throw failure })
        ).blockingGet()
        assertEquals(failure, error)

        commit(CreateOrUpdateTransaction(post(102, 1)))
        val posts = controller.getPosts(1, "")
        awaitUntil { posts.isLoaded() && posts.count > 0 }
        // Only 102 is listed, so post 101 from the failed composite was not kept.
        assertEquals(listOf(102), posts.map { it.id })
    }

    @Test
    fun realtimeUpdateChangesOnlyTheFieldsItCarries() {
        commit(CreateOrUpdateTransaction(post(101, 1, title = "Title").apply { text = "old"; displayName = "Alice" }))

        // a realtime "update" of a post, parsed as RealTimeUpdateProcessor parses it
        val data = JSONObject().put("id", 101).put("text", "edited").put("display_name", "Alice A.")
        val model = GsonUtil.gson.fromJson(data.toString(), Post::class.java)
        // The JSON keys (id, text, display_name) name the fields to merge. Fields absent from the
        // update, such as title and streamId, keep their stored values even though the parsed
        // model holds defaults for them.
        commit(MergeTransaction(model, data.keys().asSequence().toList()))

        val stored = controller.getPost(101)
        awaitUntil { stored.item != null }
        assertEquals("edited", stored.item!!.text)
        assertEquals("Alice A.", stored.item!!.displayName)
        assertEquals("Title", stored.item!!.title)
        assertEquals(1, stored.item!!.streamId)
    }
}
