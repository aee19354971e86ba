/*
 * Shows a screen offering biometric unlock, whose use and skip buttons notify the view model and
 * record an analytics event. The activity observes the view model's state and events through the
 * restarter. State changes drive at most one dialog, which is rebuilt only when its configuration
 * differs from the last one applied. The dialog's buttons and its cancellation are passed back to
 * the view model. On destroy the dialog is dismissed so it does not outlive the activity.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.sdk.core.analytics.domains.trackBiometricNotSetUp
import ch.beekeeper.sdk.core.analytics.domains.trackBiometricSetUp
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.dialogs.applyThemeColorsToButtons
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialEnableBiometricsViewState
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.EnableBiometricsViewModel
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.extensions.setVectorImageWithCustomPathsColor
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import kotlin.reflect.KProperty

import kotterknife.bindView

class EnableBiometricsActivity : BaseActivity() {

    companion object {
        val transitionIn = 0
    }

    override val transitionOut = 0

    /**
     * Built on first access from this activity's viewModelFactory, so it is only touched after
     * onCreate has run.
     */
    private val viewModel by LazyWithTarget { _: Activity, _: KProperty<*> ->
        ViewModelProvider(this, viewModelFactory).get(EnableBiometricsViewModel::class.java)
    }

    private val description by bindView<TextView>(R.id.description)
    private val lockIllustration by bindView<ImageView>(R.id.lock_illustration)

    private val useBiometricsButton by bindView<ThemedButton>(R.id.use_biometrics_button)
    private val skipButton by bindView<ThemedButton>(R.id.skip_button)

    /**
     * The dialog currently created from dialogConfig, or null when none is shown.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Last dialog configuration handled, kept so that repeated state emissions do not recreate the
     * dialog.
     */
    private var dialogConfig: PartialEnableBiometricsViewState.Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.enable_biometrics_activity)

        initViews()
        subscribeObservers()
    }

    override fun onDestroy() {
        // Cleared as well as dismissed so that the destroyed activity holds no dialog reference.
        alertDialog?.dismiss()
        alertDialog = null
        super.onDestroy()
    }

    private fun initViews() {
        description.text = StringFormatter.format(getString(R.string.description_unlock_with_biometrics), getString(R.string.app_name))
        lockIllustration.setVectorImageWithCustomPathsColor(R.drawable.illustration_lock, colors.link, R.string.link_color_vector_path_name_1)

        useBiometricsButton.setOnClickListener {
            viewModel.onUseBiometricsButtonClicked()
            analytics.trackBiometricSetUp()
        }
        skipButton.setOnClickListener {
            viewModel.onSkipButtonClicked()
            analytics.trackBiometricNotSetUp()
        }
    }

    private fun subscribeObservers() {
        // Only the dialog part of each view state is used here; all other handling happens in
        // handleEvent.
        restarter.own(RestarterUtil.attach(viewModel.viewState) {
            handleDialog(it.dialog)
        })

        restarter.own(RestarterUtil.attach(viewModel.events, ::handleEvent))
    }

    private fun handleDialog(newDialogConfig: PartialEnableBiometricsViewState.Dialog?) {
        // Compared with ==, so an equal configuration emitted again leaves the open dialog as it
        // is.
        if (dialogConfig == newDialogConfig) {
            return
        }

        dialogConfig = newDialogConfig

        // Dismissing before the visibility check means a null or invisible configuration simply
        // hides any open dialog.
        alertDialog?.dismiss()

        // The explicit true check also covers a null configuration, which shows nothing.
        if (newDialogConfig?.visible == true) {
            alertDialog = AlertDialog.Builder(context)
                    .apply { newDialogConfig.titleId?.let { setTitle(it) } }
                    .apply { newDialogConfig.messageId?.let { setMessage(it) } }
                    .setNegativeButton(R.string.btn_cancel) { _, _ ->
                        viewModel.onDialogCancelled()
                    }
                    .setPositiveButton(R.string.btn_open_settings) { _, _ ->
                        viewModel.onDialogConfirmationButtonClicked()
                    }
                    .setOnCancelListener { viewModel.onDialogCancelled() }
                    .create()
                    .apply {
                        // Colors are applied when the dialog is shown, because its buttons exist
                        // only from then on.
                        setOnShowListener { applyThemeColorsToButtons(colors) }
                    }
                    ?.also { it.showIfPossible() }
        }
    }

    class IntentBuilder(private val context: Context) {
        fun build(): Intent = Intent(context, EnableBiometricsActivity::class.java)
    }
}
