/*
 * Checks that fetching streams for alice stores the tenant's streams. The controller's two live
 * lists then show all three streams, and the writable ones without Announcements.
 */
package ch.beekeeper.sdk.core.domains.streams

import ch.beekeeper.sdk.ui.controllers.StreamController
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StreamRepositoryTest {

    @Test
    fun streamsOfTheTenantAreFetchedWithTheUsersTokenAndStored() {
        signIn("alice")
        val controller = StreamController(RuntimeEnvironment.getApplication())

        var fetched = false
        controller.streamRepository.fetchStreams().subscribe({ fetched = true }, { throw AssertionError(it) })
        awaitUntil { fetched }

        // The screens' lists load their stored query asynchronously.
        val streams = controller.streams
        val writableStreams = controller.writableStreams
        // Both lists must have finished loading before their contents are compared.
        awaitUntil { streams.isLoaded() && writableStreams.isLoaded() }
        assertEquals(listOf("General", "Warehouse", "Announcements"), streams.map { it.name })
        assertEquals(listOf("General", "Warehouse"), writableStreams.map { it.name })
    }
}
