/*
 * Bundles one optional value per partial-state variant into an immutable snapshot; every slot
 * defaults to null, so the empty constructor holds no values.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

data class CreatePinCodeViewState(
    val title: PartialCreatePinCodeViewState.Title? = null,
    val description: PartialCreatePinCodeViewState.Description? = null,
    val error: PartialCreatePinCodeViewState.Error? = null,
    val dotsState: PartialCreatePinCodeViewState.DotsState? = null,
    val infoButton: PartialCreatePinCodeViewState.InfoButton? = null,
    val dialog: PartialCreatePinCodeViewState.Dialog? = null,
)
