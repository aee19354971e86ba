/*
 * Picks the first message from a list of chat message models; an empty list makes first() throw
 * NoSuchElementException.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import io.reactivex.functions.Function

internal object FirstChatMessageFunction : Function<List<ChatMessageRealmModel>, ChatMessageRealmModel> {

    override fun apply(it: List<ChatMessageRealmModel>): ChatMessageRealmModel = it.first()
}
