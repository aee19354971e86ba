/*
 * Converts between ChatId values and XMPP JIDs through a JIDTranslator: each ChatId variant maps
 * to its own JID form, and the reverse asks the translator whether the JID is a user JID.
 */
package ch.beekeeper.features.chat.extensions

import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.JID

fun ChatId.toJid(jidTranslator: JIDTranslator) : JID =
    when (this) {
        is ChatId.UserChatId -> jidTranslator.getJIDForUserId(userId)
        is ChatId.GroupChatId -> jidTranslator.getJIDForGroupChat(groupChatId)
    }

fun Collection<ChatId>.toJIDs(jidTranslator: JIDTranslator) : List<JID> =
    map { it.toJid(jidTranslator) }

fun JID.toChatId(jidTranslator: JIDTranslator) : ChatId =
    if (jidTranslator.isUserJID(this)) {
        ChatId.UserChatId(jidTranslator.getUserIdFromJID(this))
    } else {
        // Any JID the translator does not report as a user JID is read as a group chat.
        ChatId.GroupChatId(jidTranslator.getGroupChatIdFromJID(this))
    }
