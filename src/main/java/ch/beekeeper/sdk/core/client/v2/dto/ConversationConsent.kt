/*
 * Gson body carrying one consent type under consent_type, with the inline-translation type kept as
 * a constant.
 */
package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

data class ConversationConsent(
    @SerializedName("consent_type") val consentType: String
) {
    companion object {
        const val TYPE_INLINE_TRANSLATION = "inline_translations"
    }
}
