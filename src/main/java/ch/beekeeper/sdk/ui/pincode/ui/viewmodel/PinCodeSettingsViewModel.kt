/*
 * Backs the PIN-code settings screen: a biometrics switch, a change-PIN entry and a reaction to
 * client config changes. The switch writes the setting through AppLockController. Turning it on
 * without enrolled biometrics keeps it off and shows a dialog: confirming opens system settings,
 * cancelling resets the switch. A config listener registered in init hides the screen once the
 * flow state becomes DISABLED. Removing that listener and releasing configController are both left
 * to destroyer.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application
import android.content.Intent
import android.os.Build
import android.provider.Settings
import ch.beekeeper.sdk.core.data.SingleItemData
import ch.beekeeper.sdk.core.model.ClientConfig
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.FlowState
import ch.beekeeper.sdk.ui.pincode.ui.activities.ChangePinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeSettingsViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PinCodeSettingsViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PinCodeSettingsViewStateReducer
import ch.beekeeper.sdk.ui.utils.extensions.sendIntent
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel
import javax.inject.Inject

internal class PinCodeSettingsViewModel @Inject constructor(
    application: Application,
    private val appLockController: AppLockController,
    private val configController: ConfigController
) : BaseStatefulViewModel<PinCodeSettingsViewState, PartialPinCodeSettingsViewState, BaseActivityEvent>(application) {

    override val viewStateReducer = PinCodeSettingsViewStateReducer

    /**
     * The getter re-reads the flow state on every access.
     */
    private val isAppLockDisabled get() = appLockController.flowState == FlowState.DISABLED

    /**
     * The config is created lazily, on its first access in init through addChangeListener.
     */
    private val config: SingleItemData<ClientConfig> by lazy {
        configController.getClientConfig()
    }

    init {
        // Cleanup is registered before the listener is added, so destroying the view model always
        // removes the listener and releases configController.
        destroyer.own { config.removeChangeListeners() }
        destroyer.own(configController)
        config.addChangeListener { handleConfigChange() }
    }

    fun onBiometricsSwitchChanged(isChecked: Boolean) {
        // For example, checked with no enrolled biometrics stores false, shows the switch off and
        // opens the dialog. Unchecked stores false and hides the dialog.
        val isBiometricsEnabled = isChecked && appLockController.isBiometricsConfiguredOnDevice()
        appLockController.setBiometricAuthState(isBiometricsEnabled)
        updatePartialViewState(
            PartialPinCodeSettingsViewState.BiometricsSwitch(isBiometricsEnabled),
            if (isChecked && !appLockController.isBiometricsConfiguredOnDevice()) {
                PartialPinCodeSettingsViewState.Dialog(
                    R.string.title_dialog_biometrics_not_configured,
                    R.string.message_dialog_biometrics_not_configured,
                    visible = true
                )
            } else {
                PartialPinCodeSettingsViewState.Dialog(visible = false)
            }
        )
    }

    fun onChangePinCodeClicked() {
        sendIntent(ChangePinCodeActivity.IntentBuilder(context).build())
    }

    fun onDialogConfirmationButtonClicked() {
        updatePartialViewState(PartialPinCodeSettingsViewState.Dialog(visible = false))
        // On API 28 (P) and newer this opens fingerprint enrollment, otherwise the security
        // settings screen.
        sendIntent(
            Intent(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) Settings.ACTION_FINGERPRINT_ENROLL
                else Settings.ACTION_SECURITY_SETTINGS
            )
        )
    }

    fun onDialogCancelled() {
        // Cancelling leaves biometrics off, so the switch returns to unchecked in the same update
        // that hides the dialog. The stored value was already set to false when the dialog opened.
        updatePartialViewState(
            PartialPinCodeSettingsViewState.BiometricsSwitch(
                isChecked = false,
                comesFromUserAction = true
            ),
            PartialPinCodeSettingsViewState.Dialog(visible = false)
        )
    }

    /**
     * The switch starts from the stored biometrics setting.
     */
    public override fun initNewViewState() =
        PinCodeSettingsViewState(PartialPinCodeSettingsViewState.BiometricsSwitch(appLockController.isBiometricsAuthEnabled()))

    private fun handleConfigChange() {
        // Config changes are ignored unless they leave the app lock DISABLED, which closes this
        // screen.
        if (isAppLockDisabled) {
            updatePartialViewState(PartialPinCodeSettingsViewState.Dialog(visible = false))
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }
}
