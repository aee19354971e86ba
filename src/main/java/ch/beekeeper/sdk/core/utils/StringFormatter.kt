/*
 * Parses a template in which [[n]] inserts the n-th argument and text between {{ and }} becomes
 * bold, returning a styled Spanned. One regex finds every tag in order; format copies the plain
 * text between matches into a SpannableStringBuilder and handles each tag as it meets it. A single
 * nullable start offset tracks the open bold run, so bold runs cannot nest. Unbalanced bold tags
 * throw IllegalArgumentException.
 */
package ch.beekeeper.sdk.core.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import java.util.regex.Pattern

/**
 * [[n]] is replaced by the argument at index n.
 * {{word}} is bold text
 */
object StringFormatter {

    private const val ARG_TAG_START = "[["
    private const val ARG_TAG_END = "]]"
    private const val BOLD_TAG_START = "{{"
    private const val BOLD_TAG_END = "}}"

    /**
     * The quoted alternatives match an argument tag (digits captured as group 1), an opening bold
     * tag or a closing bold tag.
     */
    private val PATTERN = Pattern.compile(
        "(?:" +
                Pattern.quote(ARG_TAG_START) + "(\\d+)" + Pattern.quote(ARG_TAG_END) +
                "|" +
                Pattern.quote(BOLD_TAG_START) +
                "|" +
                Pattern.quote(BOLD_TAG_END) +
                ")"
    )

    fun format(input: String, vararg args: Any): Spanned {
        val builder = SpannableStringBuilder()
        var currentIndex = 0
        // Offset in builder where the open bold run began, or null when none is open.
        var boldStartIndex: Int? = null
        PATTERN.matcher(input).apply {
            while (find()) {
                builder.append(input, currentIndex, start())
                when (group()) {
                    BOLD_TAG_START -> {
                        // A second {{ before }} would nest bold runs, which is rejected.
                        if (boldStartIndex != null) invalidFormatting()
                        boldStartIndex = builder.length
                    }

                    BOLD_TAG_END -> {
                        val start = boldStartIndex
                        start ?: invalidFormatting()
                        // The span covers output text, not input text; for "Hi {{[[0]]}}!" with
                        // "Ann" it spans 3 to 6 of "Hi Ann!".
                        builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, 0)
                        boldStartIndex = null
                    }

                    else -> {
                        val index = group(1)!!.toInt()
                        require(index < args.size) { "Missing argument for placeholder $ARG_TAG_START$index$ARG_TAG_END" }
                        // CharSequence arguments are appended as they are, so their own spans are
                        // kept; others use toString().
                        builder.append(args[index] as? CharSequence ?: args[index].toString())
                    }
                }
                currentIndex = end()
            }
        }
        builder.append(input, currentIndex, input.length)

        // A {{ with no closing }} is rejected only here, after all input has been copied.
        if (boldStartIndex != null) invalidFormatting()

        return builder
    }

    private fun invalidFormatting(): Nothing =
        throw IllegalArgumentException("Invalid use of $BOLD_TAG_START and $BOLD_TAG_END for string formatting")
}
