package ch.beekeeper.sdk.core.model

import android.net.Uri

import ch.beekeeper.sdk.core.model.interfaces.Transformable
import ch.beekeeper.sdk.core.model.interfaces.Updatable
import ch.beekeeper.sdk.core.utils.UrlRepository

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.minutes

/**
 * A user's public profile. id is the user id. Profile lists deliver profiles without custom
 * fields and totals; the single-profile endpoint delivers them, which makes the profile complete.
 */
open class Profile : RealmObject(), Updatable, Transformable {

    @PrimaryKey
    var id: String = ""

    var username: String? = null

    @SerializedName("display_name")
    var displayName: String = ""

    @SerializedName("display_name_extension")
    var displayNameExtension: String? = null

    var firstname: String? = null

    var lastname: String? = null

    var avatar: String? = null

    @SerializedName("avatar_versions")
    var avatarVersions: Medium? = null

    @SerializedName("mobile")
    var phoneNumber: String? = null

    @SerializedName("is_bot")
    var isBot: Boolean = false

    /**
     * When the user was last active.
     */
    var used: Date? = null

    /**
     * The profile's web address.
     */
    var url: String? = null

    @SerializedName("total_posts")
    var totalPosts: Int? = null

    @SerializedName("total_comments")
    var totalComments: Int? = null

    @SerializedName("total_likes")
    var totalLikes: Int? = null

    /**
     * Null when the response carried no custom fields (profile lists).
     */
    @SerializedName("custom_fields")
    var customFields: RealmList<ProfileField>? = null

    /**
     * Set once the profile was stored with its custom fields; local only.
     */
    var wasLoadedWithCustomFields: Boolean = false

    /**
     * Filled from the "self" part of the single-profile response; local only.
     */
    var isManagedByMe: Boolean = false

    /**
     * Position in locally ordered lists (likes); local only.
     */
    var sortOrder: Int = 0

    override var timestamp: Long = 0

    override val maxCacheAge: TimeValue
        get() = 10.minutes

    val userId: String
        get() = id

    val profileUrl: Uri
        get() = UrlRepository.profileUrl(id)

    /**
     * A complete profile carries custom fields and totals. An unmanaged profile fresh from the API
     * is complete when the response had custom fields.
     */
    fun isComplete(): Boolean = wasLoadedWithCustomFields || (!isManaged && customFields != null)

    /**
     * Takes the parts only complete profiles carry from the other (stored) profile, if it is
     * complete.
     */
    fun tryToCompleteFromProfile(other: Profile) {
        if (!other.isComplete()) return
        customFields = RealmList<ProfileField>().apply { other.customFields?.let { addAll(it) } }
        totalPosts = totalPosts ?: other.totalPosts
        totalComments = totalComments ?: other.totalComments
        totalLikes = totalLikes ?: other.totalLikes
        phoneNumber = phoneNumber ?: other.phoneNumber
        avatarVersions = avatarVersions ?: other.avatarVersions
        isManagedByMe = other.isManagedByMe
        wasLoadedWithCustomFields = true
    }

    override fun transform() {
        if (!isManaged && customFields != null) {
            wasLoadedWithCustomFields = true
        }
    }

    companion object {
        const val FIELD_ID = "id"
        const val FIELD_USERNAME = "username"
        const val FIELD_SORT_ORDER = "sortOrder"
    }
}
