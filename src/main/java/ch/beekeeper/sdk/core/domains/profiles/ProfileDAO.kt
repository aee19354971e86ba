package ch.beekeeper.sdk.core.domains.profiles

import ch.beekeeper.sdk.core.domains.profiles.dbmodels.SimpleProfileRealmModel
import ch.beekeeper.sdk.core.model.Profile
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Profiles are kept as two sets. Default profiles are replaced as a whole. Filtered profiles are
 * appended and deleted on their own. The excluded user id keeps that user out of reads and
 * replacements.
 */
interface ProfileDAO {

    /**
     * Observe all profiles except the excluded user. Filtered profile changes will be ignored.
     */
    fun getObservableProfiles(excludedUserId: String?): Observable<List<Profile>>

    /**
     * Observe all filtered profiles except the excluded user.
     */
    fun getObservableFilteredProfiles(excludedUserId: String?): Observable<List<Profile>>

    /**
     * Returns all profiles except the excluded user.
     */
    fun getProfiles(excludedUserId: String?, inMemory: Boolean): Single<List<Profile>>

    /**
     * Updates default profiles (excludes filtered profiles)
     */
    fun replaceProfiles(newProfiles: List<Profile>, excludedUserId: String?, inMemory: Boolean): Completable

    /**
     * Append new filtered profiles (does not affect default profiles)
     */
    fun appendProfiles(newProfiles: List<Profile>, inMemory: Boolean): Completable

    /**
     * Remove filtered profiles
     */
    fun deleteFilteredProfiles(): Completable

    /**
     * Store a full profile.
     */
    fun storeProfile(profile: Profile): Completable

    /**
     * Store simple profile, see [storeSimpleProfiles].
     */
    fun storeSimpleProfile(simpleProfile: SimpleProfileRealmModel): Completable {
        // Wraps the single profile into a one-element list, so implementers only need to provide
        // storeSimpleProfiles.
        return storeSimpleProfiles(listOf(simpleProfile))
    }

    /**
     * Store simple profiles, they only contain basic data such as name or profile picture. Use them for
     * faster row binding. They are stored into the same Realm model as [Profile] and can be retrieved as well.
     */
    fun storeSimpleProfiles(simpleProfiles: List<SimpleProfileRealmModel>): Completable

    /**
     * Gets simple profiles matching given user ids. Checks both the simple profile model and the full profile model.
     */
    fun getSimpleProfiles(userIds: Set<String>): Single<List<SimpleProfileRealmModel>>
}
