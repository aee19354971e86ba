/*
 * Shows the PIN entry screen: a digit keypad, a row of dots, an error label, an avatar and a
 * "forgot PIN" button. All user input is forwarded to PinCodeViewModel, and the screen is redrawn
 * only from its viewState stream. The view model's events go to handleEvent. Resume and pause are
 * reported to the view model so it can follow the screen's lifecycle.
 */
package ch.beekeeper.sdk.ui.pincode.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.animation.Animation
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ActivityNotProtectedByPinCode
import ch.beekeeper.sdk.ui.activities.BaseActivity
import ch.beekeeper.sdk.ui.customviews.AvatarView
import ch.beekeeper.sdk.ui.customviews.ThemedButton
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.viewmodel.PinCodeViewModel
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButton
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonType.Digit
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadButtonView
import ch.beekeeper.sdk.ui.pincode.ui.views.KeypadView
import ch.beekeeper.sdk.ui.pincode.ui.views.PinCodeDotsView
import ch.beekeeper.sdk.ui.utils.LazyWithTarget
import ch.beekeeper.sdk.ui.utils.QuantityStrings
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.visible
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil

import kotterknife.bindView

class PinCodeActivity : BaseActivity(), ActivityNotProtectedByPinCode {

    /**
     * Set only while a fade-out of the error label is running, so a new error can interrupt it
     * with a fade-in and a second fade-out is not started.
     */
    private var isFadingOutErrorLabel = false

    /**
     * Created on first access through the activity's ViewModelProvider and viewModelFactory, so
     * every later access gets the same instance.
     */
    private val viewModel: PinCodeViewModel by LazyWithTarget { _, _ ->
        ViewModelProvider(this, viewModelFactory).get(PinCodeViewModel::class.java)
    }

    private val avatarView: AvatarView by bindView(R.id.pin_code_avatar)
    private val errorLabel: TextView by bindView(R.id.pin_code_error_label)
    private val dotsView: PinCodeDotsView by bindView(R.id.pin_code_dots_view)
    private val keypadView: KeypadView by bindView(R.id.pin_code_keypad_view)
    private val forgotPinCodeButton: ThemedButton by bindView(R.id.forgot_pin_code_button)

    override val transitionOut: Int = 0

    /**
     * The bottom-right key shows Biometrics when the view model allows it and is otherwise blank.
     */
    private val updatableButtonDefaultType: KeypadButtonType
        get() =
            if (viewModel.canUseBiometricsButton()) {
                KeypadButtonType.Biometrics
            } else {
                KeypadButtonType.Empty
            }
    /**
     * Combines the default type with Backspace. KeypadButton picks between them by calling the
     * lambda, which asks the view model whether backspace can be shown.
     */
    private val updatableKeypadButton: KeypadButton
        get() =
            KeypadButton(updatableButtonDefaultType, KeypadButtonType.Backspace) {
                viewModel.canShowBackspaceButton()
            }

    /**
     * This is the cell where updatableKeypadButton sits at the end of the fourth row of
     * keypadButtonsConfig, the only key that changes after setup.
     */
    private val updatableKeypadButtonView: KeypadButtonView?
        get() = keypadView.getButtonAt(4, 3)

    /**
     * The layout must be set before initViews, because the bound views are looked up in it. The
     * keypad is configured before observers start, so the first state can refresh its button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pin_code_activity)
        initViews()
        subscribeObservers()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onViewResumed(this)
    }

    override fun onPause() {
        // The view model is told before the base class pauses.
        viewModel.onViewPaused()
        super.onPause()
    }

    /**
     * Back is handled by the view model instead of the default behaviour.
     */
    override fun onBackButton() {
        viewModel.onBackButtonClicked()
    }

    private fun initViews() {
        dotsView.dotCount = PinCodeViewModel.PIN_CODE_LENGTH
        keypadView.buttonsConfig = keypadButtonsConfig
        keypadView.listener = (
            object : KeypadView.KeypadViewListener() {
                override fun onDigitClicked(value: Int) {
                    viewModel.onDigitClicked(value)
                }

                override fun onBackspaceClicked() {
                    viewModel.onBackspaceClicked()
                }

                override fun onBiometricsButtonClicked() {
                    viewModel.onBiometricsButtonClicked(this@PinCodeActivity)
                }
            }
        )
        forgotPinCodeButton.setOnClickListener { viewModel.onForgotPinCodeClicked() }
    }

    /**
     * The getter builds a fresh button from the view model's current state, so this runs on every
     * view state to switch between biometrics, blank and backspace.
     */
    private fun refreshKeypadButtons() {
        updatableKeypadButtonView?.button = updatableKeypadButton
        updatableKeypadButtonView?.refreshButton()
    }

    /**
     * A new 4×3 grid is built on each access.
     */
    private val keypadButtonsConfig: Array<Array<KeypadButton>>
        get() = arrayOf(
            arrayOf(KeypadButton(Digit(1)), KeypadButton(Digit(2)), KeypadButton(Digit(3))),
            arrayOf(KeypadButton(Digit(4)), KeypadButton(Digit(5)), KeypadButton(Digit(6))),
            arrayOf(KeypadButton(Digit(7)), KeypadButton(Digit(8)), KeypadButton(Digit(9))),
            arrayOf(KeypadButton(KeypadButtonType.Empty), KeypadButton(Digit(0)), updatableKeypadButton))

    private fun subscribeObservers() {
        // The restarter owns both subscriptions.
        restarter.own(
            RestarterUtil.attach(viewModel.viewState) { viewState ->
                updateAvatarView(viewState.avatar?.url)
                // A null error leaves the label as it is.
                viewState.error?.let {
                    updateErrorLabel(it)
                }
                viewState.dotsState?.run {
                    updateDotsView(this)
                }
                refreshKeypadButtons()
            }
        )
        restarter.own(RestarterUtil.attach(viewModel.events, ::handleEvent))
    }

    private fun updateErrorLabel(error: PartialPinCodeViewState.Error) {
        // A message makes the label show, using the quantity for plural text when present. With no
        // message, a visible label that is not already fading is faded out.
        when {
            error.messageId != null -> {
                errorLabel.text = error.quantity?.run {
                    QuantityStrings.get(context, error.messageId, this)
                } ?: getString(error.messageId)
                // This also covers an error that arrives while the label is fading out: the flag
                // is cleared and the label fades back in.
                if (!errorLabel.visible || isFadingOutErrorLabel) {
                    isFadingOutErrorLabel = false
                    AnimationUtils.fadeIn(errorLabel)
                }
            }

            errorLabel.visible && !isFadingOutErrorLabel ->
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

    /**
     * An error state replaces the dots. Otherwise, for example, filledDots = 3 fills three of the
     * PIN_CODE_LENGTH dots.
     */
    private fun updateDotsView(dotsState: PartialPinCodeViewState.DotsState) = with(dotsState) {
        if (hasError) dotsView.setErrorState()
        else dotsView.fillDots(filledDots)
    }

    private fun updateAvatarView(url: String?) {
        avatarView.setAvatarUrl(url, glide)
    }

    /**
     * Builds an explicit intent that opens this screen.
     */
    class IntentBuilder(private val context: Context) {

        fun build(): Intent = Intent(context, PinCodeActivity::class.java)
    }

    companion object {
        val transitionIn: Int = 0
    }
}
