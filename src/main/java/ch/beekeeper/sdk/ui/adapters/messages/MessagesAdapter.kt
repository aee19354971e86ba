package ch.beekeeper.sdk.ui.adapters.messages

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ch.beekeeper.sdk.core.model.Message
import ch.beekeeper.sdk.core.model.MessageWrapper
import ch.beekeeper.sdk.core.utils.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.MessageController
import ch.beekeeper.sdk.ui.utils.ErrorHandler

class MessagesAdapter(
    @JvmField val messageController: MessageController,
    val errorHandler: ErrorHandler,
    @JvmField val destroyer: Destroyer
) {

    inner class SentMessageViewHolder(val viewBinding: ViewDataBinding
    ) : RecyclerView.ViewHolder(viewBinding.root) {

        /**
         * Must be assigned before the context menu is shown; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var messageWrapper: MessageWrapper

        fun showContextMenu(anchor: View) {
            showContextMenu(
                anchor,
                copyAction = {
                    if (messageWrapper.isValid) {
                        copyMessageText()
                    }
                },
                showInfoAction = {
                    if (messageWrapper.isValid) {
                        showMessageInfo(messageWrapper.message!!)
                    }
                },
                writeCommentAction = { openTaskEditor() },
                retrySendingAction = {
                    if (messageWrapper.pendingMessage?.isValid == true) {
                        retrySending(messageWrapper.pendingMessage!!.uuid)
                    }
                },
                cancelSendingAction = {
                    // Unsent messages are cancelled, sent ones are deleted if allowed
                    if (messageWrapper.pendingMessage?.isValid == true) {
                        cancelSending(messageWrapper.pendingMessage!!.uuid)
                    } else if (canDelete()) {
                        showDeletionConfirmationDialog(messageWrapper)
                    } else {
                        errorHandler.handle(
                            ErrorHandler.Builder()
                                .message(R.string.error_message_already_sent_cannot_be_deleted)
                        )
                    }
                },
                permanentDeleteAction = { showDeletionConfirmationDialog(messageWrapper) }
            )
        }

        fun showContextMenu(anchor: View,
                            copyAction: () -> Unit,
                            showInfoAction: (() -> Unit)?,
                            writeCommentAction: () -> Unit,
                            retrySendingAction: () -> Unit,
                            cancelSendingAction: () -> Unit,
                            permanentDeleteAction: () -> Unit
        ) { }

        fun openTaskEditor() { }
        fun copyMessageText() { }

        fun retrySending(pendingMessageUuid: String) {
            // The subscription is tied to destroyer so it is disposed with it; success needs no
            // handling.
            messageController.retrySending(pendingMessageUuid)
                .subscribe({}, errorHandler::handle)
                .ownedBy(destroyer)
        }

        fun cancelSending(pendingMessageUuid: String) { }
        fun canDelete(): Boolean = false

        fun showDeletionConfirmationDialog(messageWrapper: MessageWrapper) {
            // The validity check runs when OK is pressed, not when the dialog opens, so a wrapper
            // that became invalid while the dialog was open is ignored.
            val onConfirm = DialogInterface.OnClickListener { _, _ ->
                if (!messageWrapper.isValid) {
                    return@OnClickListener
                }
                // Tracking is recorded before the delete request is made, so it counts even if the
                // deletion later fails.
                messageController.trackMessageDeleted(messageWrapper)
                // Deletion errors are only logged, unlike retrySending, which routes failures to
                // errorHandler.
                messageController.deleteMessage(messageWrapper.id!!)
                    .subscribe({}, ::logException)
                    .ownedBy(destroyer)
            }
            // The dialog uses the row's context, so it appears over the screen showing this row.
            AlertDialog.Builder(itemView.context)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }

        fun showMessageInfo(message: Message) { }

    }
}
