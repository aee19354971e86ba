package ch.beekeeper.features.chat.ui.creation.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

/**
 * Chat creation events; neither carries data, so one shared instance of each serves.
 */
open class ChatCreationEvent : BaseActivityEvent() {
    object ResetSearch : ChatCreationEvent()
    object OpenGroupChatCreation : ChatCreationEvent()
}
