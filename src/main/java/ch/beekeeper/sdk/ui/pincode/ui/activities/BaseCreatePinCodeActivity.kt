/*
 * Abstract screen where the user enters a new PIN on a keypad under a row of four dots. Each
 * keypad press, back press, info tap and dialog action is only forwarded to
 * CreatePinCodeViewModel. The screen never decides anything itself and only redraws from the view
 * states it gets back. Each view state sets the title, description, dots, error label, info button
 * and an optional dialog. View-model events go to handleEvent.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.os.Bundle
import android.view.animation.Animation
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.dialogs.applyThemeColorsToButtons
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialCreatePinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.CreatePinCodeViewModel
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButton
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadView
import ch.beekeeper.sdk.ui.pincode.ui.views.PinCodeDotsView
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import kotlin.reflect.KProperty
import kotterknife.bindView

abstract class BaseCreatePinCodeActivity : BaseActivity() {

    override val transitionOut: Int get() = 0

    /**
     * Created on first use through viewModelFactory and scoped to this activity by
     * ViewModelProvider, so it outlives configuration changes.
     */
    private val viewModel by LazyWithTarget { _: Activity, _: KProperty<*> -> ViewModelProvider(this, viewModelFactory).get(CreatePinCodeViewModel::class.java) }

    /**
     * kotterknife resolves these views lazily, so they can be used only after setContentView in
     * onCreate.
     */
    private val titleLabel: TextView by bindView(R.id.pin_code_title)
    private val descriptionLabel: TextView by bindView(R.id.pin_code_description)
    private val errorLabel: TextView by bindView(R.id.pin_code_error_label)
    private val dotsView: PinCodeDotsView by bindView(R.id.pin_code_dots_view)
    private val keypadView: KeypadView by bindView(R.id.pin_code_keypad_view)
    private val pinCodeInfoButton: ThemedButton by bindView(R.id.pin_code_info_button)

    /**
     * alertDialog is the dialog currently on screen, and dialogConfig is the config it was built
     * from, so repeated view states can be skipped.
     */
    private var alertDialog: AlertDialog? = null
    private var dialogConfig: PartialCreatePinCodeViewState.Dialog? = null

    /**
     * True while the error label fades out, so that a new error arriving mid-fade fades the label
     * back in and further null errors do not start a second fade.
     */
    private var isFadingOutErrorLabel = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initViews touches bound views, and the views must be set
        // up before the first view state is drawn.
        setContentView(R.layout.create_pin_code_activity)
        initViews()
        subscribeObservers()
    }

    override fun onBackButton() {
        // Back is routed to the view model instead of the default handling.
        viewModel.onBackButtonClicked()
    }

    private fun initViews() {
        dotsView.dotCount = DOTS_COUNT
        keypadView.buttonsConfig = getKeypadButtonsConfig()
        keypadView.listener = object : KeypadView.KeypadViewListener() {
            override fun onDigitClicked(value: Int) {
                viewModel.onDigitClicked(value)
            }

            override fun onBackspaceClicked() {
                viewModel.onBackspaceClicked()
            }
        }
        pinCodeInfoButton.setOnClickListener {
            viewModel.onPinCodeInfoButtonClicked()
        }
    }

    /**
     * Rows run top to bottom in phone layout; the bottom-left cell stays empty, and the
     * bottom-right cell shows backspace only while the view model's predicate allows it.
     */
    private fun getKeypadButtonsConfig(): Array<Array<KeypadButton>> =
        arrayOf(
            arrayOf(
                KeypadButton(KeypadButtonType.Digit(1)),
                KeypadButton(KeypadButtonType.Digit(2)),
                KeypadButton(KeypadButtonType.Digit(3))
            ),
            arrayOf(
                KeypadButton(KeypadButtonType.Digit(4)),
                KeypadButton(KeypadButtonType.Digit(5)),
                KeypadButton(KeypadButtonType.Digit(6))
            ),
            arrayOf(
                KeypadButton(KeypadButtonType.Digit(7)),
                KeypadButton(KeypadButtonType.Digit(8)),
                KeypadButton(KeypadButtonType.Digit(9))
            ),
            arrayOf(
                KeypadButton(KeypadButtonType.Empty),
                KeypadButton(KeypadButtonType.Digit(0)),
                KeypadButton(
                    type = KeypadButtonType.Empty,
                    customType = KeypadButtonType.Backspace,
                    customTypePredicate = { viewModel.canShowBackspaceButton() }
                )
            )
        )

    private fun subscribeObservers() {
        // Title, description and dots change only when their part is non-null, so null keeps what
        // is shown. Dialog, error and info button are applied even when null, and there null means
        // dismiss or hide.
        restarter.own(RestarterUtil.attach(viewModel.viewState) { viewState ->
            viewState.title?.let { updateTitle(it.messageId) }
            viewState.description?.let { updateDescription(it.messageId) }
            viewState.dotsState?.let { updateDotsView(it) }
            handleDialog(viewState.dialog)
            updateErrorLabel(viewState.error?.messageId)
            updateInfoButton(viewState.infoButton?.visible)
        })
        restarter.own(RestarterUtil.attach(viewModel.events) { handleEvent(it) })
    }

    /**
     * Example: an error arriving while the label is hidden fades it in, one arriving while it is
     * visible only swaps the text, and a null error while visible fades it out and hides it when
     * the fade ends.
     */
    private fun updateErrorLabel(messageId: Int?) {
        if (messageId != null) {
            errorLabel.text = getString(messageId)
            if (!errorLabel.visible || isFadingOutErrorLabel) {
                isFadingOutErrorLabel = false
                AnimationUtils.fadeIn(errorLabel)
            }
        } else if (errorLabel.visible && !isFadingOutErrorLabel) {
            AnimationUtils.fadeOut(errorLabel, object : AnimationListener() {

                override fun onAnimationStart(animation: Animation) {
                    isFadingOutErrorLabel = true
                }

                override fun onAnimationEnd(animation: Animation) {
                    errorLabel.visible = false
                    isFadingOutErrorLabel = false
                }
            })
        }
    }

    private fun updateDotsView(dotsState: PartialCreatePinCodeViewState.DotsState) {
        // The error state takes precedence over the filled count.
        if (dotsState.hasError) {
            dotsView.setErrorState()
        } else {
            dotsView.fillDots(dotsState.filledDots)
        }
    }

    private fun updateTitle(messageId: Int) {
        titleLabel.text = getString(messageId)
    }

    private fun updateDescription(messageId: Int) {
        descriptionLabel.text = getString(messageId)
    }

    private fun updateInfoButton(visible: Boolean?) {
        // A missing infoButton part or a null visible flag both hide the button.
        pinCodeInfoButton.visible = visible == true
    }

    private fun handleDialog(newDialogConfig: PartialCreatePinCodeViewState.Dialog?) {
        // An equal config is skipped so that the same dialog is not dismissed and shown again on
        // each view state.
        if (dialogConfig == newDialogConfig) {
            return
        }
        dialogConfig = newDialogConfig

        // The old dialog is always dismissed first, so a null config or null dialogType just
        // closes it.
        alertDialog?.dismiss()
        newDialogConfig?.dialogType?.let { dialogType ->
            val cancelable = dialogType != PartialCreatePinCodeViewState.Dialog.DialogType.CONFIRMATION
            val builder = AlertDialog.Builder(context)
            newDialogConfig.titleId?.let(builder::setTitle)
            newDialogConfig.messageId?.let(builder::setMessage)
            newDialogConfig.positiveButtonTextId?.let {
                builder.setPositiveButton(it) { _, _ ->
                    viewModel.onDialogConfirmationButtonClicked(dialogType)
                }
            }
            builder.setCancelable(cancelable).let {
                if (cancelable) {
                    it.setOnCancelListener { viewModel.onDialogCancelled() }
                }
            }
            alertDialog = builder.create().apply {
                // Button colours are set on show because AlertDialog creates its button views only
                // then.
                setOnShowListener {
                    applyThemeColorsToButtons(colors)
                }
            }
            alertDialog?.showIfPossible()
        }
    }

    companion object {
        private const val DOTS_COUNT = 4

        val transitionIn = 0
    }
}
