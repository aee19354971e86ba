/*
 * Partial updates for the message info screen. The reducer matches each subclass exhaustively and
 * stores the object itself, not its inner data, in the same-named field of MessageInfoViewState,
 * so one update never touches the other sections.
 */
package ch.beekeeper.features.chat.ui.messageinfo.viewstate

import ch.beekeeper.features.chat.ui.messageinfo.models.MessageInfo
import ch.beekeeper.features.chat.ui.messageinfo.models.MessageReceiptItem
import ch.beekeeper.sdk.ui.customviews.viewconfig.IllustrationConfig

/**
 * Each subclass holds one section of MessageInfoViewState.
 */
sealed class PartialMessageInfoViewState {

    data class Message(val data: MessageInfo) : PartialMessageInfoViewState()

    data class ReadMessageReceipts(val data: List<MessageReceiptItem>) : PartialMessageInfoViewState()

    data class UnreadMessageReceipts(val data: List<MessageReceiptItem>) : PartialMessageInfoViewState()

    data class Loading(val data: Boolean) : PartialMessageInfoViewState()

    /**
     * RELOAD is the only action an illustration config can carry here.
     */
    data class Illustration(val config: IllustrationConfig<Action>) : PartialMessageInfoViewState() {
        enum class Action { RELOAD }
    }

    data class HideEmptyTab(val data: Boolean) : PartialMessageInfoViewState()
}
