/*
 * Maps an add-on input type to its view. Only "single-select" is known, and any other type yields
 * null.
 */
package ch.beekeeper.sdk.ui.addons.inputoptions

import android.content.Context

import ch.beekeeper.sdk.core.model.addons.actions.Action

import io.reactivex.Observer

object InputOptionsViewFactory {

    fun createView(context: Context, actions: Observer<Action>, inputType: String): InputOptionsView? =
        when (inputType) {
            InputOptionsSingleSelectView.INPUT_TYPE -> InputOptionsSingleSelectView(context, actions)
            else -> null
        }
}
