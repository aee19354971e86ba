/*
 * Two sealed subtypes carry separate updates for the forgot-PIN screen: whether the back button is
 * enabled and whether the progress dialog is visible.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

internal sealed class PartialForgotPinCodeViewState {
    data class BackButton(val enabled: Boolean) : PartialForgotPinCodeViewState()
    data class ProgressDialog(val visible: Boolean) : PartialForgotPinCodeViewState()
}
