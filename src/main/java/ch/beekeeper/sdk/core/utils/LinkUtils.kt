/*
 * Finds links such as web addresses, emails and phone numbers in text by running Linkify over a
 * spannable form of it, then trims trailing punctuation and drops short tel: links. parse records
 * each link's text and range. parseLinks keeps only the strings, while linkify puts a caller-built
 * span on each range. Text that is already Spannable is changed in place rather than copied.
 */
package ch.beekeeper.sdk.core.utils

import android.text.Spannable
import android.text.SpannableString
import android.text.style.URLSpan
import android.text.util.Linkify

internal object LinkUtils {

    private const val MIN_PHONE_NUMBER_LENGTH = 9
    private const val TEL_PREFIX = "tel:"

    // Linkify already contains a blacklist for the start of an URL, this is for the end of the URL only.
    private val TRAILING_CHARACTERS_BLACKLIST = arrayOf('.', ')', '!', '?', ',', ';')

    fun parseLinks(text: CharSequence): List<String> = parse(text).map { it.url }

    fun linkify(text: CharSequence, spanGenerator: (String) -> Any): CharSequence {
        val urls = parse(text)

        if (urls.isEmpty()) {
            return text
        }

        // Spans are set with flags 0 on the same object parse worked on, so the ranges it recorded
        // still match.
        return text.toSpannable().also { spannable ->
            urls.forEach { url ->
                spannable.setSpan(spanGenerator(url.url), url.start, url.end, 0)
            }
        }
    }

    private fun parse(text: CharSequence): List<Url> {
        val spannable = text.toSpannable()

        // addLinks returns false when it adds no link, so there is nothing to collect.
        if (!Linkify.addLinks(spannable, Linkify.ALL)) {
            return emptyList()
        }

        return spannable.getSpans(0, spannable.length, URLSpan::class.java)
            .mapNotNull {
                val start = spannable.getSpanStart(it)
                var end = spannable.getSpanEnd(it)
                // Removing Linkify's URLSpan leaves the text without it, which matters when the
                // caller's own Spannable was used.
                spannable.removeSpan(it)

                with(it.url) {
                    // This is the index of the last character not on the blacklist, or -1 when
                    // every character is on it, which gives an empty url. For example,
                    // "example.com)." keeps up to the final "m".
                    val unwantedCharactersAtTheEnd = indices.findLast { index -> !isUnwantedTrailingCharacter(this[index]) } ?: -1
                    val url = substring(0, unwantedCharactersAtTheEnd + 1)

                    // The span end moves back by the number of trimmed characters, 2 in the
                    // example above.
                    end -= (it.url.length - url.length)

                    if (isURLValid(url)) {
                        Url(url, start, end)
                    } else {
                        null
                    }
                }
            }
    }

    private fun CharSequence.toSpannable(): Spannable = (this as? Spannable) ?: SpannableString(this)

    private fun isUnwantedTrailingCharacter(character: Char): Boolean = TRAILING_CHARACTERS_BLACKLIST.contains(character)

    /**
     * Only tel: links are checked, and they need at least 9 characters after the prefix, so
     * "tel:12345678" (8) is rejected.
     */
    private fun isURLValid(url: String): Boolean = !url.startsWith(TEL_PREFIX, ignoreCase = true) || url.length - TEL_PREFIX.length >= MIN_PHONE_NUMBER_LENGTH

    private data class Url(val url: String, val start: Int, val end: Int)
}
