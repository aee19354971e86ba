package ch.beekeeper.sdk.ui.utils.emoji

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.ui.customviews.BigEmojiSpan
import ch.beekeeper.sdk.ui.customviews.EmojiSpan

internal object EmojiUtils {

    /**
     * Replace emoji sequences with a [EmojiSpan] recognizing complex emoji where
     * variation selector 16 (UNICODE_VARIATION_SELECTOR_16) and zero width joiner
     * (UNICODE_ZERO_WIDTH_JOINER) must be ignored.
     *
     * It uses a prefix-tree to do so solely replacing emoji sequences and not single
     * code points. Additionally, the tree is only generated once on request.
     *
     * @param context A valid context to create [EmojiSpan]s if emojis are found
     * @param text The sequence to be parsed searching for emoji
     * @return A [CharSequence], either a [SpannableStringBuilder] or a simple
     * [CharSequence] if the input is null, where all emoji spans are wrapped in
     * [EmojiSpan]s
     */
    fun wrapEmojis(context: Context, text: CharSequence?): CharSequence {
        // Null input gives a plain empty string, not a spannable.
        if (text == null) {
            return ""
        }

        val resultText = SpannableStringBuilder(text)
        val length = text.length

        var i = 0
        var start = -1
        var currentLeaf = rootNode
        // Past the end, a pending sequence is closed as at a non-emoji code point: wrapped, or
        // restarted after its start.
        while (i < length || start != -1) {

            val current = if (i < length) Character.codePointAt(text, i) else -1
            val size = Character.charCount(current)
            when {
                // These joiners are skipped only inside a started sequence. They still fall within
                // the wrapped range, because the end is i.
                start != -1 && (current == UNICODE_VARIATION_SELECTOR_16 || current == UNICODE_ZERO_WIDTH_JOINER) -> i += size
                else -> {
                    val nextLeaf = if (i < length) currentLeaf.getChild(current) else null
                    when {
                        nextLeaf != null -> {
                            if (start == -1) {
                                // First characters of a possible Emoji, start tracking them
                                start = i
                            }
                            currentLeaf = nextLeaf
                            i += size
                        }
                        // The current code point is not consumed here. After the reset, the next
                        // pass checks it again from the root.
                        start != -1 -> {
                            // After a possible emoji sequence we don't have anymore
                            // emoji characters
                            if (currentLeaf.isEmoji) {
                                // We found some emoji at the end so we wrap them
                                wrapEmoji(context, resultText, currentLeaf.resource!!, start, i)
                            } else {
                                // Not an emoji but cannot skip a full sequence with [i]. Restart
                                // from the next value after [start]. It's possible that there are
                                // emojis in the sequence [start + 1]
                                val oldCodepoint = Character.codePointAt(text, start)
                                // Restart one code point after start, so a shorter emoji beginning
                                // later in the failed sequence can still match.
                                i = start + Character.charCount(oldCodepoint)
                            }
                            start = -1
                            currentLeaf = rootNode
                        }
                        else -> {
                            // Not an emoji leaf at all, just move on
                            currentLeaf = rootNode
                            i += size
                        }
                    }
                }
            }
        }

        return resultText
    }

    private fun wrapEmoji(context: Context, text: Spannable, emojiRes: Int, start: Int, end: Int) {
        // Skip any range that already has a ReplacementSpan, so wrapping text twice never stacks
        // spans.
        val existingReplacementSpans = text.getSpans(start, end, ReplacementSpan::class.java)
        if (existingReplacementSpans.isEmpty()) {
            text.setSpan(EmojiSpan(context, emojiRes), start, end, android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Built on first use. Kotlin's default lazy is synchronized, so the tree is built only once
     * across threads.
     */
    private val rootNode: EmojiNode by lazy {
        generateTree()
    }

    internal fun generateTree(): EmojiNode {

        val t0 = System.currentTimeMillis()
        val tree = EmojiNode(null)

        EmojiCharacters.EMOJIS.forEach { emoji ->
            var currentLeaf = tree
            val iterator = emoji.codepoints.iterator()
            var k = 0
            while (iterator.hasNext()) {
                val nextCodePoint = iterator.next()
                // The resource is attached only at an emoji's last code point. Inner nodes are
                // emoji only if a shorter emoji ends there.
                currentLeaf = currentLeaf.addChild(nextCodePoint, if (k == emoji.codepoints.size - 1) emoji.resource else null)
                k++
            }
        }

        val t1 = System.currentTimeMillis()
        logDebug(this, "Generated emoji tree in ${t1 - t0} ms")

        return tree
    }

    /**
     * Spans must cover every char. For example, length 4 with two 2-char spans returns 2, and any
     * leftover returns 0. Empty text returns 0.
     */
    fun getEmojiOnlyCount(text: CharSequence): Int {
        if (text !is Spanned) {
            return 0
        }

        val emojiSpans = text.getSpans(0, text.length, EmojiSpan::class.java)

        // Remove length of each EmojiSpan, if we are left with 0 it means that it's
        // text only contains Emoji.
        var remaining: Int = text.length
        emojiSpans.forEach {
            remaining -= text.getSpanEnd(it) - text.getSpanStart(it)
        }
        return if (remaining == 0) {
            emojiSpans.size
        } else {
            0
        }
    }

    fun isEmojiOnlyText(text: CharSequence, context: Context): Boolean {
        return getEmojiOnlyCount(wrapEmojis(context, text)) > 0
    }

    fun replaceEmojisWithBigEmojis(text: CharSequence): CharSequence {
        val resultText = SpannableStringBuilder(text)
        val emojiSpans = resultText.getSpans(0, resultText.length, EmojiSpan::class.java)
        // The big span takes over the same range and the old span is removed, leaving one
        // replacement span.
        emojiSpans.forEach { span ->
            resultText.setSpan(BigEmojiSpan(span), resultText.getSpanStart(span), resultText.getSpanEnd(span), android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            resultText.removeSpan(span)
        }
        return resultText
    }

    private const val UNICODE_VARIATION_SELECTOR_16 = 65039
    private const val UNICODE_ZERO_WIDTH_JOINER = 0x200D
}
