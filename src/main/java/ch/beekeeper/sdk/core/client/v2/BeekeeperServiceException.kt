/*
 * Carries an HTTP status, or 0 for a transport failure, plus a message, and classifies the status
 * through boolean checks.
 */
package ch.beekeeper.sdk.core.client.v2

import ch.beekeeper.sdk.core.utils.extensions.takeUnlessEmpty

class BeekeeperServiceException :
    Exception {

    val code: Int
    override val message: String?

    val isBadRequest: Boolean
        get() = code == 400

    val isConflict: Boolean
        get() = code == 409

    val isAuthenticationError: Boolean
        get() = code == 401

    val isNotFoundError: Boolean
        get() = code == 404

    val isForbidden: Boolean
        get() = code == 403

    val isHttpError: Boolean
        get() = code != 0

    val isPreconditionRequiredError: Boolean
        get() = code == HTTP_PRECONDITION_REQUIRED

    /**
     * A null or empty message becomes a default text; for example, code 503 gives "HTTP response
     * from Beekeeper API with status code 503".
     */
    constructor(code: Int, message: String?) : super() {
        this.code = code
        this.message = message?.takeUnlessEmpty()
            ?: "HTTP response from Beekeeper API with status code $code"
    }

    constructor(message: String?, throwable: Throwable) : super(message, throwable) {
        // Code 0 marks a failure with no HTTP response, so isHttpError is false here.
        this.code = 0
        this.message = message
    }

    companion object {
        private const val HTTP_PRECONDITION_REQUIRED = 428
    }

}
