package ch.beekeeper.features.chat.ui.chatdetails.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

/**
 * Add-member events; ResetSearch carries no data, so one shared instance serves.
 */
open class AddChatMemberEvent : BaseActivityEvent() {
    object ResetSearch : AddChatMemberEvent()
}
