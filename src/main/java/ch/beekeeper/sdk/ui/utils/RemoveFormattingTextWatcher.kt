/*
 * After every text change, removes each CharacterStyle span over the whole text except emoji and
 * mention spans, so formatting such as pasted bold or colour is dropped.
 */
package ch.beekeeper.sdk.ui.utils

import android.text.Editable
import android.text.style.CharacterStyle
import ch.beekeeper.sdk.ui.customviews.EmojiSpan
import ch.beekeeper.sdk.ui.customviews.MentionReplacementSpan

class RemoveFormattingTextWatcher : SimpleTextWatcher() {

    override fun afterTextChanged(s: Editable) {
        s.getSpans(0, s.length, CharacterStyle::class.java)
            .filterNot { isAllowed(it) }
            .forEach { s.removeSpan(it) }
    }

    private fun isAllowed(span: CharacterStyle): Boolean = span is EmojiSpan || span is MentionReplacementSpan
}
