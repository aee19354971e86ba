/*
 * Maintains an editable label list on top of LabelAdapter, where every addition or removal ends in
 * dataChanged so the view redraws. A label that is already present, ignoring case, is not added
 * again; its index is emitted on highlightedIndexes instead. Tapping a label asks for confirmation
 * before it is removed.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class EditableLabelAdapter(
    context: Context
) : LabelAdapter(context) {

    /**
     * Emits, without replay, the index of an existing label each time addLabel receives a
     * duplicate; with "Work" at index 1, adding "work" emits 1.
     */
    val highlightedIndexes: Observable<Int>
        get() = _highlightedIndexes
    private val _highlightedIndexes: PublishSubject<Int> = PublishSubject.create()

    init {
        provideUIComponent(context).inject(this)
    }

    fun addLabel(label: String) {
        if (label.isEmpty()) {
            return
        }

        val foundIndex = indexOf(label)
        if (foundIndex != null) {
            _highlightedIndexes.onNext(foundIndex)
        } else {
            labelField.add(label)
            dataChanged()
        }
    }

    private fun indexOf(label: String): Int? {
        return labels.indices.firstOrNull { labels[it].equals(label, ignoreCase = true) }
    }

    fun removeLabel(label: String) {
        // Removal matches exactly and is case-sensitive, unlike the duplicate check, and
        // dataChanged fires even when nothing was removed.
        labelField.remove(label)
        dataChanged()
    }

    fun removeLastLabel() {
        if (labelField.isNotEmpty()) {
            labelField.removeAt(labels.size - 1)
            dataChanged()
        }
    }

    fun hasLabel(label: String) = indexOf(label) != null

    override fun onLabelClick(label: String) {
        val message = StringFormatter.format(context.getString(R.string.warning_confirm_delete_label), label)
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.btn_yes) { _, _ -> removeLabel(label) }
            .setNegativeButton(R.string.btn_no, null)
            .showIfPossible()
    }

}
