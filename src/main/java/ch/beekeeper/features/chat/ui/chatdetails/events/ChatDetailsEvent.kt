package ch.beekeeper.features.chat.ui.chatdetails.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

/**
 * Group chat details events; those without data are shared instances.
 */
open class ChatDetailsEvent : BaseActivityEvent() {
    object CloseChatDetailsAndChat : ChatDetailsEvent()
    object OpenAvatarFilePicker : ChatDetailsEvent()
    data class OpenDescriptionEditor(val description: String) : ChatDetailsEvent()
    data class OpenNewMemberSelector(val disabledUserIds: List<String>) : ChatDetailsEvent()
}
