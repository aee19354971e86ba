/*
 * Binds a mutable property reference to one ChatDetailsViewModel, reading and writing its chatId.
 * The setter casts to ChatId.GroupChatId, so any other value throws ClassCastException.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels

import ch.beekeeper.features.chat.xmpp.dto.ChatId
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class ChatIdPropertyReference(model: ChatDetailsViewModel) :
    MutablePropertyReference0Impl(
        model,
        ChatDetailsViewModel::class.java,
        "chatId",
        "getChatId()Lch/beekeeper/features/chat/xmpp/dto/ChatId\$GroupChatId;",
        0
    ) {
    override fun get(): Any = (this.receiver as ChatDetailsViewModel).chatId
    override fun set(value: Any?) {
        (this.receiver as ChatDetailsViewModel).chatId = value as ChatId.GroupChatId
    }
}
