package ch.beekeeper.sdk.core.model

import com.google.gson.annotations.SerializedName

/**
 * A mention or label suggestion as returned by the API. key is what gets inserted into the text,
 * value the text shown.
 */
open class Suggestion(
    var key: String? = null,
    var value: String? = null,
    var extension: String? = null,
    var avatar: String? = null,
    var url: String? = null,
    @SerializedName("type") var type: String? = null,
)
