/*
 * Holds one group chat as received from the API, with Gson reading its _operations map into
 * operations.
 */
package ch.beekeeper.features.chat.data.dtos

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperations
import ch.beekeeper.sdk.core.client.v2.dto.WithHATEOASOperations
import com.google.gson.annotations.SerializedName

/**
 * Only id is required; in code, title falls back to an empty string and operations to an empty
 * HATEOASOperations.
 */
data class GroupChatDTO(
    val id: String,
    val avatar: String? = null,
    val title: String = "",
    val description: String? = null,
    @SerializedName("_operations")
    override val operations: HATEOASOperations? = HATEOASOperations()
) : WithHATEOASOperations {

    /**
     * Keys under which the operations map names actions on the chat.
     */
    object Operations {
        const val UPDATE_TITLE = "update_title"
        const val UPDATE_DESCRIPTION = "update_description"
        const val UPDATE_AVATAR = "update_avatar"
        const val LEAVE = "leave"
        const val ADD_MEMBER = "add_member"
    }
}
