/*
 * Inserts @username mentions into an editable field, either from a suggestion string or from a
 * direct addMention call. Both paths end in replaceTextWithMention. It rejects results longer than
 * maxLength, replaces the chosen range with the mention plus a space, and spans the mention with
 * its display name. It then moves the cursor past the space. An error shown for a result that is
 * too long is cleared when the field loses focus.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Spannable
import android.util.AttributeSet
import android.view.View
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.StreamMentionSuggestionAdapter

class StreamMentionEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    BaseMentionEditText(
        context,
        attrs
    ) {

    init {
        onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if(!hasFocus) {
                error = null
            }
        }
    }

    override fun addMentionFromSuggestion(suggestionText: String, start: Int, end: Int) {
        val suggestionDTO =
            StreamMentionSuggestionAdapter.deserializeFromSuggestionString(suggestionText)
        replaceTextWithMention(
            start, end, displayName = suggestionDTO.displayName, username = suggestionDTO.username
        )
    }

    private fun showErrorIfResultTooLong(
        suggestionStart: Int,
        suggestionEnd: Int,
        mentionString: String
    ): Boolean {
        // For example, 50 characters where the 4 characters of "@ann" become "@anna " (6
        // characters) gives 50 - 4 + 6 = 52.
        val newMessageLength = (text.length - (suggestionEnd - suggestionStart)) + mentionString.length
        return if (newMessageLength > maxLength) {
            error = StringFormatter.format(context.getString(R.string.error_title_too_long), maxLength)
            true
        } else {
            false
        }
    }

    fun addMention(username: String, displayName: String, originalQuery: String?) {
        val query = "@" + (originalQuery.orEmpty())
        val currentEditable = text
        // This is the start the query would have if the cursor sits right after it. It is null
        // when the query is longer than the text before the cursor, or when there is no selection.
        val lastIndexOfAtSign = (selectionStart - query.length).takeIf { it >= 0 }
        val currentCursorPosition = selectionStart.takeIf { it != -1 } ?: currentEditable.length

        // For example, with text "hi @an", cursor 6 and query "an", "@an" starts at 3 and text
        // 3..6 matches, so it is replaced. On a mismatch, the mention is inserted at the cursor
        // and nothing is removed.
        val suggestionStart = when {
            lastIndexOfAtSign == null -> {
                currentCursorPosition
            }

            currentEditable.subSequence(
                lastIndexOfAtSign, currentCursorPosition
            ).toString() == query -> {
                lastIndexOfAtSign
            }

            else -> {
                currentCursorPosition
            }
        }

        replaceTextWithMention(
            suggestionStart, currentCursorPosition, displayName, username
        )
    }

    private fun replaceTextWithMention(suggestionStart: Int, suggestionEnd: Int, displayName: String, username: String) {
        val cleanMention = "@$username"
        val mention = "@$username "
        if (showErrorIfResultTooLong(suggestionStart, suggestionEnd, mention)) {
            return
        }

        text.replace(
            suggestionStart, suggestionEnd, mention
        )
        applyMention(cleanMention, displayName, suggestionStart)

        // New cursor position: right after the added mention and its trailing whitespace
        val newCursorPosition = suggestionStart + mention.length
        setSelection(newCursorPosition)
    }

    private fun applyMention(
        cleanMention: String, displayName: String, suggestionStart: Int
    ) {
        // The span covers only "@username", not the trailing space, and the exclusive flags keep
        // text typed at its edges outside the span.
        val mentionSpan = MentionReplacementSpan(colors.link, cleanMention, displayName)
        text.setSpan(
            mentionSpan, suggestionStart, suggestionStart + cleanMention.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}
