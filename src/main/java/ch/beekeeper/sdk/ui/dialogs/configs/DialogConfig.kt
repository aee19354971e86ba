/*
 * Lets callers build any configured dialog from a context and a view model.
 */
package ch.beekeeper.sdk.ui.dialogs.configs

import android.app.Dialog
import android.content.Context

import ch.beekeeper.sdk.ui.viewmodels.WithDialog

interface DialogConfig {

    fun createDialog(context: Context, viewModel: WithDialog): Dialog

}
