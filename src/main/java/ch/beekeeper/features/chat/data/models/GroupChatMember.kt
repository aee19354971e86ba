/*
 * Links a user to a group chat with a role.
 */
package ch.beekeeper.features.chat.data.models

data class GroupChatMember(
    val userId: String,
    val groupChatId: String,
    val role: Role,
) {
    enum class Role(val value: String) {
        MEMBER("MEMBER"),
        ADMIN("ADMIN");

        /**
         * Returns the same string that parse compares against.
         */
        override fun toString(): String {
            return value
        }

        companion object {
            /**
             * Unknown or null strings fall back to MEMBER, so "OWNER" or null both parse to
             * MEMBER.
             */
            fun parse(role: String?) = values().firstOrNull { value -> value.value == role } ?: MEMBER
        }
    }
}
