/*
 * Text helpers that wrap emojis through EmojiUtils and shorten over-long text with a template.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.content.Context
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.emoji.EmojiUtils

fun CharSequence.wrapEmojis(context: Context): CharSequence {
    return EmojiUtils.wrapEmojis(context, this)
}

fun CharSequence.truncate(context: Context, limit: Int): CharSequence {
    // With limit 5, "abcdefgh" formats the template with "abcde"; text of length 5 or less is
    // returned unchanged.
    return if (length > limit) {
        StringFormatter.format(context.getString(R.string.template_message_truncation), subSequence(0, limit).toString())
    } else {
        this
    }
}
