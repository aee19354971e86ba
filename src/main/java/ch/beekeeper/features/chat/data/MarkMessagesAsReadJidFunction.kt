/*
 * Builds, once a JIDTranslator is available, a completable that loads the stored messages for the
 * given stanza ids and passes them to ChatActions.markMessagesAsRead as a map from stanza id to
 * sender JID.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.extensions.toJid
import ch.beekeeper.features.chat.xmpp.ChatActions
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

internal class MarkMessagesAsReadJidFunction(
    private val chatDAO: ChatDAO,
    private val stanzaIds: Collection<String>,
    private val chatId: ChatId,
    private val chatActions: ChatActions,
    private val lastMessageStanzaId: String?
) : Function<JIDTranslator, CompletableSource> {

    /**
     * The DAO lookup runs first and the translator is used only on its result; the chat's JID, the
     * group-chat flag and lastMessageStanzaId pass through unchanged.
     */
    override fun apply(jidTranslator: JIDTranslator): CompletableSource = chatDAO.getMessagesByStanzaIds(stanzaIds)
        .flatMapCompletable { messages ->
            chatActions.markMessagesAsRead(
                chatId.toJid(jidTranslator),
                chatId is ChatId.GroupChatId,
                // Only messages with both a stanza id and a sender can be mapped to the sender's JID
                messages
                    .mapNotNull { message ->
                        if (message.stanzaId != null && message.senderUserId != null) {
                            // toMap keeps the last pair per key, so if two loaded messages share a
                            // stanza id, the later message's sender is used.
                            Pair(
                                message.stanzaId!!,
                                jidTranslator.getJIDForUserId(message.senderUserId!!)
                            )
                        } else null
                    }.toMap(),
                lastMessageStanzaId
            )
        }
}
