/*
 * Converts between user or group chat IDs and JIDs using two template strings, each of which must
 * hold its placeholder exactly once, checked when the object is built. Building a JID substitutes
 * the ID into the template. Reading an ID back goes through extract, which strips the template's
 * fixed prefix and suffix and returns null on a mismatch; the public getters turn that null into
 * an IllegalArgumentException.
 */
package ch.beekeeper.features.chat.xmpp

import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.sdk.core.utils.extensions.countOccurrences

class JIDTranslator(
    private val jidPattern: String,
    private val mucLightJidPattern: String
) {

    companion object {
        private const val USER_ID_PLACEHOLDER = "{{user.id}}"
        private const val CHAT_ID_PLACEHOLDER = "{{chat.id}}"

        private fun isValidUserPattern(pattern: String) =
            pattern.countOccurrences(USER_ID_PLACEHOLDER) == 1

        private fun isValidMucLightPattern(pattern: String) =
            pattern.countOccurrences(CHAT_ID_PLACEHOLDER) == 1

        private fun extract(jid: JID, pattern: String, placeholder: String): String? {
            val startOfPlaceholder = pattern.indexOf(placeholder)

            if (startOfPlaceholder == -1) {
                throw IllegalArgumentException("\"$placeholder\" not found in JID pattern \"$pattern\"")
            }

            val endOfPlaceholder = startOfPlaceholder + placeholder.length
            val lengthOfSuffix = pattern.length - endOfPlaceholder
            val jidString = jid.jidString

            // A shorter JID cannot hold both prefix and suffix, and the substrings below would
            // overlap or run out of range. A JID exactly that long, such as "u@h" for the example
            // pattern, passes and yields an empty ID.
            if (jidString.length < startOfPlaceholder + lengthOfSuffix) {
                return null
            }

            val jidPrefix = jidString.substring(0, startOfPlaceholder)
            val prefix = pattern.substring(0, startOfPlaceholder)

            if (jidPrefix != prefix) {
                return null
            }

            val jidSuffix = jidString.substring(jidString.length - lengthOfSuffix)
            val suffix = pattern.substring(pattern.length - lengthOfSuffix)
            if (jidSuffix != suffix) {
                return null
            }

            return jidString.substring(
                startIndex = startOfPlaceholder,
                endIndex = jidString.length - lengthOfSuffix
            )
        }
    }

    init {
        require(isValidUserPattern(jidPattern)) { "Invalid User JID pattern \"$jidPattern\"" }
        require(isValidMucLightPattern(mucLightJidPattern)) { "Invalid MUCLight JID pattern \"$mucLightJidPattern\"" }
    }

    /**
     * replace would substitute every occurrence, but the init check allows exactly one; the ID is
     * inserted as is.
     */
    fun getJIDForUserId(userId: String) = JID(jidPattern.replace(USER_ID_PLACEHOLDER, userId))

    fun getUserIdFromJID(jid: JID) = requireNotNull(
        extract(jid, jidPattern, USER_ID_PLACEHOLDER)
    ) { "Could not extract user ID from JID, as it did not match JID pattern" }

    fun getJIDForGroupChat(groupChatId: String) = JID(mucLightJidPattern.replace(CHAT_ID_PLACEHOLDER, groupChatId))

    fun getGroupChatIdFromJID(jid: JID) = requireNotNull(
        extract(jid, mucLightJidPattern, CHAT_ID_PLACEHOLDER)
    ) { "Could not extract chat ID from JID, as it did not match JID pattern" }

    /**
     * Unlike getUserIdFromJID, a mismatch is reported as false instead of throwing.
     */
    fun isUserJID(jid: JID) = extract(jid, jidPattern, USER_ID_PLACEHOLDER) != null
}
