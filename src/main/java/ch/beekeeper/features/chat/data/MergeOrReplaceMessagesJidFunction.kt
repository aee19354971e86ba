/*
 * Converts incoming messages to Realm models using the translator and the current user's JID,
 * stores them in the chat by merging or replacing, and emits the converted list.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.xmpp.JIDTranslator
import ch.beekeeper.features.chat.xmpp.dto.ChatId
import ch.beekeeper.features.chat.xmpp.dto.JID
import ch.beekeeper.features.chat.xmpp.dto.Message
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class MergeOrReplaceMessagesJidFunction(
    private val repository: ChatRepository,
    private val messages: List<Message>,
    private val chatId: ChatId
) : Function<JIDTranslator, SingleSource<List<ChatMessageRealmModel>>> {

    override fun apply(jidTranslator: JIDTranslator): SingleSource<List<ChatMessageRealmModel>> = repository
        .userJidSingle
        .flatMap { userJid: JID ->
            val messagesRealmModels = messages.map { it.toRealmModel(jidTranslator, userJid) }
            // toSingleDefault emits the models only after the store completes; a failed store
            // fails the Single instead.
            repository.mergeOrReplace(chatId, messagesRealmModels).toSingleDefault(messagesRealmModels)
        }
}
