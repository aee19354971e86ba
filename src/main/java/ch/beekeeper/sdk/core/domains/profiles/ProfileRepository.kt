/*
 * Keeps a local profile store in step with the profiles API. Writes of full profiles also write
 * their simple-profile form, reads of full profiles come from the DAO, and paged fetches go
 * straight to the service. For simple profiles by user id, the stored rows are read and emitted
 * first. Then ids with no fresh stored row are fetched, stored and emitted as a second list, and
 * ids the server leaves out are saved as deleted users. Each write is a Completable chained with
 * andThen, so its second step runs only after the first completes.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.model.Profile

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

class ProfileRepository @Inject constructor(
    private val profileDAO: ProfileDAO,
    private val profileService: ProfileServiceProvider
) {
    /**
     * Simple profiles are stored only after the replace completes; if the replace fails, the chain
     * errors and nothing more is stored.
     */
    fun replaceProfiles(
        newProfiles: List<Profile>,
        excludedUserId: String?,
        inMemory: Boolean
    ): Completable =
        profileDAO.replaceProfiles(newProfiles, excludedUserId, inMemory)
            .andThen(profileDAO.storeSimpleProfiles(newProfiles.toSimpleProfiles()))

    fun appendProfiles(
        newProfiles: List<Profile>,
        inMemory: Boolean
    ): Completable =
        profileDAO.appendProfiles(newProfiles, inMemory)
            .andThen(profileDAO.storeSimpleProfiles(newProfiles.toSimpleProfiles()))

    fun fetchProfiles(
        offset: Int = 0,
        limit: Int = 30,
        query: String? = null
    ): Single<List<Profile>> =
        profileService.fetchProfiles(offset, limit, query)

    fun getObservableProfiles(
        excludedUserId: String? = null
    ): Observable<List<Profile>> =
        profileDAO.getObservableProfiles(excludedUserId)

    fun getObservableFilteredProfiles(
        excludedUserId: String? = null
    ): Observable<List<Profile>> =
        profileDAO.getObservableFilteredProfiles(excludedUserId)

    fun getProfiles(excludedUserId: String?, inMemory: Boolean): Single<List<Profile>> =
        profileDAO.getProfiles(excludedUserId, inMemory)

    fun clearFilteredProfiles(): Completable =
        profileDAO.deleteFilteredProfiles()

    /**
     * Emits zero, one or two lists. Example: for ids {a,b,c}, with a stored fresh and b stored
     * outdated, the missing ids are {b,c}. The stream emits [a,b], then the fetched b and c, with
     * c stored as deleted if the server omits it.
     */
    fun getOrFetchSimpleProfiles(
        userIds: Set<String>
    ): Observable<List<SimpleProfileRealmModel>> =
        when {
            userIds.isEmpty() -> {
                Observable.just(emptyList())
            }
            else -> {
                getSimpleProfiles(userIds)
                    .flatMapObservable { storedProfiles ->
                        val missingProfileUserIds = getMissingProfileUserIds(storedProfiles, userIds)

                        // An empty store result emits nothing rather than an empty list, since
                        // every requested id then falls into the missing set and the fetched list.
                        val storedProfilesObservable = storedProfiles
                            .takeIf { it.isNotEmpty() }
                            ?.let { Observable.just(storedProfiles) }
                            ?: Observable.empty<List<SimpleProfileRealmModel>>()

                        // Emit the stored profiles first, then the fetched ones if any are missing
                        if (missingProfileUserIds.isNotEmpty()) {
                            storedProfilesObservable
                                .concatWith(fetchAndStoreMissingSimpleProfiles(missingProfileUserIds))
                        } else {
                            storedProfilesObservable
                        }
                    }
            }
        }

    fun getSimpleProfiles(userIds: Set<String>): Single<List<SimpleProfileRealmModel>> =
        profileDAO.getSimpleProfiles(userIds)

    // User ids without an up-to-date stored profile
    private fun getMissingProfileUserIds(
        storedProfiles: List<SimpleProfileRealmModel>,
        userIds: Set<String>
    ): Set<String> =
        storedProfiles
            .filter { !it.isOutdated() }
            .map { it.userId }
            .let { upToDateUserIds ->
                userIds - upToDateUserIds
            }

    // Requested ids the server did not return are stored as deleted users
    private fun fetchAndStoreMissingSimpleProfiles(
        userIds: Set<String>
    ): Single<List<SimpleProfileRealmModel>> =
        profileService.fetchProfiles(userIds)
            .flatMap { newProfiles ->
                val newSimpleProfiles = newProfiles.toSimpleProfiles() +
                        getDeletedUserProfiles(deletedUserId = userIds - newProfiles.map { it.userId })

                // The list is emitted only after it is stored; a failed store fails the Single
                // instead.
                profileDAO.storeSimpleProfiles(newSimpleProfiles)
                    .andThen(Single.just(newSimpleProfiles))
            }

    private fun getDeletedUserProfiles(
        deletedUserId: Set<String>
    ): List<SimpleProfileRealmModel> =
        deletedUserId
            .map(SimpleProfileRealmModel.Companion::deletedUser)
}
