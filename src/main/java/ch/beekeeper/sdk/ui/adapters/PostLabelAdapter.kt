package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import ch.beekeeper.sdk.ui.activities.StreamActivity
import ch.beekeeper.sdk.ui.customviews.LabelsView

/**
 * Labels of a post or of a stream. A click on a label opens the stream filtered by it; the label
 * the shown stream is already filtered by is marked and opens nothing.
 */
class PostLabelAdapter(
    context: Context
) : LabelAdapter(context) {

    /**
     * The stream the labels belong to; 0 while unknown, and then clicks open nothing.
     */
    var streamId: Int = 0

    var markedLabel: String? = null
        set(value) {
            field = value
            dataChanged()
        }

    override fun getItemView(convertView: View?, parent: ViewGroup, index: Int): View {
        val view = super.getItemView(convertView, parent, index)
        val isMarked = isMarked(labelField[index])
        LabelsView.getTextViewFromLabel(view)?.setTypeface(null, if (isMarked) Typeface.BOLD else Typeface.NORMAL)
        return view
    }

    override fun onLabelClick(label: String) {
        if (streamId == 0 || isMarked(label)) return
        StreamActivity.IntentBuilder(context, streamId)
            .filterLabel(label)
            .startActivity(context)
    }

    private fun isMarked(label: String) = markedLabel?.equals(label, ignoreCase = true) == true
}
