package ch.beekeeper.sdk.core.client.v2.dto

import com.google.gson.annotations.SerializedName

/**
 * Where and how to upload one file: a multipart POST to uploadUrl with every formData field
 * before the file part.
 */
data class UploadToken(
    @SerializedName("upload_url") val uploadUrl: String,
    @SerializedName("form_data") val formData: List<FormField> = emptyList()
) {
    data class FormField(
        val name: String,
        val value: String
    )
}
