package ch.beekeeper.sdk.ui.activities

import android.content.DialogInterface
import ch.beekeeper.sdk.core.analytics.domains.trackCommentReported
import ch.beekeeper.sdk.core.model.Comment
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.bindLoadingIndicator
import io.reactivex.android.schedulers.AndroidSchedulers

private class ReportCommentClickListener(
    private val activity: StreamPostActivity,
    private val comment: Comment
) : DialogInterface.OnClickListener {

    /**
     * `which` is ignored, so any button wired to this listener sends the report.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.commentController
            .reportComment(comment.id)
            .bindLoadingIndicator(activity.loadingIndicator)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    activity.showSnackbar(R.string.message_comment_reported)
                    // Tracked only after the report succeeded; a failure goes to handleActionError
                    // instead.
                    activity.analytics.trackCommentReported(comment)
                },
                activity.errorHandler::handleActionError
            )
            .ownedBy(activity.destroyer)
    }

}
