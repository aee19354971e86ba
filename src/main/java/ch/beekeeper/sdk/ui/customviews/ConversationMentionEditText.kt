/*
 * Turns typed "@query" text into mentions: the fragment is replaced with "@displayName " and a
 * MentionReplacementSpan holding the display name and url is put on it. Picks from the suggestion
 * list and direct addMention calls both go through replaceTextWithMention. That method checks
 * maxLength before editing, then places the span and moves the cursor.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.util.AttributeSet
import ch.beekeeper.sdk.ui.adapters.ConversationMentionSuggestionAdapter

class ConversationMentionEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : BaseMentionEditText(context, attrs) {

    override fun addMentionFromSuggestion(suggestionText: String, start: Int, end: Int) {
        // The suggestion string is turned back into its display name and url by the adapter.
        val dto = ConversationMentionSuggestionAdapter.deserializeFromSuggestionString(suggestionText)
        replaceTextWithMention(start, end, dto.displayName, dto.url)
    }

    fun addMention(displayName: String, url: String, originalQuery: String?) {
        // For example, "an" becomes "@an", and null becomes just "@".
        val searchQueryString = "@" + (originalQuery ?: "")

        with(text) {
            // If the text just before the cursor equals the query, it is replaced; otherwise the
            // mention is inserted at the cursor, and with no cursor (-1) at the end of the text.
            // Example: in "hi @an" with the cursor at 6, start is 3.
            val start = (selectionStart - searchQueryString.length).takeIf { it >= 0 && subSequence(it, (selectionStart.takeIf { it != -1 } ?: length)).toString() == searchQueryString } ?: (selectionStart.takeIf { it != -1 } ?: length)
            val end = selectionStart.takeIf { it != -1 } ?: length

            replaceTextWithMention(start, end, displayName, url)
        }
    }

    private fun replaceTextWithMention(start: Int, end: Int, displayName: String, url: String) {
        val mentionTag = "@" + displayName
        val mentionTagWithWhitespace = mentionTag + " "
        val originalLength = end - start

        // Example: length 6, replacing 3 characters with "@Anna " (6) gives 9; anything over
        // maxLength makes the mention silently dropped.
        val updatedTextLength = text.length - originalLength + mentionTagWithWhitespace.length

        if (updatedTextLength > maxLength) {
            return
        }

        text.replace(start, end, mentionTagWithWhitespace)
        // The span covers only "@displayName", so the trailing space stays plain text.
        applyMention(mentionTag, displayName, url, text, start)
        setSelection(start + mentionTagWithWhitespace.length)
    }

    private fun applyMention(rawMention: String, displayName: String, url: String, originalText: Editable, start: Int) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the span out of the mention.
        originalText.setSpan(
            MentionReplacementSpan(colors.link, rawMention, displayName, url),
            start,
            start + rawMention.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
