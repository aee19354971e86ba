/*
 * Checks that getOrFetchSimpleProfiles fetches the profiles missing locally and stores one row per
 * requested id. Ids the server does not know are marked deleted, so getSimpleProfiles afterwards
 * returns both. u-bob resolves to Bob Brown, while u-nobody is unknown.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.utils.extensions.provideCoreComponent
import ch.beekeeper.testing.awaitUntil
import ch.beekeeper.testing.signIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProfileRepositoryTest {

    @Test
    fun missingProfilesAreFetchedAndStoredAndUnknownUsersStoredAsDeleted() {
        signIn("alice")
        val repository = provideCoreComponent(RuntimeEnvironment.getApplication()).profileRepository()
        val userIds = setOf("u-bob", "u-nobody")

        var done = false
        // Only completion is awaited; emitted values are ignored, and an error fails the test.
        repository.getOrFetchSimpleProfiles(userIds).subscribe({}, { throw AssertionError(it) }, { done = true })
        awaitUntil { done }

        var stored: List<SimpleProfileRealmModel>? = null
        repository.getSimpleProfiles(userIds).subscribe({ stored = it }, { throw AssertionError(it) })
        awaitUntil { stored != null }
        // Keyed by user id so each check reaches one row regardless of list order.
        val byId = stored!!.associateBy { it.userId }
        assertEquals(setOf("u-bob", "u-nobody"), byId.keys)
        assertEquals(false, byId.getValue("u-bob").isDeleted)
        assertEquals("Bob Brown", byId.getValue("u-bob").displayName)
        assertEquals(true, byId.getValue("u-nobody").isDeleted)
    }
}
