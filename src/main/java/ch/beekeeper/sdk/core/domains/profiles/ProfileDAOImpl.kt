/*
 * Reads and writes Profile and SimpleProfileRealmModel records in Realm, choosing between the
 * default realm and the temporary one. Read methods build their queries through ProfileQueries and
 * hand them to BaseDAO helpers, which return either a live Observable or a one-shot Single. Write
 * methods run inside commitTransaction. Before any Profile is written, it goes through
 * updateFromProfile, which reads the stored copy through the same transaction realm.
 * replaceProfiles swaps out the set matched by the excluded-user query, while appendProfiles only
 * creates or updates rows.
 */
package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.database.BaseDAO
import ch.beekeeper.sdk.core.database.RealmFactory
import ch.beekeeper.sdk.core.database.RealmTransactionHandler
import ch.beekeeper.sdk.core.database.RealmType
import ch.beekeeper.sdk.core.database.transactions.ClearRealmTransaction
import ch.beekeeper.sdk.core.database.transactions.CreateOrUpdateTransaction
import ch.beekeeper.sdk.core.database.transactions.ReplaceTransaction
import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.model.Profile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.realm.Realm

internal class ProfileDAOImpl(
    realmFactory: RealmFactory,
    realmTransactionHandler: RealmTransactionHandler
) : BaseDAO(realmFactory, realmTransactionHandler),
    ProfileDAO {

    override fun getObservableProfiles(excludedUserId: String?): Observable<List<Profile>> {
        return queryListWithLiveUpdating { realm ->
            ProfileQueries.getProfiles(realm, excludedUserId)
        }
    }

    override fun getObservableFilteredProfiles(excludedUserId: String?): Observable<List<Profile>> {
        // Same query as getObservableProfiles, but against the TEMPORARY realm. That realm also
        // takes every inMemory = true write and is the one wiped by deleteFilteredProfiles.
        return queryListWithLiveUpdating(RealmType.TEMPORARY) { realm ->
            ProfileQueries.getProfiles(realm, excludedUserId)
        }
    }

    override fun getProfiles(excludedUserId: String?, inMemory: Boolean): Single<List<Profile>> {
        return queryList(getRealmType(inMemory)) { realm ->
            ProfileQueries.getProfiles(realm, excludedUserId)
        }
    }

    override fun storeProfile(profile: Profile): Completable {
        return commitTransaction { realm ->
            val updatedProfile = updateFromProfile(profile)(realm)
            CreateOrUpdateTransaction(updatedProfile).execute(realm)
        }
    }

    override fun replaceProfiles(newProfiles: List<Profile>, excludedUserId: String?, inMemory: Boolean): Completable {
        // ReplaceTransaction gets the same getProfiles query that readers use, so the set it
        // replaces is the one selected by this excludedUserId.
        return commitTransaction(getRealmType(inMemory)) { realm ->
            persistInitialProfiles(newProfiles, excludedUserId)(realm)
        }
    }

    override fun appendProfiles(newProfiles: List<Profile>, inMemory: Boolean): Completable {
        return commitTransaction(getRealmType(inMemory)) { realm ->
            persistNextProfiles(newProfiles)(realm)
        }
    }

    override fun deleteFilteredProfiles(): Completable {
        // Clears the whole TEMPORARY realm, including anything written through replaceProfiles or
        // appendProfiles with inMemory = true.
        return commitTransaction(RealmType.TEMPORARY, ClearRealmTransaction())
    }

    override fun getSimpleProfiles(userIds: Set<String>): Single<List<SimpleProfileRealmModel>> {
        return queryList { realm ->
            ProfileQueries.getSimpleProfiles(realm, userIds)
        }
    }

    override fun storeSimpleProfiles(simpleProfiles: List<SimpleProfileRealmModel>): Completable {
        return commitTransaction(CreateOrUpdateTransaction(simpleProfiles))
    }

    private fun getRealmType(inMemory: Boolean): RealmType {
        // For example, inMemory = true selects TEMPORARY and false selects DEFAULT.
        return if (inMemory) RealmType.TEMPORARY else RealmType.DEFAULT
    }

    companion object {

        private fun persistInitialProfiles(profiles: List<Profile>, excludedUserId: String?): (Realm) -> Unit =
            {
                val updatedProfiles = updateFromProfiles(it, profiles)
                ReplaceTransaction(updatedProfiles) { realm -> ProfileQueries.getProfiles(realm, excludedUserId) }
                    .execute(it)
            }

        private fun persistNextProfiles(profiles: List<Profile>): (Realm) -> Unit =
            {
                val updatedProfiles = updateFromProfiles(it, profiles)
                CreateOrUpdateTransaction(updatedProfiles).execute(it)
            }

        /**
         * Does one stored-copy lookup per profile and keeps the input order. An empty list gives
         * an empty list.
         */
        fun updateFromProfiles(realm: Realm, profiles: List<Profile>): List<Profile> {
            return profiles.map {
                updateFromProfile(it)(realm)
            }
        }

        // Fills in the missing fields of an incomplete profile from the stored copy, if any.
        fun updateFromProfile(newProfile: Profile): (Realm) -> Profile = { realm ->
            newProfile.apply {
                // Complete profiles skip the lookup entirely. If no row with this id is stored,
                // the profile is returned unchanged.
                if (!newProfile.isComplete()) {
                    ProfileQueries.getProfileByUserId(realm, newProfile.id)?.let { profile ->
                        newProfile.tryToCompleteFromProfile(profile)
                    }
                }
            }
        }
    }
}
