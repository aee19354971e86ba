/*
 * Snapshot of the PIN screen with avatar, error and dots parts; each defaults to null, and copy()
 * can replace one part at a time.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

internal data class PinCodeViewState(
    val avatar: PartialPinCodeViewState.Avatar? = null,
    val error: PartialPinCodeViewState.Error? = null,
    val dotsState: PartialPinCodeViewState.DotsState? = null
)
