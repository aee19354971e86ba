/*
 * Drives the screen that offers to turn on biometric unlock for the app lock, turning clicks into
 * partial view states for EnableBiometricsViewStateReducer and into activity events. Choosing
 * biometrics checks the device first. If nothing is enrolled, it stores the setting as off and
 * shows a dialog: confirming opens system settings, cancelling only hides it. Skipping and a
 * successful enable both hide the window.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Build
import android.provider.Settings
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.ui.state.EnableBiometricsViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.EnableBiometricsViewStateReducer
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialEnableBiometricsViewState
import ch.beekeeper.sdk.ui.utils.extensions.sendIntent
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel
import javax.inject.Inject

internal class EnableBiometricsViewModel @Inject constructor(
    application: Application,
    private val appLockController: AppLockController
) : BaseStatefulViewModel<EnableBiometricsViewState, PartialEnableBiometricsViewState, BaseActivityEvent>(application) {

    override val viewStateReducer = EnableBiometricsViewStateReducer

    fun onUseBiometricsButtonClicked() {
        // The flag is set to true only when the device already has biometrics configured, so the
        // stored setting never names a method the device cannot use.
        if (appLockController.isBiometricsConfiguredOnDevice()) {
            appLockController.setBiometricAuthState(true)
            updatePartialViewState(PartialEnableBiometricsViewState.Dialog(visible = false))
            emitEvent(BaseActivityEvent.HideWindow)
        } else {
            // Stores false whatever the previous value was, then explains why with the dialog.
            appLockController.setBiometricAuthState(false)
            updatePartialViewState(
                PartialEnableBiometricsViewState.Dialog(
                    titleId = R.string.title_dialog_biometrics_not_configured,
                    messageId = R.string.message_dialog_biometrics_not_configured,
                    visible = true
                )
            )
        }
    }

    fun onSkipButtonClicked() {
        emitEvent(BaseActivityEvent.HideWindow)
    }

    fun onDialogConfirmationButtonClicked() {
        updatePartialViewState(PartialEnableBiometricsViewState.Dialog(visible = false))
        // On API 28 (P) and newer the intent opens fingerprint enrollment, and older versions fall
        // back to the general security settings screen.
        sendIntent(
            Intent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Settings.ACTION_FINGERPRINT_ENROLL
                else Settings.ACTION_SECURITY_SETTINGS
            )
        )
    }

    fun onDialogCancelled() {
        updatePartialViewState(PartialEnableBiometricsViewState.Dialog(visible = false))
    }

    /**
     * The starting state is EnableBiometricsViewState's defaults, with no inputs from the
     * controller.
     */
    public override fun initNewViewState() = EnableBiometricsViewState()
}
