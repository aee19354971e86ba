/*
 * Defines a closed set of data-class variants with value equality, each matching one slot of
 * CreatePinCodeViewState.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

import androidx.annotation.StringRes

sealed class PartialCreatePinCodeViewState {

    data class Title(@StringRes val messageId: Int) : PartialCreatePinCodeViewState()
    data class Description(@StringRes val messageId: Int) : PartialCreatePinCodeViewState()
    /**
     * Unlike Title and Description, this message id may be null.
     */
    data class Error(@StringRes val messageId: Int?) : PartialCreatePinCodeViewState()
    /**
     * Only filledDots is required; hasError defaults to false.
     */
    data class DotsState(
        val filledDots: Int,
        val hasError: Boolean = false
    ) : PartialCreatePinCodeViewState()
    data class InfoButton(val visible: Boolean) : PartialCreatePinCodeViewState()
    data class Dialog(
        val dialogType: DialogType?,
        @StringRes val titleId: Int? = null,
        @StringRes val messageId: Int? = null,
        @StringRes val positiveButtonTextId: Int? = null,
    ) : PartialCreatePinCodeViewState() {
        enum class DialogType {
            INITIAL_SETUP_EXPLANATION,
            CONFIRMATION,
        }
    }
}
