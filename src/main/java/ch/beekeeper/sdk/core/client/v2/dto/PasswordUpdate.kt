/*
 * Gson body carrying the current and the new password, under the JSON keys old_password and
 * new_password.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

class PasswordUpdate(
    @SerializedName("old_password") private val oldPassword: String,
    @SerializedName("new_password") private val newPassword: String
)
