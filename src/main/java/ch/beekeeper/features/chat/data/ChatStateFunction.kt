/*
 * Maps an XMPP ConversationState to the data-layer ChatState, copying its archived, mutedUntil and
 * read fields in that order.
 */
package ch.beekeeper.features.chat.data

import ch.beekeeper.features.chat.data.models.ChatState
import io.reactivex.functions.Function

internal object ChatStateFunction : Function<ch.beekeeper.features.chat.xmpp.dto.ConversationState, ChatState> {

    override fun apply(it: ch.beekeeper.features.chat.xmpp.dto.ConversationState): ChatState =
            ChatState(it.archived, it.mutedUntil, it.read)
}
