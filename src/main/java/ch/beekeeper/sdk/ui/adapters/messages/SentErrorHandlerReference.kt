/*
 * Function object that passes any Throwable unchanged to the given ErrorHandler's handle method.
 */
package ch.beekeeper.sdk.ui.adapters.messages

import ch.beekeeper.sdk.ui.utils.ErrorHandler

internal class SentErrorHandlerReference(
    private val handler: ErrorHandler
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        handler.handle(p1)
    }
}
