/*
 * Defines the updates that the chat screen accepts. Each subclass carries exactly one section of
 * ChatViewState, so the reducer can replace that section alone.
 */
package ch.beekeeper.features.chat.ui.chat.viewstate

import android.net.Uri
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.models.MessageListItem
import ch.beekeeper.features.chat.ui.chat.models.SendButtonState
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.Localizable

sealed class PartialChatViewState {

    data class Messages(
        val data: List<MessageListItem>
    ) : PartialChatViewState()

    data class Toolbar(
        val title: Localizable?,
        val subtitle: Localizable?,
        val avatar: Uri?
    ) : PartialChatViewState()

    data class SendButton(
        val data: SendButtonState
    ) : PartialChatViewState()

    data class ContextMenuDialog(
        val config: MenuDialogConfig<ActionType, MessageId>?
    ) : PartialChatViewState() {
        /**
         * Actions offered in the message context menu, keyed by MessageId.
         */
        enum class ActionType {
            COPY,
            SHOW_MESSAGE_INFO
        }
    }

}
