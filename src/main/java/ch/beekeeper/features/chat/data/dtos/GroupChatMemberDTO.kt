/*
 * Describes one group chat member and their role, with Gson mapping user_id and _operations;
 * Operations lists the action keys that map may hold.
 */
package ch.beekeeper.features.chat.data.dtos

import ch.beekeeper.sdk.core.client.v2.dto.HATEOASOperations
import ch.beekeeper.sdk.core.client.v2.dto.WithHATEOASOperations
import com.google.gson.annotations.SerializedName

data class GroupChatMemberDTO(
    @SerializedName("user_id")
    val userId: String,
    val role: Role = Role.MEMBER,
    @SerializedName("_operations")
    override val operations: HATEOASOperations? = HATEOASOperations()
) : WithHATEOASOperations {

    object Operations {
        const val REMOVE = "remove"
        const val GRANT_ADMIN = "grant_admin"
        const val REVOKE_ADMIN = "revoke_admin"
    }

    @Suppress("EnumEntryName")
    enum class Role(private val value: String) {
        MEMBER("MEMBER"),
        ADMIN("ADMIN");

        /**
         * Returns the wire value, so string conversion yields MEMBER or ADMIN.
         */
        override fun toString(): String {
            return value
        }

        companion object {
            fun parse(role: String?): Role {
                // Matches case-sensitively; null or an unknown value such as "admin" falls back to
                // MEMBER.
                return values().find { it.value == role } ?: MEMBER
            }
        }
    }
}
