/*
 * Shows the PIN code settings screen, where a switch toggles biometric unlock and a button starts
 * a PIN change, and forwards both actions to a view model. The observers attached in onCreate draw
 * the view model's state onto the switch and an alert dialog, and send its events to handleEvent.
 * Both subscriptions are handed to the restarter. Switch changes are also reported to analytics as
 * biometric enabled or disabled.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.core.analytics.domains.trackBiometricDisabled
import ch.beekeeper.sdk.core.analytics.domains.trackBiometricEnabled
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.IconButton
import ch.beekeeper.sdk.ui.customviews.SwitchIconButton
import ch.beekeeper.sdk.ui.dialogs.applyThemeColorsToButtons
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeSettingsViewState
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeSettingsViewModel
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotterknife.bindView
import kotlin.reflect.KProperty

class PinCodeSettingsActivity : BaseActivity() {

    // Resolved lazily through the injected view model factory
    private val viewModel: PinCodeSettingsViewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(PinCodeSettingsViewModel::class.java)
    }

    private val biometricsSwitch: SwitchIconButton by bindView(R.id.biometrics_switch)
    private val changePinCodeButton: IconButton by bindView(R.id.change_pin_code_button)

    private var alertDialog: AlertDialog? = null
    /**
     * The last dialog state that was drawn. handleDialog compares each new state against it, so an
     * unchanged state does not rebuild or re-show the dialog.
     */
    private var dialogConfig: PartialPinCodeSettingsViewState.Dialog? = null

    override val transitionOut = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pin_code_settings_activity)

        initViews()
        subscribeObservers()
    }

    private fun initViews() {
        // Every change reported here goes to the view model first, and then to analytics according
        // to the new checked value.
        biometricsSwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onBiometricsSwitchChanged(isChecked)

            if (isChecked) {
                analytics.trackBiometricEnabled()
            } else {
                analytics.trackBiometricDisabled()
            }
        }

        changePinCodeButton.setOnClickListener { viewModel.onChangePinCodeClicked() }
    }

    override fun applyThemeColors() {
        super.applyThemeColors()
        with(colors) {
            biometricsSwitch.setIconColor(link)
            changePinCodeButton.setIconColor(link)
        }
    }

    private fun subscribeObservers() {
        restarter.own(
            RestarterUtil.attach(viewModel.viewState) { viewState ->
                handleBiometricsSwitcher(viewState.biometricsSwitch)
                handleDialog(viewState.dialog)
            }
        )

        restarter.own(RestarterUtil.attach(viewModel.events, ::handleEvent))
    }

    private fun handleBiometricsSwitcher(biometricsSwitch: PartialPinCodeSettingsViewState.BiometricsSwitch?) {
        // Only a state marked as coming from a user action uses setChecked. Any other state,
        // including a null one, is applied through setCheckedWithoutNotifyingListener. A null
        // state leaves the switch unchecked.
        if (biometricsSwitch?.comesFromUserAction == true) {
            this.biometricsSwitch.setChecked(biometricsSwitch.isChecked)
        } else {
            this.biometricsSwitch.setCheckedWithoutNotifyingListener(biometricsSwitch?.isChecked == true)
        }
    }

    private fun handleDialog(newDialogConfig: PartialPinCodeSettingsViewState.Dialog?) {
        // Equal configs, including two nulls, return early, so repeated emissions of the same
        // state leave an open dialog untouched.
        if (dialogConfig == newDialogConfig) {
            return
        }
        dialogConfig = newDialogConfig

        // Any previous dialog is dismissed before the new config is checked, so a null or
        // invisible config simply closes it.
        alertDialog?.dismiss()
        if (newDialogConfig != null && newDialogConfig.visible) {
            alertDialog = AlertDialog.Builder(context).apply {
                newDialogConfig.titleId?.let { setTitle(it) }
                newDialogConfig.messageId?.let { setMessage(it) }
                // The cancel button and a cancel by back press or outside touch both call
                // onDialogCancelled, so the view model sees a single cancel path.
                setNegativeButton(R.string.btn_cancel) { _, _ -> viewModel.onDialogCancelled() }
                setPositiveButton(R.string.btn_open_settings) { _, _ -> viewModel.onDialogConfirmationButtonClicked() }
                setOnCancelListener { viewModel.onDialogCancelled() }
            }.create().apply {
                // Button colors are applied when the dialog is shown, because an AlertDialog's
                // buttons only exist after show.
                setOnShowListener {
                    applyThemeColorsToButtons(colors)
                }
            }
            alertDialog?.showIfPossible()
        }
    }

    /**
     * Builds an explicit intent that starts this screen and carries no extras.
     */
    class IntentBuilder(private val context: Context) {
        fun build() = Intent(context, PinCodeSettingsActivity::class.java)
    }

    companion object {
        val transitionIn = 0
    }

}
