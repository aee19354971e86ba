/*
 * Chat screen activity events; the class is open, so it can be extended.
 */
package ch.beekeeper.features.chat.ui.chat.events

import ch.beekeeper.sdk.ui.activities.BaseActivityEvent

open class ChatEvent : BaseActivityEvent() {
    data class SetMessageBarText(val text: String) : ChatEvent()
    object ScrollToBottom : ChatEvent()
}
