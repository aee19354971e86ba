/*
 * Models a chat target as either a user chat or a group chat, with a prefixed string form.
 * fromString parses that form and each subclass's toString writes the same prefix back, so a round
 * trip gives an equal id. Equality and hashing compare only the wrapped id within one subclass.
 */
package ch.beekeeper.features.chat.xmpp.dto

/**
 * Chat id util class which distinguishes user chat and group chat.
 */
sealed class ChatId {
    companion object {
        private const val USER_PREFIX = "user/"
        private const val GROUP_PREFIX = "group/"

        val EMPTY = UserChatId("-")

        /**
         * Exactly one argument must be non-null; passing both or neither throws
         * IllegalArgumentException.
         */
        fun create(userId: String?, groupChatId: String?): ChatId =
            when {
                userId != null && groupChatId == null -> UserChatId(userId)
                userId == null && groupChatId != null -> GroupChatId(groupChatId)
                else -> throw IllegalArgumentException("Must provide either userId or groupChatId")
            }

        fun fromString(chatId: String): ChatId =
            when {
                chatId.startsWith(USER_PREFIX) ->
                    UserChatId(chatId.removePrefix(USER_PREFIX))

                // Only the leading prefix is removed, so "group/a/b" gives the group id "a/b".
                chatId.startsWith(GROUP_PREFIX) ->
                    GroupChatId(chatId.removePrefix(GROUP_PREFIX))

                else -> throw IllegalArgumentException("Not a valid chat ID")
            }
    }

    class UserChatId(val userId: String) : ChatId() {
        override fun toString() = "$USER_PREFIX$userId"

        override fun equals(other: Any?) = (other as? UserChatId)?.userId == this.userId
        override fun hashCode() = userId.hashCode()
    }

    class GroupChatId(val groupChatId: String) : ChatId() {
        override fun toString() = "$GROUP_PREFIX$groupChatId"

        override fun equals(other: Any?) = (other as? GroupChatId)?.groupChatId == this.groupChatId
        override fun hashCode() = groupChatId.hashCode()
    }
}
