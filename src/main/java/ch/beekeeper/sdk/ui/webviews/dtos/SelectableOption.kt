/*
 * Pairs an option's label with its message; style is optional and may be null.
 */
package ch.beekeeper.sdk.ui.webviews.dtos

import com.google.gson.annotations.SerializedName

data class SelectableOption(
    val text: String,
    val event: BridgeEventMessage,
    val style: ItemStyle? = null
) {
    enum class ItemStyle {
        /**
         * Gson reads and writes these as lowercase strings.
         */
        @SerializedName("default")
        DEFAULT,
        @SerializedName("destructive")
        DESTRUCTIVE
    }
}
