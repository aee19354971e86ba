package ch.beekeeper.features.chat.ui.groupcreation.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

/**
 * Group chat creation events; only SetGroupChatTitle carries data, the others are shared instances.
 */
open class GroupChatCreationEvent : BaseActivityEvent() {
    data class SetGroupChatTitle(val title: String) : GroupChatCreationEvent()
    object ResetSearch : GroupChatCreationEvent()
    object HideWindowWithResult : GroupChatCreationEvent()
    object OpenAvatarFilePicker : GroupChatCreationEvent()
}
