/*
 * Realm-stored summary of a user profile keyed by userId, holding display names, an optional
 * avatar string and a deleted flag, with an Updatable timestamp and a fixed ten-minute maximum
 * cache age.
 */
package ch.beekeeper.sdk.core.domains.profiles.dbmodels

import android.net.Uri

import ch.beekeeper.sdk.core.model.interfaces.Updatable
import ch.beekeeper.sdk.core.utils.extensions.toUri

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.minutes

open class SimpleProfileRealmModel(
    @PrimaryKey
    var userId: String = "",
    var displayName: String = "",
    var displayNameExtension: String = "",
    var displayNameShort: String = "",
    var avatar: String? = null,
    var isDeleted: Boolean = false
) : RealmObject(), Updatable {
    companion object {
        /**
         * Matches the name of the userId property.
         */
        const val FIELD_USER_ID = "userId"

        /**
         * Use this method to instantiate a deleted user.
         */
        fun deletedUser(userId: String) = SimpleProfileRealmModel(userId, isDeleted = true)
    }


    /**
     * Parsed from avatar on every read, so it is null whenever avatar is null.
     */
    val avatarUrl: Uri?
        get() = avatar?.toUri()

    override var timestamp: Long = 0
    override val maxCacheAge: TimeValue
        get() = 10.minutes

    /**
     * No-argument constructor with the same defaults, as Realm needs one to instantiate models.
     */
    constructor() : this("", "", "", "", null, false)
}
