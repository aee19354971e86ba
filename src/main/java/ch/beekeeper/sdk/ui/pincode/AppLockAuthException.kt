/*
 * Error types for app-lock authentication: Cancellation, Failure with a numeric code, and
 * PermanentFailure once the allowed PIN tries are used up.
 */
package ch.beekeeper.sdk.ui.pincode

sealed class AppLockAuthException(val errorMessage: String) : Exception() {
    object Cancellation : AppLockAuthException("Authentication cancelled")

    class Failure(val errorCode: Int = ERROR_CODE_UNSPECIFIED, errorMessage: String = "Failed to authenticate") : AppLockAuthException(errorMessage) {
        companion object {
            const val ERROR_CODE_UNSPECIFIED = -1
            /**
             * Used when an entered PIN does not match the stored hash.
             */
            const val ERROR_CODE_INVALID_CREDENTIALS = -2
        }
    }

    object PermanentFailure : AppLockAuthException("Exceeded the maximum number of tries. Reset the pin code.")
}
