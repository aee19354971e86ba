package ch.beekeeper.sdk.core.domains.artifacts.dto

import com.google.gson.annotations.SerializedName

/**
 * A file or folder of an artifact store. Only files carry a download url in metaData.
 */
data class Artifact(
    val name: String,
    @SerializedName("is_folder") val isFolder: Boolean,
    @SerializedName("meta_data") val metaData: MetaData
) {
    data class MetaData(
        @SerializedName("mime_type") val mimeType: String,
        val url: String
    )
}
