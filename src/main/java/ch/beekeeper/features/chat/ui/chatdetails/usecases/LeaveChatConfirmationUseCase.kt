/*
 * Builds the confirmation dialog shown before leaving a chat from fixed string resources, taking
 * no input.
 */
package ch.beekeeper.features.chat.ui.chatdetails.usecases

import ch.beekeeper.features.chat.R
import ch.beekeeper.features.chat.ui.chatdetails.viewstate.PartialChatDetailsViewState
import ch.beekeeper.sdk.ui.dialogs.configs.AlertDialogConfig
import ch.beekeeper.sdk.ui.utils.localization.StringResLocalizable
import ch.beekeeper.sdk.ui.viewmodels.usecases.UseCase
import javax.inject.Inject

class LeaveChatConfirmationUseCase @Inject constructor() : UseCase<PartialChatDetailsViewState.Dialog>() {

    override fun buildUseCase(): PartialChatDetailsViewState.Dialog {
        // The four strings are passed by position: the leave-chat warning, the leave button, the
        // cancel button and the leave-chat label. Their roles follow the parameter order of
        // AlertDialogConfig.
        val config = AlertDialogConfig(
            StringResLocalizable(R.string.warning_confirm_leave_chat),
            StringResLocalizable(R.string.btn_leave),
            StringResLocalizable(R.string.btn_cancel),
            StringResLocalizable(R.string.btn_leave_chat)
        )
        return PartialChatDetailsViewState.Dialog(config)
    }
}
