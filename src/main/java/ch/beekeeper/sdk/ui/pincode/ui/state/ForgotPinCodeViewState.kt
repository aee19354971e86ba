/*
 * Snapshot of optional back-button and progress-dialog partial states, both null by default.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

internal data class ForgotPinCodeViewState(
    val backButton: PartialForgotPinCodeViewState.BackButton? = null,
    val progressDialog: PartialForgotPinCodeViewState.ProgressDialog? = null,
)
