/*
 * Backs the forgot-PIN screen, whose only action is logging out and whose back behaviour depends
 * on the app-lock flow state. Logout runs as an Rx stream tied to destroyer. A progress dialog
 * shows while it runs, and the activity stack is reset when it ends. When the flow state is
 * PIN_CODE_FORGOTTEN, back closes the app instead of hiding the window.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.authentication.LogoutManager
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.FlowState
import ch.beekeeper.sdk.ui.pincode.ui.state.ForgotPinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.ForgotPinCodeViewStateReducer
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialForgotPinCodeViewState
import ch.beekeeper.sdk.ui.utils.ErrorHandler
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel
import javax.inject.Inject

internal class ForgotPinCodeViewModel @Inject constructor(
    application: Application,
    private val appLockController: AppLockController,
    private val errorHandler: ErrorHandler,
    private val logoutManager: LogoutManager
) : BaseStatefulViewModel<ForgotPinCodeViewState, PartialForgotPinCodeViewState, BaseActivityEvent>(application) {

    override val viewStateReducer = ForgotPinCodeViewStateReducer

    /**
     * This is a getter, not a stored value, so each read reflects the controller's flow state at
     * that moment.
     */
    private val backNavigationAllowed get() = appLockController.flowState != FlowState.PIN_CODE_FORGOTTEN

    fun onLogoutClicked() {
        logoutManager
            .ownedBy(destroyer)
            .logout(sessionExpired = false)
            .doOnSubscribe { updatePartialViewState(PartialForgotPinCodeViewState.ProgressDialog(true)) }
            .doOnTerminate {
                // doOnTerminate fires on both completion and error, so the stack is reset even
                // when logout fails, and the error still goes to errorHandler.
                updatePartialViewState(PartialForgotPinCodeViewState.ProgressDialog(false))
                emitEvent(BaseActivityEvent.ResetActivityStack)
            }
            .doOnDispose { updatePartialViewState(PartialForgotPinCodeViewState.ProgressDialog(false)) }
            .subscribe({}, errorHandler::handle)
            .ownedBy(destroyer)
    }

    fun onBackButtonClicked() {
        // For example, flowState PIN_CODE_FORGOTTEN gives CloseApp, and any other state gives
        // HideWindow.
        emitEvent(if (backNavigationAllowed) BaseActivityEvent.HideWindow else BaseActivityEvent.CloseApp)
    }

    /**
     * The back button state is seeded from the same rule used when back is pressed.
     */
    public override fun initNewViewState() =
        ForgotPinCodeViewState(PartialForgotPinCodeViewState.BackButton(backNavigationAllowed))
}
