/*
 * Builds a menu dialog with one entry per action, in list order, each shown with its localized
 * label. Picking an entry sends a MenuItemSelected carrying the whole Action, so its type and
 * optional dataId reach the view model. Cancelling calls onDialogCancelled.
 */
package ch.beekeeper.sdk.ui.dialogs.configs

import android.app.Dialog
import android.content.Context

import ch.beekeeper.sdk.ui.dialogs.MenuDialogBuilder
import ch.beekeeper.sdk.ui.dialogs.events.MenuItemSelected
import ch.beekeeper.sdk.ui.utils.localization.Localizable
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

data class MenuDialogConfig<ActionType, DataIdType>(
    val actions: List<Action<ActionType, DataIdType>> = emptyList(),
    val title: Localizable? = null
) : DialogConfig {

    override fun createDialog(context: Context, viewModel: WithDialog): Dialog {
        return MenuDialogBuilder(context).apply {
            actions.forEach { action ->
                addEntry(
                    label = action.label.localize(context),
                    action = {
                        viewModel.onDialogEvent(
                            MenuItemSelected(action = action)
                        )
                    }
                )
            }
            setOnCancelListener { viewModel.onDialogCancelled() }
        }.apply {
            // A title is set only when one is given; with null the menu has none.
            title?.let { setTitle(it.localize(context)) }
        }
            .create()
    }

    data class Action<ActionType, DataIdType>(
        val dataId: DataIdType? = null,
        val label: Localizable,
        val type: ActionType
    )
}
