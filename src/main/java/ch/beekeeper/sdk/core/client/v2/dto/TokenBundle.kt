/*
 * Holds a token, a public id and an optional pin-code hash, salt and failed-try count, with
 * companion helpers that convert the bundle to and from JSON through a default Gson instance.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName

data class TokenBundle(
    val token: String,
    @SerializedName("public_id") val publicId: String,
    @SerializedName("pin_code_hash") val pinCodeHash: String? = null,
    @SerializedName("pin_code_hash_salt") val pinCodeHashSalt: String? = null,
    @SerializedName("pin_code_invalid_tries") val pinCodeInvalidTries: Int = 0
) {
    companion object {
        fun fromJSON(token: String): TokenBundle = GsonBuilder().create().fromJson(token, TokenBundle::class.java)
        fun toJSON(tokenBundle: TokenBundle): String = GsonBuilder().create().toJson(tokenBundle)
    }
}
