/*
 * Edits a poll's option list in a RecyclerView that shows one extra blank row after the real
 * options. The adapter and its view holders share the `options` list. A holder appends its option
 * to the list when its text changes. It removes the option when the delete button is clicked, or
 * when focus changes while the text is empty. After these changes it refreshes its delete button
 * and hint.
 */
package ch.beekeeper.sdk.ui.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.model.PollOption
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.SimpleTextWatcher
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.extensions.zoomIn

import kotterknife.bindView

internal class PollAdapter(private val options: MutableList<PollOption>, private val context: Context) : RecyclerView.Adapter<PollAdapter.PollViewHolder>() {

    var onFocusChangeListener: ((View, Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollViewHolder {
        return PollViewHolder(parent)
    }

    override fun onBindViewHolder(holder: PollViewHolder, position: Int) {
        // The extra row at position `options.size` gets a new `PollOption` that is not in
        // `options`, so `updateView` treats it as the add row.
        val option = if (position == options.size) PollOption() else options[position]
        holder.option = option
    }

    override fun onViewRecycled(holder: PollViewHolder) {
        super.onViewRecycled(holder)
        // Clearing `option` makes the listeners of a recycled holder do nothing until it is bound
        // again.
        holder.option = null
    }

    // One extra row at the end serves as the input for a new option
    override fun getItemCount(): Int {
        return options.size + 1
    }

    internal inner class PollViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.poll_editor_item, parent) {

        private val deleteButton: ImageButton by bindView(R.id.beekeeper_poll_delete_button)
        private val pollOptionText: EditText by bindView(R.id.beekeeper_poll_option_text)
        var option: PollOption? = null
            set(newOption) {
                if (newOption == null) {
                    field = null
                    return
                }

                val text = newOption.text
                // `setText` triggers `onTextChanged`, which writes the text back and calls `add`,
                // so it is skipped when the text already matches.
                if (pollOptionText.text.toString() != text) {
                    pollOptionText.setText(text)
                }
                field = newOption

                updateView()
            }

        init {
            pollOptionText.setHorizontallyScrolling(false)
            pollOptionText.maxLines = 5

            deleteButton.setOnClickListener {
                option?.let { remove(it) }
            }

            pollOptionText.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                option?.let {
                    // For the add row, `remove` does nothing because `indexOf` returns -1.
                    if (it.text.isEmpty()) {
                        remove(it)
                    }
                    onFocusChangeListener?.invoke(view, hasFocus)
                }
            }

            pollOptionText.addTextChangedListener(object : SimpleTextWatcher() {
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    option?.let {
                        it.text = s.toString()
                        // `add` ignores an option that is already listed, so only the first
                        // keystroke in the add row appends it.
                        add(it)
                        updateView()
                    }
                }
            })
        }

        internal fun add(option: PollOption) {
            if (options.contains(option)) {
                return
            }

            if (options.add(option)) {
                // The typed row keeps its position, and the inserted index is the new blank row.
                // With 2 options, typing in row 2 makes the size 3, and row 3 is inserted.
                notifyItemInserted(options.size)
            }
        }

        internal fun remove(option: PollOption) {
            val pos = options.indexOf(option)

            if (pos >= 0) {
                options.removeAt(pos)
                notifyItemRemoved(pos)
            }
        }

        internal fun updateView() {
            // The option is absent from the list only for the extra add row.
            val isPlus = !options.contains(option)

            if (isPlus) {
                deleteButton.visibility = View.INVISIBLE
            } else if (!deleteButton.visible) {
                deleteButton.zoomIn()
            }

            pollOptionText.hint = if (isPlus)
                context.getString(R.string.placeholder_add_poll_option)
            else
                ""
        }
    }
}
