package ch.beekeeper.sdk.core.analytics

import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.logError
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.logWarn

import ly.iterative.itly.Logger

/**
 * Routes the Itly SDK's log output into the app's logging, tagged with this class.
 */
class CustomItlyLogger : Logger {

    override fun debug(message: String) {
        logDebug(message)
    }

    override fun info(message: String) {
        logInfo(message)
    }

    override fun warn(message: String) {
        logWarn(message)
    }

    override fun error(message: String) {
        logError(message)
    }
}
