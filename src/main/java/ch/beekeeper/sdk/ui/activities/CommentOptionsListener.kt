package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.core.model.Comment
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.showIfPossible

/**
 * Shows the options menu for a comment in a [StreamPostActivity].
 */
private class CommentOptionsListener(
    private val activity: StreamPostActivity
) : (Comment) -> Unit {

    override fun invoke(comment: Comment) {
        val menuDialogBuilder = MenuDialogBuilder(activity.context)
            // User can edit and delete their comments
            .let {
                // Edit and Delete appear only on the user's own comments.
                if (comment.isPostedByUser) {
                    it.addEntry(
                        titleRes = R.string.btn_edit,
                        clickListener = { activity.showEditCommentDialog(comment) }
                    ).addEntry(
                        titleRes = R.string.btn_delete,
                        style = MenuDialogBuilder.ItemStyle.DESTRUCTIVE,
                        clickListener = DeleteCommentOption(this, comment)
                    )
                } else it
            }
            // Show report, only if the comment is reportable and the user is not a moderator.
            .let {
                // Moderators never get Report; for other people's comments they get Remove
                // instead.
                if (comment.isReportable && !activity.hasStreamModeratorPermissions) {
                    if (comment.isReportedByUser) {
                        // Without a click listener this entry only shows that the comment is
                        // already reported.
                        it.addEntry(titleRes = R.string.btn_reported)
                    } else {
                        it.addEntry(
                            titleRes = R.string.btn_report_comment,
                            clickListener = ReportCommentOption(this, comment)
                        )
                    }
                } else it
            }
            // Moderators can remove other people's comments.
            .let {
                // Own comments are excluded because they already have Delete.
                if (!comment.isPostedByUser && activity.hasStreamModeratorPermissions) {
                    it.addEntry(
                        titleRes = R.string.btn_admin_remove_comment,
                        style = MenuDialogBuilder.ItemStyle.DESTRUCTIVE,
                        clickListener = RemoveCommentOption(this, comment)
                    )
                } else it
            }
            .setTitle(R.string.title_comment_options)

        // The order of the let steps fixes the menu order: own-comment entries, then report, then
        // remove.
        menuDialogBuilder.showIfPossible()
    }

}
