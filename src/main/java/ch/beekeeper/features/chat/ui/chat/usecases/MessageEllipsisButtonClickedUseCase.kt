/*
 * Builds the context-menu dialog state shown when a chat message's ellipsis button is tapped.
 * buildUseCase wraps the action list from getActions in a MenuDialogConfig, and each action
 * carries the message id so the chosen action can be traced back to its message. Copy is always
 * offered, while message info is added only for the current user's own sent messages.
 */
package ch.beekeeper.features.chat.ui.chat.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.data.dbmodels.ChatMessageRealmModel
import ch.beekeeper.features.chat.data.models.MessageId
import ch.beekeeper.features.chat.ui.chat.viewstate.PartialChatViewState
import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.ParamsUseCase
import javax.inject.Inject

class MessageEllipsisButtonClickedUseCase @Inject constructor(

) : ParamsUseCase<MessageEllipsisButtonClickedUseCase.Params, PartialChatViewState.ContextMenuDialog>() {

  data class Params(
    val message: ChatMessageRealmModel,
    val currentUserId: String
  )

  override fun buildUseCase(params: Params): PartialChatViewState.ContextMenuDialog {
    return PartialChatViewState.ContextMenuDialog(MenuDialogConfig(getActions(params)))
  }

  private fun getActions(params: Params): MutableList<MenuDialogConfig.Action<PartialChatViewState.ContextMenuDialog.ActionType, MessageId>> {
    val actions = mutableListOf<MenuDialogConfig.Action<PartialChatViewState.ContextMenuDialog.ActionType, MessageId>>().apply {
      add(
        MenuDialogConfig.Action(
          dataId = params.message.id,
          label = StringResLocalizable(R.string.btn_copy_message),
          type = PartialChatViewState.ContextMenuDialog.ActionType.COPY
        )
      )

      // Info is offered only when the message is sent and its sender matches currentUserId, so a
      // message from another user, or one not yet sent, gets a menu with the copy action alone.
      if (canAddShowMessageInfoAction(params.message, params.currentUserId)) {
        add(
          MenuDialogConfig.Action(
            dataId = params.message.id,
            label = StringResLocalizable(R.string.btn_show_message_info),
            type = PartialChatViewState.ContextMenuDialog.ActionType.SHOW_MESSAGE_INFO
          )
        )
      }
    }
    return actions
  }

  private fun canAddShowMessageInfoAction(
    message: ChatMessageRealmModel,
    currentUserId: String
  ): Boolean =
    message.isSent() && message.senderUserId == currentUserId
}
