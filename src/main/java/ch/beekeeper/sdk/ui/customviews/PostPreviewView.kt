/*
 * Shows a shortened version of a post by reusing the parent post view and overriding its text,
 * poll and click handling. The constructor hides the parent's full text view and comments header.
 * Post text is shown instead in a truncating view capped at eight lines. Polls are capped at three
 * options, with a button added for viewing the poll. Each override reads the post from
 * `postData.item` and returns early when no post is bound, so these methods are safe to call
 * before data arrives.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import ch.beekeeper.sdk.core.model.Post
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.TranslationController
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import kotterknife.bindView

internal open class PostPreviewView(
    context: Context,
    translationController: TranslationController,
    glide: RequestManager
) : PostView(context, translationController, glide) {

    internal val truncatedText: TruncatingTextView by bindView(R.id.stream_post_text_truncated)

    init {
        // The preview shows text only in `truncatedText`, so the parent's text view stays hidden
        // for the life of this view.
        setVisible(text, false)
        setVisible(commentsHeader, false)

        labelView.singleLine = true
    }

    override fun updateText() {
        val post = postData.item as Post? ?: return

        // Both null and empty text hide the truncated view, so no blank gap is left in the
        // preview.
        if (post.text.isNullOrEmpty()) {
            setVisible(truncatedText, false)
        } else {
            setVisible(truncatedText, true)

            // The non-null assertion holds because the branch above already excluded null.
            setTextWithMentions(truncatedText, post.text!!)
            truncatedText.setLinkTextColor(colors.link)
            truncatedText.movementMethod = LinkMovementMethod.getInstance()

            // Truncation is set here, after the text is applied, so every update restores the
            // eight-line cap.
            truncatedText.maxLines = MAX_TEXT_LINES_PREVIEW
        }
    }

    override fun setTextWithMentions(textView: TextView, text: String) {
        val post = postData.item as Post? ?: return

        // This override replaces the parent's mention handling with the stream style, using the
        // mention details of the currently bound post.
        textView.text = MentionUtils.applyStreamMentions(text, post.mentionDetails, colors.link)
    }

    override fun updatePoll() {
        val post = postData.item as Post? ?: return

        pollView.setOptions(post.options, post.isVoted, post.voteCount, colors.link, false, POLL_OPTION_LIMIT)
        pollView.tag = false

        // A post with no options clears the button background as well as hiding the button.
        if (post.options.isEmpty()) {
            pollButton.background = null
            setVisible(pollButton, false)
        } else {
            // The poll overlay is only made visible here and is never hidden again in this class.
            setVisible(pollOverlay, true)

            setVisible(pollButton, true)
            pollButton.background = pollButtonBackground
            pollButton.setText(R.string.btn_view_poll)
        }
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // The same listener is passed to both text views, so taps on the post text act like taps
        // on the rest of the view.
        truncatedText.setOnClickListener(listener)
        translatedText.setOnClickListener(listener)
    }

    /**
     * Passing null clears the listener on both the button and the counter. The parent
     * implementation is not called.
     */
    override fun setOnCommentButtonClickListener(listener: ((View) -> Unit)?) {
        commentButton.setOnClickListener(listener?.let { View.OnClickListener(it) })
        commentCounter.setOnClickListener(listener?.let { View.OnClickListener(it) })
    }

    companion object {
        private const val MAX_TEXT_LINES_PREVIEW = 8
        private const val POLL_OPTION_LIMIT = 3
    }

}
