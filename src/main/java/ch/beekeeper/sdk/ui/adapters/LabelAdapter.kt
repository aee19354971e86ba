/*
 * Provides label strings to a flow layout as inflated label_view items. Each item view shows one
 * label and routes taps on it to onLabelClick. An extra abbreviation view shows how many labels
 * are hidden.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.LabelsView

abstract class LabelAdapter(
    val context: Context
) : FlowLayoutAdapter() {

    protected val labelField: MutableList<String> = mutableListOf()

    /**
     * Returns a copy, so callers cannot change the backing list; edits go through labelField and
     * must be followed by dataChanged.
     */
    val labels get() = labelField.toList()

    var abbreviationViewClickListener: ((View) -> Unit)? = null

    fun setLabels(value: List<String>) {
        labelField.clear()
        labelField.addAll(value)
        dataChanged()
    }

    override val count: Int
        get() = labelField.size

    override fun getItemView(convertView: View?, parent: ViewGroup, index: Int): View {
        val label = labelField[index]

        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.label_view, parent, false)
        val textView: TextView? = LabelsView.getTextViewFromLabel(view)

        textView?.text = label
        textView?.setOnClickListener { onLabelClick(label) }
        return view
    }

    override fun getAbbreviationView(parent: ViewGroup, hiddenElementsCount: Int): View {
        val view = LayoutInflater.from(context).inflate(R.layout.label_view, parent, false)
        val textView: TextView? = LabelsView.getTextViewFromLabel(view)
        textView?.text = StringFormatter.format(context.getString(R.string.label_hidden_labels_count), hiddenElementsCount)
        // The listener is read when the view is built, so setting it later does not affect an
        // abbreviation view that already exists.
        abbreviationViewClickListener?.let { view.setOnClickListener(it) }
        return view
    }

    protected abstract fun onLabelClick(label: String)

}
