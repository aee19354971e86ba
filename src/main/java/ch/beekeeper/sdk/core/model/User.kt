package ch.beekeeper.sdk.core.model

import ch.beekeeper.sdk.core.model.interfaces.Updatable
import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

import com.google.gson.annotations.SerializedName

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * The account of the logged-in user (GET/PUT users/me), also the body sent to create a user.
 */
open class User : RealmObject(), Updatable {

    @PrimaryKey
    var id: String = ""

    var username: String? = null

    var email: String? = null

    var mobile: String? = null

    /**
     * "admin" for tenant administrators, "" or another role name otherwise.
     */
    var role: String = ""

    @SerializedName("display_name")
    var displayName: String = ""

    @SerializedName("display_name_extension")
    var displayNameExtension: String? = null

    var firstname: String? = null

    var lastname: String? = null

    var avatar: String? = null

    @SerializedName("custom_fields")
    var customFields: RealmList<ProfileField> = RealmList()

    var created: Date? = null

    @SerializedName("first_login")
    var firstLogin: Date? = null

    @SerializedName("last_login")
    var lastLogin: Date? = null

    override var timestamp: Long = 0

    val isAdmin: Boolean
        get() = role == ROLE_ADMIN

    /**
     * The first name, or the display name when there is none.
     */
    val displayNameShort: String
        get() = firstname?.takeUnlessEmpty() ?: displayName

    companion object {
        const val ROLE_ADMIN = "admin"
    }
}
