/*
 * Wraps emoji sequences in the text before it reaches the view. When the text is made only of
 * emojis, and there are no more than maxBigEmoji of them, it swaps them for bigger ones and sets
 * isBigEmojisOnly.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import ch.beekeeper.sdk.ui.utils.emoji.EmojiUtils
import ch.beekeeper.sdk.ui.utils.extensions.wrapEmojis

open class EmojiTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SelectionFixTextView(context, attrs) {

    /**
     * Limit the number of consecutive emojis that will be replaced by bigger emojis
     */
    var maxBigEmoji: Int = 0

    var isBigEmojisOnly: Boolean = false
        private set

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // The flag is reset on every call so that it never carries over from earlier text. While
        // maxBigEmoji is 0, the flag always stays false.
        isBigEmojisOnly = false

        val txt = if (text != null && text.isNotEmpty()) {
            text.wrapEmojis(context).run {
                EmojiUtils.getEmojiOnlyCount(this)
                        .takeIf { it != 0 && it <= maxBigEmoji }
                        ?.let {
                            isBigEmojisOnly = true
                            EmojiUtils.replaceEmojisWithBigEmojis(this)
                        } ?: this
            }
        } else {
            text
        }

        super.setText(txt, type)
    }
}
