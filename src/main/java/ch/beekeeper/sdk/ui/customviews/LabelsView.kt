package ch.beekeeper.sdk.ui.customviews

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

/**
 * A [FlowLayout] of labels (R.layout.label_view) as built by a LabelAdapter.
 */
class LabelsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlowLayout(context, attrs, defStyleAttr) {

    /**
     * Blinks the label at [index] to point the user at it, e.g. when a label that is already there is added again.
     * An index without a label view is ignored.
     */
    fun highlightLabel(index: Int) {
        val label = if (index in 0 until (adapter?.count ?: 0)) getChildAt(index) else null
        label ?: return
        ObjectAnimator.ofFloat(label, View.ALPHA, 1f, HIGHLIGHT_ALPHA, 1f).apply {
            duration = HIGHLIGHT_DURATION_MS
            repeatCount = HIGHLIGHT_REPEAT_COUNT
        }.start()
    }

    companion object {
        private const val HIGHLIGHT_ALPHA = 0.2f
        private const val HIGHLIGHT_DURATION_MS = 300L
        private const val HIGHLIGHT_REPEAT_COUNT = 1

        /**
         * The text view of a label view; the label layout is the text view itself.
         */
        fun getTextViewFromLabel(label: View): TextView? = label as? TextView
    }

}
