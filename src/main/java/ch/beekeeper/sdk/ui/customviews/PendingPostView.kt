/*
 * Shows a post preview for posts that are still uploading or whose media failed. The init block
 * hides the like and comment buttons and dims the header and content views to half opacity. The
 * time label is replaced with a processing or failed state, and the translate button is always
 * kept hidden.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager

/**
 * View shown for posts that haven't been fully uploaded yet.
 */
internal class PendingPostView(
    context: Context,
    translationController: TranslationController,
    glide: RequestManager
) : PostPreviewView(context, translationController, glide) {
    companion object {
        /**
         * Alpha applied to every header and content view of a pending post.
         */
        private const val ALPHA_PENDING = 0.5f
    }

    init {
        likeButton.setVisible(false)
        commentButton.setVisible(false)

        title.alpha = ALPHA_PENDING
        truncatedText.alpha = ALPHA_PENDING
        timeView.alpha = ALPHA_PENDING
        displayName.alpha = ALPHA_PENDING
        nameExtension.alpha = ALPHA_PENDING
        avatarView.alpha = ALPHA_PENDING
        labelView.alpha = ALPHA_PENDING
        stickyView.alpha = ALPHA_PENDING
        lockedView.alpha = ALPHA_PENDING
    }

    override fun getTimeLabelText(): CharSequence {
        // postData.item must be a non-null Post, or this throws. Failed media selects the failed
        // label, and anything else reads as processing.
        return context.getText(
            if ((postData.item!! as Post).containsFailedMedia()) {
                R.string.label_post_state_failed
            } else {
                R.string.label_post_state_processing
            }
        )
    }

    /**
     * The translate button stays hidden whatever the translation state is.
     */
    override fun updateTranslationViews() {
        translateButton.setVisible(false)
    }
}
