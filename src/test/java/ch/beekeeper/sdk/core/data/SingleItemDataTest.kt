/*
 * Verifies the single-item data objects from PostController.getPost and
 * PostDraftController.getOrCreatePostDraft. They load asynchronously, start empty when nothing is
 * stored, and notify their change listeners as the Realm row is created, changed or deleted.
 * Listeners are attached before any write. Each wait compares against the notification count taken
 * just before its write, so an earlier notification cannot satisfy it.
 */
package ch.beekeeper.sdk.core.data

import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.ui.controllers.PostController
import ch.beekeeper.sdk.ui.controllers.PostDraftController
import ch.beekeeper.testing.awaitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/**
 * The single-item data the controllers hand to the screens follow the stored item.
 */
@RunWith(RobolectricTestRunner::class)
class SingleItemDataTest {

    private val app = RuntimeEnvironment.getApplication()
    private val posts = PostController(app)

    /**
     * Releases the shared controller after every test; the draft test destroys its own
     * PostDraftController itself.
     */
    @After
    fun destroy() = posts.destroy()

    @Test
    fun postDataShowsThePostOnceStoredAndFollowsItsChanges() {
        val post = posts.getPost(104)
        var notified = 0
        post.addChangeListener { notified++ }
        // Loaded but empty: post 104 has not been stored yet, so item stays null until the first
        // commit.
        awaitUntil { post.isLoaded() }
        assertNull(post.item)

        store(Post().apply { id = 104; streamId = 1; title = "first" })
        awaitUntil { notified > 0 && post.item?.title == "first" }

        val before = notified
        store(Post().apply { id = 104; streamId = 1; title = "second" })
        awaitUntil { notified > before && post.item?.title == "second" }
    }

    @Test
    fun draftDataFollowsTheEditorsChangesUntilDiscarded() {
        val drafts = PostDraftController(app, 1, 0)
        val draft = drafts.getOrCreatePostDraft()
        var notified = 0
        draft.addChangeListener { notified++ }

        assertTrue(drafts.updateDraft("Title", "Body", listOf("News")).blockingAwait(10, TimeUnit.SECONDS))
        awaitUntil { notified > 0 && draft.item?.title == "Title" }
        assertEquals("Body", draft.item!!.text)
        // Labels are stored as objects, so their string fields are compared.
        assertEquals(listOf("News"), draft.item!!.labels.map { it.string })

        val before = notified
        assertTrue(drafts.deleteDraft().blockingAwait(10, TimeUnit.SECONDS))
        awaitUntil { notified > before && draft.item == null }
        drafts.destroy()
    }

    /**
     * Writes a post with CreateOrUpdateTransaction, so the second call overwrites id 104 in place.
     * Fails the test if the commit does not complete within 10 s.
     */
    private fun store(post: Post) =
        assertTrue(posts.realmTransactionHandler.commit(CreateOrUpdateTransaction(post)).blockingAwait(10, TimeUnit.SECONDS))
}
