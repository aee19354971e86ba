/*
 * Shows a list of input options as buttons: a first tap on a plain option selects it and a second
 * tap on the same option confirms it, while an option of type confirm_button confirms on its first
 * tap. The adapter keeps the option list and the selected index. View holders compare their bound
 * position with that index and call back into selectOption and confirmOption on clicks. Every
 * selection change, including reset, emits on selections, and confirming also pushes each of the
 * option's actions to the supplied observer.
 */
package ch.beekeeper.sdk.ui.addons.inputoptions

import android.content.Context
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.model.addons.InputOptionsOption
import ch.beekeeper.sdk.core.model.addons.actions.Action
import ch.beekeeper.sdk.core.model.addons.actions.SendMessageAction
import ch.beekeeper.sdk.core.utils.extensions.detachFromRealm
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseViewHolder
import ch.beekeeper.sdk.ui.adapters.HeaderFooterAdapter
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.customviews.InputOptionsButton
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

import kotterknife.bindView

class InputOptionsSelectAdapter(context: Context, private val actions: Observer<Action>) : HeaderFooterAdapter<InputOptionsOption>() {

    @Inject
    lateinit var colors: BeekeeperColors

    private val selectionsSubject = PublishSubject.create<Unit>()

    val selections: Observable<Unit>
        get() = selectionsSubject

    private var options: List<InputOptionsOption>? = null
    /**
     * -1 means no option is selected; reset restores this value.
     */
    private var selectedOptionIndex = -1

    init {
        context.provideUIComponent().inject(this)
    }

    fun setOptions(options: List<InputOptionsOption>?) {
        this.options = options
        notifyDataSetChanged()
    }

    override fun getItemItemViewType(position: Int): Int {
        // A missing list, a missing type, or any type other than confirm_button all map to the
        // plain button holder.
        val optionType = options?.get(position)?.optionType
        return when (optionType) {
            OPTION_TYPE_CONFIRM_BUTTON -> VIEW_HOLDER_TYPE_CONFIRM_BUTTON
            else -> VIEW_HOLDER_TYPE_BUTTON
        }
    }

    override fun getItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VIEW_HOLDER_TYPE_CONFIRM_BUTTON -> ConfirmButtonOptionViewHolder(parent)
        else -> ButtonOptionViewHolder(parent)
    }

    /**
     * Every holder built by getItemViewHolder extends OptionViewHolder, so the cast holds; the
     * position is stored so the holder can compare it with selectedOptionIndex.
     */
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as OptionViewHolder).setOption(position, options!![position])
    }

    override fun getItemAt(position: Int): InputOptionsOption = options!![position]
    /**
     * Counts zero items while no list is set.
     */
    override fun getCount(): Int = options?.size ?: 0

    private fun selectOption(index: Int) {
        selectedOptionIndex = index
        selectionsSubject.onNext(Unit)
    }

    private fun confirmOption(index: Int, option: InputOptionsOption?) {
        // Confirming also marks the option selected, so selections emits before any action is
        // sent.
        selectOption(index)

        option?.actions?.forEach {
            // Entries whose action is null are skipped.
            it.detachFromRealm().action?.let { action ->
                // Send-message actions without text fall back to the option's prompt
                if (action is SendMessageAction && action.text == null) {
                    action.text = option.prompt
                }

                actions.onNext(action)
            }
        }
    }

    fun reset() {
        selectedOptionIndex = -1
        selectionsSubject.onNext(Unit)
    }

    abstract inner class OptionViewHolder(@LayoutRes layoutResId: Int, parent: ViewGroup) : BaseViewHolder(layoutResId, parent) {

        var option: InputOptionsOption? = null
            private set

        var index: Int = 0
            private set

        /**
         * Runs on every bind and stores the position and option first, so onOptionUpdated renders
         * from current values.
         */
        fun setOption(index: Int, option: InputOptionsOption) {
            this.index = index
            this.option = option
            onOptionUpdated()
        }

        protected open fun onOptionUpdated() {}
    }

    open inner class ButtonOptionViewHolder(parent: ViewGroup) : OptionViewHolder(R.layout.input_options_button_item, parent) {
        private val button: InputOptionsButton by bindView(R.id.input_options_button)

        init {
            button.setOnClickListener { onButtonClicked() }
        }

        /**
         * Selection is tracked by adapter position, not by option identity.
         */
        protected open fun isSelected(): Boolean = index == selectedOptionIndex

        /**
         * With option 2 selected, tapping option 2 confirms it, while tapping option 3 only moves
         * the selection to 3.
         */
        protected open fun onButtonClicked() {
            if (isSelected()) {
                confirmOption(index, option)
            } else {
                selectOption(index)
            }
        }

        override fun onOptionUpdated() {
            val prompt = option?.prompt.orEmpty()
            button.setText(prompt)
            button.isSelected = isSelected()
        }
    }

    inner class ConfirmButtonOptionViewHolder(parent: ViewGroup) : ButtonOptionViewHolder(parent) {

        /**
         * A confirm button never shows as selected.
         */
        override fun isSelected(): Boolean = false

        /**
         * Confirms on the first tap and skips the select step.
         */
        override fun onButtonClicked() {
            confirmOption(index, option)
        }
    }

    companion object {
        private const val VIEW_HOLDER_TYPE_BUTTON = 0
        private const val VIEW_HOLDER_TYPE_CONFIRM_BUTTON = 1
        private const val OPTION_TYPE_CONFIRM_BUTTON = "confirm_button"
    }
}
