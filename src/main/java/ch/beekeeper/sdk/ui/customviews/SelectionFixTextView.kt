/*
 * Stops negative selection bounds from reaching the base text view's selection handling.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

open class SelectionFixTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    override fun onSelectionChanged(start: Int, end: Int) {
        // When either bound is negative, the superclass is not called; spannable text has its
        // selection reset to 0..0, and other text is left as it is.
        if (start >= 0 && end >= 0) {
            super.onSelectionChanged(start, end)
        } else {
            (text as? Spannable)?.let {
                Selection.setSelection(it, 0, 0)
            }
        }
    }

}
