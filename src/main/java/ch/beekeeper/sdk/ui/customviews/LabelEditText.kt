/*
 * An autocomplete text field that turns typed text into labels held by an EditableLabelAdapter.
 * Each text change is parsed by PostLabelUtil, and completed labels go to the adapter before the
 * field is cleared. Losing focus commits any remaining text as a label. Backspace with the cursor
 * at position 0 removes the last label through a wrapped input connection.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import ch.beekeeper.sdk.ui.adapters.EditableLabelAdapter
import ch.beekeeper.sdk.ui.utils.PostLabelUtil
import ch.beekeeper.sdk.ui.utils.extensions.bindEditorActionListener
import ch.beekeeper.sdk.ui.utils.extensions.hideSoftKeyboard

class LabelEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatAutoCompleteTextView(context, attrs), TextWatcher {

    /**
     * While this is null, new labels and label deletions are silently dropped.
     */
    var labelAdapter: EditableLabelAdapter? = null

    init {
        bindEditorActionListener(EditorInfo.IME_ACTION_DONE) {
            hideSoftKeyboard()
        }
        // Suggestions appear after a single typed character.
        threshold = 1
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): LabelInputConnection {
        val connection = super.onCreateInputConnection(outAttrs)
        return LabelInputConnection(connection, true)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // PostLabelUtil gets the full text and the start of the change. When it reports a commit,
        // the field is cleared so the committed text is not parsed again as part of the next
        // label.
        val (labels, triggerCommitLabel) = PostLabelUtil.extractLabels(s, start)
        labels.forEach(::addLabel)
        if (triggerCommitLabel) {
            setText("")
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun afterTextChanged(s: Editable) = Unit

    private fun addLabel(label: String) {
        labelAdapter?.addLabel(label)
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (!focused) {
            // Leaving the field commits the remaining text as is, without going through
            // PostLabelUtil, then clears it for the next edit.
            addLabel(text.toString())
            setText("")
        }
    }

    inner class LabelInputConnection(target: InputConnection, fullEditor: Boolean) :
        InputConnectionWrapper(target, fullEditor) {

        override fun deleteSurroundingText(beforeLength: Int, afterLength: Int): Boolean {
            // Some keyboards delete with deleteSurroundingText instead of key events. Checking
            // here as well means backspace at the start removes a label either way.
            if (selectionStart == 0 && selectionEnd == 0) {
                labelAdapter?.removeLastLabel()
            }
            return super.deleteSurroundingText(beforeLength, afterLength)
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            // Only ACTION_DOWN is checked, so one press removes one label instead of a second one
            // on key release.
            if (event.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DEL) {
                if (selectionStart == 0 && selectionEnd == 0) {
                    // Backspace at the start of the input removes the last label
                    labelAdapter?.removeLastLabel()
                }
            }
            return super.sendKeyEvent(event)
        }
    }
}
