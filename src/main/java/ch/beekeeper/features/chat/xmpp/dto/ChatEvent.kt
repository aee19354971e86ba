package ch.beekeeper.features.chat.xmpp.dto

/**
 * Class representing xmpp events in chat domain.
 */
sealed class ChatEvent {
    /**
     * Event that userId was removed from the group chat groupChatId.
     */
    class RemovedFromGroupChat(val groupChatId: String, val userId: String) : ChatEvent()
}
