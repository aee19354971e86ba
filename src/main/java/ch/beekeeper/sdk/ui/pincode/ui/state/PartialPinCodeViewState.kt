/*
 * Sealed updates for PIN entry: the avatar URL, an error message with an optional quantity, and
 * the count of filled dots.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

internal sealed class PartialPinCodeViewState {
    data class Avatar(val url: String?) : PartialPinCodeViewState()
    data class Error(val messageId: Int?, val quantity: Int? = null) : PartialPinCodeViewState()
    /**
     * hasError defaults to false, so DotsState(n) carries no error.
     */
    data class DotsState(val filledDots: Int, val hasError: Boolean = false) : PartialPinCodeViewState()
}
