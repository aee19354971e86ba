/*
 * Exposes single profiles and paged profile lists as data objects backed by Realm queries, each
 * with updaters that fetch from the profile service and write the results through the profile DAO.
 * A single profile is read from the persisted realm. Lists read the persisted realm for plain
 * browsing and the temporary realm for searches. Every stored batch is also saved as simple
 * profiles. The injected DAO and service are set in the constructor, before any updater can run.
 */
package ch.beekeeper.sdk.ui.controllers

import android.content.Context
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.data.ListData
import ch.beekeeper.sdk.core.data.RealmResultsData
import ch.beekeeper.sdk.core.data.RealmResultsSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.transactions.ClearRealmTransaction
import ch.beekeeper.sdk.core.domains.profiles.ProfileDAO
import ch.beekeeper.sdk.core.domains.profiles.ProfileQueries
import ch.beekeeper.sdk.core.domains.profiles.ProfileServiceProvider
import ch.beekeeper.sdk.core.domains.profiles.toSimpleProfile
import ch.beekeeper.sdk.core.domains.profiles.toSimpleProfiles
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.model.Profile
import ch.beekeeper.sdk.core.utils.ProcessedResult
import ch.beekeeper.sdk.core.utils.UUIDUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Completable
import io.realm.Case
import javax.inject.Inject

class ProfileController(context: Context) : BaseController(context) {
    @Inject
    lateinit var profileDAO: ProfileDAO

    @Inject
    lateinit var profileService: ProfileServiceProvider

    init {
        // Injection happens here because the lateinit fields would throw if an updater read them
        // before they were assigned.
        provideUIComponent(context).inject(this)
    }

    fun getProfile(usernameOrId: String, includeTotals: Boolean = true): SingleItemData<Profile> {
        // Matching username without case or id exactly lets one query serve either input, so
        // "Alice" finds username "alice".
        val profile = persistedRealm.where(Profile::class.java)
            .equalTo("username", usernameOrId, Case.INSENSITIVE)
            .or()
            .equalTo("id", usernameOrId)

        val data = RealmResultsSingleItemData(profile)
        data.updater = {
            profileService.fetchProfileByUsernameOrId(usernameOrId, includeTotals)
                .flatMapCompletable { profile ->
                    val extractedProfile = profile.extractProfile()
                    // The simple profile is written first, then the full profile, and the updater
                    // completes only after both writes.
                    profileDAO.storeSimpleProfile(extractedProfile.toSimpleProfile())
                        .andThen(profileDAO.storeProfile(extractedProfile))
                }.onErrorResumeNext { error ->
                    if (error is BeekeeperServiceException && error.isNotFoundError && UUIDUtils.isUUID(usernameOrId)) {
                        profileDAO.storeSimpleProfile(SimpleProfileRealmModel.deletedUser(usernameOrId))
                            .andThen(Completable.error(error))
                    } else {
                        Completable.error(error)
                    }
                }
        }
        return data
    }

    fun getProfiles(
        queryString: String? = null,
        excludedUserId: String? = null
    ): ListData<Profile> {
        val isSearchQuery = queryString != null
        // Search results go to the temporary realm so they stay separate from the persisted
        // browsing list.
        val realm = if (isSearchQuery) temporaryRealm else persistedRealm
        val profiles = ProfileQueries.getProfiles(realm, excludedUserId)
        val data = RealmResultsData<Profile>(profiles)
        data.initialUpdater = {
            val clearCache = if (queryString == null) clearSearchCache() else Completable.complete()
            profileService.fetchProfiles(
                limit = PROFILES_LIMIT, query = queryString
            ).flatMap { profiles ->
                clearCache.andThen(
                    profileDAO.replaceProfiles(
                        profiles, excludedUserId, isSearchQuery
                    )
                ).andThen(profileDAO.storeSimpleProfiles(profiles.toSimpleProfiles())).toSingle {
                    // A full page means more may follow: 40 profiles gives true, 39 gives false.
                    ProcessedResult(profiles.size >= PROFILES_LIMIT)
                }
            }
        }

        data.nextUpdater = {
            profileService.fetchProfiles(
                offset = data.count, limit = PROFILES_LIMIT, query = queryString
            ).flatMap { profiles ->
                profileDAO.appendProfiles(profiles, isSearchQuery)
                    .andThen(profileDAO.storeSimpleProfiles(profiles.toSimpleProfiles()))
                    .toSingle { ProcessedResult(profiles.size >= PROFILES_LIMIT) }
            }
        }

        return data
    }

    private fun clearSearchCache(): Completable =
        realmTransactionHandler.commit(RealmType.TEMPORARY, ClearRealmTransaction())

    companion object {
        // This is the page size for both fetches and the threshold for the more-pages flag.
        private const val PROFILES_LIMIT: Int = 40
    }
}
