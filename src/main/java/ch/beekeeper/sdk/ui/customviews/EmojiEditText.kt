package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Editable
import android.text.Spannable
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import ch.beekeeper.sdk.ui.utils.SimpleTextWatcher
import ch.beekeeper.sdk.ui.utils.extensions.wrapEmojis

/**
 * An [AutoCompleteTextView] that can display emojis.
 */
open class EmojiEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatAutoCompleteTextView(context, attrs) {

    /**
     * We watch each text change to find the text that has been updated. We then attach a
     * [NewTextMarker] span to it to mark it for later change. After the text change, we replace
     * the emojis in all marked spans using [.replaceEmojis].
     */
    private val watcher: SimpleTextWatcher = object : SimpleTextWatcher() {

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (s is Spannable) {
                // Marks the inserted range so afterTextChanged knows which text to rescan for
                // emojis.
                s.setSpan(NewTextMarker(), start, start + count, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
        }

        override fun afterTextChanged(s: Editable) {
            val self: TextWatcher = this
            // The listener is removed while replacing, because s.replace would otherwise re-enter
            // this watcher and mark the replaced text again.
            removeTextChangedListener(self)
            var spans: Array<NewTextMarker>
            spans = s.getSpans(0, s.length, NewTextMarker::class.java)
            for (span in spans) {
                replaceEmojis(s, span)
                s.removeSpan(span)
            }
            addTextChangedListener(self)
        }

        private fun replaceEmojis(s: Editable, span: Any) {
            val start = s.getSpanStart(span)
            // -1 means the span is no longer attached to the text, so there is nothing to replace.
            if (start != -1) {
                val end = s.getSpanEnd(span)
                if (end != -1) {
                    s.replace(start, end, wrapEmojis(s.subSequence(start, end), context))
                }
            }
        }

    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Text set in code is wrapped directly, since the watcher only handles typed edits. A null
        // text is passed through unchanged.
        super.setText(text?.let { wrapEmojis(it, context) }, type)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added here and removed on detach, so the watcher is registered only once while attached.
        addTextChangedListener(watcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeTextChangedListener(watcher)
    }

    class NewTextMarker

}
