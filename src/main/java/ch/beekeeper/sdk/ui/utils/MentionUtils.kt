/*
 * Finds @mentions in message text and turns them into styled, clickable spans or plain display
 * names, and supports typing new mentions in an editor. Stream mentions are located with REGEX and
 * looked up case-insensitively by key. processMentions then applies each match from the last to
 * the first, so edits at later positions never shift earlier indexes. Conversation mentions are
 * located by their search text and occurrence count, which extractConversationMentions computes
 * back from MentionReplacementSpan spans. The query methods scan around the cursor to find a
 * partly typed mention for suggestions.
 */
package ch.beekeeper.sdk.ui.utils

import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import ch.beekeeper.sdk.core.model.ConversationMention
import ch.beekeeper.sdk.core.model.StreamMention
import ch.beekeeper.sdk.core.utils.extensions.countOccurrences
import ch.beekeeper.sdk.core.utils.extensions.findIndexOfNthOccurrence
import ch.beekeeper.sdk.ui.customviews.ClickableLinkSpan
import ch.beekeeper.sdk.ui.customviews.MentionReplacementSpan
import java.util.LinkedList
import java.util.Locale
import java.util.regex.Pattern

object MentionUtils {

    const val MENTION_TRIGGER_CHARACTER = '@'
    /**
     * getMentionQueryStart allows this many whitespace characters between '@' and the cursor, so a
     * query may span two words.
     */
    private const val MENTION_QUERY_WHITESPACE_LIMIT = 1
    private const val REGEX = "(?<=\\B)$MENTION_TRIGGER_CHARACTER([_a-zA-Z0-9]+)"
    private var PATTERN = Pattern.compile(REGEX)

    /**
     * Mentions whose key is not in mentionDetails stay as plain text. When clickable is false only
     * the MentionReplacementSpan is set, so the mention is styled but carries no
     * ClickableLinkSpan.
     */
    fun applyStreamMentions(text: String, mentionDetails: List<StreamMention>, color: Int, clickable: Boolean = true): CharSequence {
        return processMentions(text, mentionDetails) { match, builder ->
            if (clickable) {
                builder.setSpan(
                    ClickableLinkSpan(
                        url = match.url
                    ),
                    match.startIndex,
                    match.endIndex,
                    0
                )
            }

            builder.setSpan(
                MentionReplacementSpan(
                    color = color,
                    originalText = match.originalText,
                    displayName = match.displayName,
                    url = match.url
                ),
                match.startIndex,
                match.endIndex,
                0
            )
        }
    }

    /**
     * The spans are read once, but each span's start and end are re-read from the builder on every
     * pass, so spaces inserted for an earlier span are already reflected in later positions.
     */
    fun ensureMentionSpacing(text: Spannable): Spannable {
        val spannableStringBuilder = SpannableStringBuilder(text)
        val regex = Regex(REGEX)
        spannableStringBuilder.getSpans(0, spannableStringBuilder.length, MentionReplacementSpan::class.java).forEach { span ->
            var spanStart = spannableStringBuilder.getSpanStart(span)
            var spanEnd = spannableStringBuilder.getSpanEnd(span)

            // The checked text includes the character before the span. If that character is a word
            // character such as a letter, \B fails before '@', nothing matches and a space is
            // inserted; e.g. "hi@bob" becomes "hi @bob".
            if (spanStart > 0 && !regex.containsMatchIn(spannableStringBuilder.subSequence(spanStart - 1, spanEnd))) {
                spannableStringBuilder.insert(spanStart, " ")
                // The local bounds shift by one so the check below still covers the span itself.
                spanStart++
                spanEnd++
            }

            // If the span plus the next character still fully matches REGEX, that character would
            // extend the mention key, so a space separates them; e.g. a span "@bob" followed by
            // "x".
            if (spanEnd < spannableStringBuilder.length && spannableStringBuilder.subSequence(spanStart, spanEnd + 1).matches(regex)) {
                spannableStringBuilder.insert(spanEnd, " ")
            }
        }

        return spannableStringBuilder
    }

    /**
     * Only mentions whose key is found are replaced; the result is plain text with no spans.
     */
    fun replaceStreamMentionsWithDisplayNames(text: String, mentions: List<StreamMention>): String {
        return processMentions(text, mentions) { match, builder ->
            builder.replace(match.startIndex, match.endIndex, match.displayName)
        }
            .toString()
    }

    /**
     * processor may change the builder's length. Iterating matches from last to first keeps every
     * pending match's start and end valid, e.g. replacing at 10..14 before 0..4.
     */
    private fun processMentions(text: String, mentions: List<StreamMention>, processor: (MentionMatch, SpannableStringBuilder) -> Any): Spanned {
        val mentionMatches = findMentionMatches(text, mentions)
        val spannableString = SpannableStringBuilder(text)

        for (mention in mentionMatches.descendingIterator()) {
            processor(mention, spannableString)
        }

        return spannableString
    }

    private fun findMentionMatches(text: String, mentions: List<StreamMention>) : LinkedList<MentionMatch> {
        val matcher = PATTERN.matcher(text)
        val mentionMap = getMentionsAsMap(mentions)
        val mentionMatches = LinkedList<MentionMatch>()

        while (matcher.find()) {
            val startIndex = matcher.start()
            val endIndex = matcher.end()
            val originalText = matcher.group(0)
            // Both the map keys and this key are lowercased with the same default locale, so
            // "@Bob" finds a mention keyed "bob". Unmatched keys add nothing, and matches are
            // collected in ascending position order.
            val key = matcher.group(1).lowercase(Locale.getDefault())
            val mention = mentionMap[key]

            mention?.let {
                mentionMatches.add(
                    MentionMatch(
                        startIndex = startIndex,
                        endIndex = endIndex,
                        displayName = it.detail,
                        originalText = originalText,
                        url = it.url
                    )
                )
            }
        }
        return mentionMatches
    }

    private fun getMentionsAsMap(mentions: List<StreamMention>): Map<String, StreamMention> {
        // If two mentions share a lowercased key, associateBy keeps the last one.
        return mentions.associateBy { it.key.lowercase(Locale.getDefault()) }
    }

    /**
     *  Inserts a mention query in place of the given range.
     *
     *  If the cursor is located between two tokens or at the end of the text,
     *  the method ensures that the added mention token has appropriate
     *  space before and after.
     */
    fun insertMentionTriggerCharacter(text: Editable, start: Int, end: Int): Int {
        // The return value is the cursor offset from start, just after '@': 1, or 2 when a leading
        // space is inserted.
        var nextCursorPosition = 1
        val stringBuilder = StringBuilder()
        stringBuilder.append(MENTION_TRIGGER_CHARACTER)

        // Only add space before the mention if the
        // character immediately preceding it is not a mention query
        if (start > 0) {
            val precedingText = text[start - 1]
            // The preceding character is placed in front of a sample '@' token and the search
            // starts at the '@'. The result is true only when that character leaves no word
            // boundary before '@': whitespace gives true, while a letter such as the 'i' of "hi"
            // gives false, and a space is added.
            val isPrecedingTextMentionQuery = PATTERN.matcher("$precedingText${MENTION_TRIGGER_CHARACTER}dummy").find(1)
            if (!isPrecedingTextMentionQuery) {
                stringBuilder.insert(0, " ")
                nextCursorPosition++
            }
        }

        // Only add space after the mention if the
        // character immediately after it is not whitespace
        if (end < text.length && !text[end].isWhitespace()) {
            stringBuilder.append(" ")
        }

        // E.g. in "hi" with start and end both 2, " @" is inserted and 2 is returned.
        text.replace(start, end, stringBuilder.toString())
        return nextCursorPosition
    }

    /**
     * Each mention is located as the offset-th occurrence of its search text, and mentions whose
     * occurrence is not found are skipped. Both spans cover the same range.
     */
    fun applyConversationMentions(text: CharSequence, mentions: List<ConversationMention>, color: Int): Spanned {
        val spannableStringBuilder = SpannableStringBuilder(text)

        mentions.forEach { mention ->
            spannableStringBuilder.findIndexOfNthOccurrence(mention.search, mention.offset)?.let { index ->
                val endIndex = index + mention.search.length

                spannableStringBuilder.setSpan(
                    MentionReplacementSpan(
                        color = color,
                        originalText = mention.search,
                        displayName = mention.replace,
                        url = mention.url
                    ),
                    index,
                    endIndex,
                    0
                )

                spannableStringBuilder.setSpan(
                    ClickableLinkSpan(
                        url = mention.url
                    ),
                    index,
                    endIndex,
                    0
                )
            }
        }

        return spannableStringBuilder
    }

    fun extractConversationMentions(text: Spanned): List<ConversationMention> {
        return text.getSpans(0, text.length, MentionReplacementSpan::class.java)
            .map { span ->
                val origText = span.originalText
                val replacement = span.displayName
                // The offset is the number of occurrences of originalText before the span, the
                // same count applyConversationMentions passes to findIndexOfNthOccurrence to find
                // the text again.
                val offset = text.subSequence(0, text.getSpanStart(span)).countOccurrences(span.originalText)
                // Every MentionReplacementSpan must carry a url, otherwise this throws
                // NullPointerException.
                val url = span.url!!
                ConversationMention(origText, replacement, offset, url)
            }
    }

    // ----- QUERY METHODS ----- //

    fun getMentionQuery(text: CharSequence, cursorPosition: Int): String? {
        // Returns the text from '@' through the query characters after the cursor, with the '@'
        // included, or null.
        val mentionStart = getMentionQueryStart(text, cursorPosition)

        return if (mentionStart != null) {
            val mentionEnd = getMentionQueryEnd(text, cursorPosition)

            // Only suggest a query if it's at least two characters long
            if (mentionEnd - mentionStart <= 1) {
                return null
            }

            // Only suggest a query if it doesn't overlap with an existing mention
            if (text is Spanned) {
                val spans = text.getSpans(mentionStart, mentionEnd, MentionReplacementSpan::class.java)
                if (spans.isNotEmpty()) {
                    return null
                }
            }

            return text.subSequence(mentionStart, getMentionQueryEnd(text, cursorPosition)).toString()
        } else {
            null
        }
    }

    fun getMentionQueryStart(text: CharSequence, cursorPosition: Int): Int? {
        var whitespaceCount = 0

        // Scans backwards from the character before the cursor, and the '@' case is checked first.
        // E.g. in "hi @john sm" with the cursor at the end, one space is passed and 3 is returned.
        // A second space, any other non-query character, or reaching index 0 without an '@' gives
        // null.
        for (index in cursorPosition - 1 downTo 0) {
            when (val character = text[index]) {
                MENTION_TRIGGER_CHARACTER -> return index
                else -> when {
                    character.isWhitespace() -> {
                        when {
                            whitespaceCount < MENTION_QUERY_WHITESPACE_LIMIT -> whitespaceCount++
                            else -> return null
                        }
                    }
                    !isMentionQueryCharacter(character) -> return null
                }
            }
        }

        return null
    }

    /**
     * Extends forward from the cursor over letters, digits and '_' only, so no whitespace is
     * crossed. Returns cursorPosition when the next character is not a query character.
     */
    fun getMentionQueryEnd(text: CharSequence, cursorPosition: Int): Int {
        var mentionEnd = cursorPosition

        while (mentionEnd < text.length && isMentionQueryCharacter(text[mentionEnd])) {
            mentionEnd++
        }

        return mentionEnd
    }

    private fun isMentionQueryCharacter(character: Char): Boolean {
        // isLetterOrDigit accepts any Unicode letter or digit, a wider set than the ASCII class in
        // REGEX.
        return character.isLetterOrDigit() || character == '_'
    }

    /**
     * The indexes refer to the unmodified text, and endIndex is exclusive, as returned by
     * Matcher.end().
     */
    private class MentionMatch(
        val startIndex: Int,
        val endIndex: Int,
        val displayName: String,
        val originalText: String,
        val url: String
    )
}
