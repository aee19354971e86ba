/*
 * Exposes ProfileService as RxJava Singles: the base class supplies the service and turns each
 * Call into a Single through call. The fetchProfiles overload that takes ids splits them into
 * chunks and sends one request per chunk. It then flattens the per-chunk lists into one.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.client.v2.APIManager
import ch.beekeeper.sdk.core.client.v2.BeekeeperClient
import ch.beekeeper.sdk.core.client.v2.dto.ProfileWrapper
import ch.beekeeper.sdk.core.client.v2.services.BaseServiceProvider
import ch.beekeeper.sdk.core.dagger.CoreScope
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.model.Suggestion

import io.reactivex.Single

import javax.inject.Inject

@CoreScope
class ProfileServiceProvider @Inject constructor(
    apiManager: APIManager,
    client: BeekeeperClient
) : BaseServiceProvider<ProfileService>(apiManager, client, ProfileService::class.java) {

    companion object {
        /**
         * Also sent as the limit of each chunk request, so a page can hold a profile for every id
         * in that chunk.
         */
        private const val PROFILES_CHUNK_LIMIT = 50
    }

    fun fetchProfiles(
        offset: Int = 0,
        limit: Int = 30,
        query: String? = null
    ): Single<List<Profile>> =
        call(service.getAll(offset, limit, query))

    fun fetchProfileByUsernameOrId(
        usernameOrId: String,
        includeTotals: Boolean
    ): Single<ProfileWrapper> =
        call(service.getByUsernameOrId(usernameOrId, includeTotals))

    fun fetchProfileSuggestions(
        query: String?
    ): Single<List<Suggestion>> =
        call(service.getProfileSuggestions(query))

    /**
     * Kotlin picks this overload over the paged one by its Set parameter type.
     */
    fun fetchProfiles(
        userIds: Set<String>
    ): Single<List<Profile>> =
        callInChunks(userIds, PROFILES_CHUNK_LIMIT) { userIdsChunk ->
            service.getProfilesByUserId(userIdsChunk.joinToString(","), PROFILES_CHUNK_LIMIT)
        }.map(List<List<Profile>>::flatten)
}
