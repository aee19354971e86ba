/*
 * Base auto-complete edit text for mentions. Caret moves and typing compute a mention query before
 * the caret and feed it to the adapter filter, and the dropdown is placed under the caret's line.
 * Picking a suggestion replaces the query range. The special "search" entry instead emits the
 * query on searchRequests. A text watcher, active only while the view is attached, deletes any
 * MentionReplacementSpan whose text no longer matches its original.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.MentionUtils
import ch.beekeeper.sdk.ui.utils.SimpleTextWatcher
import ch.beekeeper.sdk.ui.utils.ViewUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlin.math.min

abstract class BaseMentionEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ImageEditText(context, attrs) {

    @Inject lateinit var colors: BeekeeperColors
    private val searchRequestsSubject = PublishSubject.create<String>()
    private val mentionWatcher = MentionWatcher()

    protected val maxLength: Int

    init {
        context.provideUIComponent().inject(this)
        // Reads android:maxLength from the XML attributes and uses Integer.MAX_VALUE when it is
        // absent.
        maxLength = ViewUtils.getAttributeValue(context, attrs, android.R.attr.maxLength, Integer.MAX_VALUE)
    }

    val searchRequests: Observable<String> get() = searchRequestsSubject

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        addTextChangedListener(mentionWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeTextChangedListener(mentionWatcher)
    }

    override fun enoughToFilter(): Boolean {
        // Filtering needs a collapsed caret, non-empty text and a mention query that MentionUtils
        // finds at the caret.
        return selectionStart != NO_SELECTION &&
                selectionStart == selectionEnd &&
                text.isNotEmpty() &&
                MentionUtils.getMentionQuery(text, selectionStart) != null
    }

    override fun performFiltering(
            text: CharSequence,
            keyCode: Int
    ) {
        if (selectionStart != NO_SELECTION && selectionStart == selectionEnd && text.isNotEmpty()) {
            filter?.filter(MentionUtils.getMentionQuery(text, selectionStart))
        }
    }

    override fun setSelection(index: Int) {
        // Clamps the index so a too-large value lands at the end of the text.
        super.setSelection(min(index, text.length))
    }

    override fun showDropDown() {
        if (layout != null) {
            val selectionStart = selectionStart
            val line = layout.getLineForOffset(selectionStart)
            // Moves the dropdown up to just below the caret's line. The ascent is negative, so
            // with a bottom of 120, an ascent of -30 and a height of 200 the offset is -50.
            val offset = layout.getLineBottom(line) - layout.getLineAscent(line) - height
            dropDownVerticalOffset = offset
        }
        super.showDropDown()
    }

    override fun onSelectionChanged(
            selStart: Int,
            selEnd: Int
    ) {
        super.onSelectionChanged(selStart, selEnd)

        // Moving the caret into a mention query reopens the suggestions without any typing.
        if (layout != null && enoughToFilter()) {
            val text = text
            performFiltering(text, 0 /* unused */)
            showDropDown()
        }
    }

    override fun replaceText(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            return
        }

        // Make sure we don't have a region highlighted as "composing".
        clearComposingText()

        // Replace the text only in the specified range.
        val editableText = this.text
        MentionUtils.getMentionQueryStart(editableText, selectionStart)?.let { start ->
            val end = MentionUtils.getMentionQueryEnd(editableText, selectionStart)

            if (text == "search") {
                // start + 1 skips the character at the query start, so only the typed query text
                // is emitted.
                val searchQuery = editableText.subSequence(start + 1, end).toString()
                triggerSearchRequest(searchQuery)
            } else {
                addMentionFromSuggestion(text.toString(), start, end)
            }
        }
    }

    protected abstract fun addMentionFromSuggestion(
            suggestionText: String,
            start: Int,
            end: Int
    )

    private fun triggerSearchRequest(searchQuery: String) {
        searchRequestsSubject.onNext(searchQuery)
    }

    private inner class MentionWatcher : SimpleTextWatcher() {

        override fun afterTextChanged(s: Editable) {
            // Covers the whole text and shadows the outer maxLength.
            val maxLength = s.length
            s.getSpans(
                    0, maxLength,
                    MentionReplacementSpan::class.java
            ).forEach { span ->
                val start = s.getSpanStart(span)
                val end = s.getSpanEnd(span)
                if (s.subSequence(start, end).toString() != span.originalText) {
                    // Deleting edits the Editable, which runs afterTextChanged again. Returning
                    // after one deletion leaves any remaining broken spans to that next pass.
                    s.delete(start, end)
                    return
                }
            }
        }
    }

    companion object {

        /**
         * Sentinel for selectionStart when there is no selection.
         */
        const val NO_SELECTION = -1
    }
}
