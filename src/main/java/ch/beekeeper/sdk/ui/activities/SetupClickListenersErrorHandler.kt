package ch.beekeeper.sdk.ui.activities

import ch.beekeeper.sdk.ui.utils.ErrorHandler

private class SetupClickListenersErrorHandler(
    private val handler: ErrorHandler
) : (Throwable) -> Unit {

    /**
     * Routes every click-listener failure to the shared action-error handling.
     */
    override fun invoke(error: Throwable) {
        handler.handleActionError(error)
    }
}
