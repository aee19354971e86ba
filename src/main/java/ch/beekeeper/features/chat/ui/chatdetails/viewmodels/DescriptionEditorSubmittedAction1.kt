/*
 * An RxJava Action whose run does nothing, a no-op completion callback.
 */
package ch.beekeeper.features.chat.ui.chatdetails.viewmodels

import io.reactivex.functions.Action

private object DescriptionEditorSubmittedAction1 : Action {
    override fun run() {}
}
