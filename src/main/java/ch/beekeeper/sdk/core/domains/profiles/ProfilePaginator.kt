/*
 * Pages profiles from ProfileRepository into local storage. fetchData asks for one page at a given
 * offset, and hasMore decides whether to continue. nextOffset takes the offset from how many
 * profiles are already stored. onResult replaces the stored set with the first page and appends
 * each later page.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.utils.Paginator
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

internal class ProfilePaginator(
    private val profileRepository: ProfileRepository,
    private val limit: Int,
    private val excludedUserId: String? = null,
    private val filterQuery: String? = null,
    private val inMemory: Boolean = false
) : Paginator<List<Profile>, Int>() {

    override fun fetchData(offset: Int?): Single<List<Profile>> {
        return profileRepository.fetchProfiles(offset ?: 0, limit, filterQuery)
    }

    /**
     * With limit 20, a page of 20 means more may follow and a page of 13 stops paging. A final
     * page of exactly 20 costs one extra fetch that comes back short.
     */
    override fun hasMore(result: List<Profile>): Boolean = result.size >= limit

    /**
     * The offset is the count of stored profiles matching excludedUserId. For example, two pages
     * of 20 give offset 40.
     */
    override fun nextOffset(): Maybe<Int> =
        profileRepository.getProfiles(excludedUserId, inMemory)
            .map { it.size }
            .toMaybe()

    override fun onResult(initial: Boolean, result: List<Profile>): Completable =
        if (initial) {
            profileRepository.replaceProfiles(result, excludedUserId, inMemory)
        } else {
            profileRepository.appendProfiles(result, inMemory)
        }
}
