package ch.beekeeper.features.chat.ui.inbox.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

/**
 * Inbox-specific events; ShowMuteOptions carries no data, so one shared instance serves.
 */
open class InboxEvent : BaseActivityEvent() {
    object ShowMuteOptions : InboxEvent()
}
