package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.utils.ErrorHandler

private class SetupCommentClickListenersErrorHandler(
    private val handler: ErrorHandler
) : (Throwable) -> Unit {

    /**
     * Routes comment click-listener failures to the shared action-error handling.
     */
    override fun invoke(error: Throwable) {
        handler.handleActionError(error)
    }
}
