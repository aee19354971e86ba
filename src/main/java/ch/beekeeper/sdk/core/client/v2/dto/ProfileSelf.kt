package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

/**
 * The "self" part of a profile response: how the profile relates to the current user.
 */
class ProfileSelf {
    @SerializedName("is_managed_by_me")
    val isManagedByMe: Boolean = false
}
