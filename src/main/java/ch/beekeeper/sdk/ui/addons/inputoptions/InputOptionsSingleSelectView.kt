/*
 * Displays a single-select add-on as a scrollable list of options under a prompt header. It
 * connects the list to an InputOptionsSelectAdapter and forwards each selection change from the
 * adapter to the base view's message bar updates. When the add-on data changes, it refills the
 * adapter and the header.
 */
package ch.beekeeper.sdk.ui.addons.inputoptions

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import ch.beekeeper.sdk.core.model.addons.actions.Action
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.layoutmanagers.NPALinearLayoutManager
import ch.beekeeper.sdk.ui.utils.extensions.scrollToTop
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import io.reactivex.Observer

import kotterknife.bindView

class InputOptionsSingleSelectView(context: Context, actions: Observer<Action>) : InputOptionsView(context, R.layout.customviews_input_options_select_list) {

    private val optionsList: RecyclerView by bindView(R.id.input_options_options_list)
    /**
     * The actions observer is passed straight through, so confirmed options reach the caller.
     */
    private val adapter by lazy { InputOptionsSelectAdapter(context, actions) }
    private val header by lazy { InputOptionsHeaderView(context) }

    init {
        optionsList.apply {
            layoutManager = NPALinearLayoutManager(context)
            adapter = this@InputOptionsSingleSelectView.adapter
        }

        // The subscription is handed to the base view's restarter.
        restarter.own(RestarterUtil.attach(adapter.selections) {

            // A changed selection may change what the message bar shows
            messageBarUpdatesSubject.onNext(Unit)
        })
    }

    /**
     * Scrolls back to the first row and clears the selection.
     */
    override fun reset() {
        optionsList.scrollToTop()
        adapter.reset()
    }

    override fun onAddonChanged() {
        // Without an add-on item, the list is emptied and the header removed.
        inputOptionsAddon.item?.let {
            adapter.setOptions(it.options)
            adapter.headerView = header
            header.setPromptText(it.prompt)
            header.setPromptIcon(it.icon)
        } ?: run {
            adapter.setOptions(null)
            adapter.headerView = null
        }
    }

    companion object {
        /**
         * The input type that InputOptionsViewFactory matches to build this view.
         */
        const val INPUT_TYPE = "single-select"
    }
}
