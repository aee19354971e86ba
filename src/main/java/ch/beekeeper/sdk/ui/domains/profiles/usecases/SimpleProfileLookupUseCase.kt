package ch.beekeeper.sdk.ui.domains.profiles.usecases

import ch.beekeeper.sdk.core.domains.profiles.ProfileRepository
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Use case which efficiently keeps track of simple profiles which have already been fetched.
 */
class SimpleProfileLookupUseCase @Inject constructor(
    private val profileRepository: ProfileRepository
) : ParamsUseCase<SimpleProfileLookupUseCase.Params, Observable<Unit>?>() {

    /**
     * Fetch all profiles for the received user IDs if they haven't already been fetched.
     */
    data class Params(val userIds: Set<String>)

    /**
     * Use LinkedHashMap to maintain insertion order
     */
    private val profilesByUserId: MutableMap<String, SimpleProfileRealmModel> =
        LinkedHashMap()
    /**
     * IDs whose fetch is still running. New calls skip them, so overlapping lookups never request
     * the same profile twice.
     */
    private val userIdsBeingLoaded: MutableSet<String> =
        LinkedHashSet()

    /**
     * Returns null when every requested ID is already cached or loading. For example, {a, b, c}
     * with a cached and b loading fetches only {c}.
     */
    override fun buildUseCase(params: SimpleProfileLookupUseCase.Params): Observable<Unit>? {
        val userIds = params.userIds
            .filter { userId -> !profilesByUserId.containsKey(userId) }
            .filter { userId -> !userIdsBeingLoaded.contains(userId) }

        if (userIds.isNotEmpty()) {
            val missingProfileUserIds = userIds.toSet()

            return profileRepository.getOrFetchSimpleProfiles(userIds = missingProfileUserIds)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { userIdsBeingLoaded.addAll(missingProfileUserIds) }
                .doOnNext { simpleProfiles ->
                    userIdsBeingLoaded.removeAll(simpleProfiles.map { it.userId })
                    // Profiles that are fetched again overwrite their entry but keep their
                    // original position in the map.
                    simpleProfiles.forEach { simpleProfile ->
                        profilesByUserId[simpleProfile.userId] = simpleProfile
                    }
                }
                .doFinally { userIdsBeingLoaded.removeAll(missingProfileUserIds) }
                .map { Unit }
        }

        return null
    }

    /**
     * @param userId User ID for which to retrieve the simple profile.
     * @return The simple profile or null, if it hasn't yet been fetched.
     */
    fun getProfile(userId: String): SimpleProfileRealmModel? {
        return profilesByUserId[userId]
    }

    /**
     * @return List of all simple profiles fetched so far.
     */
    fun getAllProfiles(): Collection<SimpleProfileRealmModel> {
        // This is a live view of the map's values in first-fetch order. It changes as later
        // fetches complete.
        return profilesByUserId.values
    }

}
