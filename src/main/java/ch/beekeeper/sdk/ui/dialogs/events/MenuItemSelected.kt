/*
 * Dialog event carrying the chosen menu action, typed by its action and data id types.
 */
package ch.beekeeper.sdk.ui.dialogs.events

import ch.beekeeper.sdk.ui.dialogs.configs.MenuDialogConfig
import ch.beekeeper.sdk.ui.viewmodels.WithDialog

data class MenuItemSelected<ActionType, DataIdType>(
    val action: MenuDialogConfig.Action<ActionType, DataIdType>
) : WithDialog.DialogEvent
