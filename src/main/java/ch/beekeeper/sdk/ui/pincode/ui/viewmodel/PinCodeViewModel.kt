/*
 * Runs a PIN-code lock screen. Digit, backspace and back presses edit a typed PIN string and a
 * private flow-step state machine. Each step change ends in refreshViewState, which sends error
 * and dot partial states to PinCodeViewStateReducer. When four digits are typed, AppLockController
 * checks the PIN. Success, like a successful biometric prompt, hides the window; a permanent
 * failure opens the forgot-PIN screen; any other failure passes through PIN_CODE_INVALID, which
 * clears the input after a delay. A biometric prompt opens on the first resume and reopens on a
 * later resume if a pause or back press flagged it.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import ch.beekeeper.sdk.core.utils.destroyer.Destroyable
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.controllers.UserController
import ch.beekeeper.sdk.ui.pincode.AppLockAuthException
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.FlowState
import ch.beekeeper.sdk.ui.pincode.ui.activities.ForgotPinCodeActivity
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeViewState.Avatar
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeViewState.DotsState
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialPinCodeViewState.Error
import ch.beekeeper.sdk.ui.pincode.ui.state.PinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.PinCodeViewStateReducer
import ch.beekeeper.sdk.ui.utils.extensions.sendIntent
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.milliseconds

internal class PinCodeViewModel @Inject constructor(
        application: Application,
        private val appLockController: AppLockController,
        private val userController: UserController,
        private val configController: ConfigController
) : BaseStatefulViewModel<PinCodeViewState, PartialPinCodeViewState, BaseActivityEvent>(application) {

    companion object {
        const val PIN_CODE_LENGTH = 4
        private val LAYOUT_AUTO_REFRESH_DELAY = 500.milliseconds
        /**
         * Steps that refreshViewState leaves on its own after LAYOUT_AUTO_REFRESH_DELAY. Only
         * PIN_CODE_INVALID is listed, so the invalid dots stay visible for about 500 ms before
         * updateFlowStep clears them.
         */
        private val TRANSITION_STEPS = listOf(FlowStep.PIN_CODE_INVALID)
    }

    override val viewStateReducer = PinCodeViewStateReducer

    /**
     * Both are lazy, but init touches them, so they are fetched when the view model is built.
     */
    private val userData by lazy { userController.currentUser }
    private val config by lazy { configController.getClientConfig() }

    /**
     * Read from the controller on every access, so pinCodeTriesLeft follows its count. For
     * example, 1 invalid try gives 3 - 1 = 2 tries left in the error message.
     */
    private val pinCodeAttempts get() = appLockController.getInvalidPinCodeTries()
    // At most 3 invalid tries are allowed
    private val pinCodeTriesLeft get() = (3 - pinCodeAttempts)
    private val isAppLockDisabled get() = appLockController.flowState == FlowState.DISABLED

    private var typedPinCodeValue = ""
    private var currentFlowStep = FlowStep.TYPE_PIN_CODE
    private var isViewInitialized = false
    private var isBiometricsPromptActive = false
    /**
     * Set when a pause interrupts an active prompt, or after a back press if biometrics are
     * usable, so the next onViewResumed opens the prompt again.
     */
    private var openBiometricsPromptOnViewResume = false
    /**
     * Subscription of the running prompt. Destroying it before a new prompt or on pause disposes
     * it, and doOnDispose then clears isBiometricsPromptActive.
     */
    private var currentBiometricPrompt: Destroyable? = null

    init {
        // Listener removal is registered with destroyer before any listener is added.
        destroyer.own {
            userData.removeChangeListeners()
            config.removeChangeListeners()
        }
        destroyer.own(userController)
        destroyer.own(configController)
        userData.addChangeListener { updateAvatarView() }
        // Fires the avatar listener at once, so the current user's avatar shows without waiting
        // for a change.
        userData.notifyChangeListeners()
        config.addChangeListener { handleConfigChange() }
    }

    fun canUseBiometricsButton() = appLockController.canUseBiometricAuth()

    /**
     * Hidden while PIN_CODE_INVALID is shown, because that step clears the input anyway.
     */
    fun canShowBackspaceButton() = when (currentFlowStep) {
        FlowStep.PIN_CODE_INVALID -> false
        else -> typedPinCodeValue.isNotEmpty()
    }

    fun onViewResumed(fragmentActivity: FragmentActivity) {
        // The first resume opens the prompt automatically; later resumes open it only when
        // flagged. biometricAuthenticate itself returns early if biometrics are unavailable.
        if (openBiometricsPromptOnViewResume || !isViewInitialized) {
            biometricAuthenticate(fragmentActivity)
        }
        isViewInitialized = true
        openBiometricsPromptOnViewResume = false
    }

    fun onViewPaused() {
        // The flag must be read before destroy, since disposing the prompt resets
        // isBiometricsPromptActive to false.
        if (isBiometricsPromptActive) {
            openBiometricsPromptOnViewResume = true
        }
        currentBiometricPrompt?.destroy()
    }

    fun onDigitClicked(value: Int) {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE,
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                // Extra digits beyond PIN_CODE_LENGTH are ignored. In other steps the digit is
                // dropped, but updateFlowStep still runs, so a press during PIN_CODE_INVALID moves
                // on before the delayed transition.
                if (typedPinCodeValue.canAppendDigit()) typedPinCodeValue += value
            }
            else -> Unit
        }
        updateFlowStep()
    }

    fun onBackspaceClicked() {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE,
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                // dropLast(1) on an empty string stays empty.
                typedPinCodeValue = typedPinCodeValue.dropLast(1)
            }
            else -> Unit
        }
        updateFlowStep()
    }

    fun onBiometricsButtonClicked(fragmentActivity: FragmentActivity) {
        biometricAuthenticate(fragmentActivity)
    }

    fun onForgotPinCodeClicked() {
        sendIntent(ForgotPinCodeActivity.IntentBuilder(context).build())
    }

    fun onBackButtonClicked() {
        // Waits 200 ms when there were typed digits to clear, and 0 ms otherwise.
        val animationDelay = if (typedPinCodeValue.isNotEmpty()) 200.milliseconds else 0.milliseconds
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE,
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                typedPinCodeValue = ""
            }
            else -> Unit
        }
        updateFlowStep()
        delayAction(animationDelay) {
            // Flags the prompt to reopen when the app comes back to the foreground.
            openBiometricsPromptOnViewResume = appLockController.canUseBiometricAuth()
            emitEvent(BaseActivityEvent.PutAppToBackground)
        }
    }

    private fun handleConfigChange() {
        if (isAppLockDisabled) {
            emitEvent(BaseActivityEvent.HideWindow)
        }
    }

    private fun biometricAuthenticate(fragmentActivity: FragmentActivity) {
        currentBiometricPrompt?.destroy()

        if (!appLockController.canUseBiometricAuth()) {
            return
        }

        // Clears any error already shown before the prompt appears.
        updatePartialViewState(Error(null))
        currentBiometricPrompt = appLockController.biometricAuthenticate(fragmentActivity)
                .doOnSubscribe { isBiometricsPromptActive = true }
                .doOnTerminate { isBiometricsPromptActive = false }
                .doOnDispose { isBiometricsPromptActive = false }
                .subscribe({
                    onUserAuthenticated()
                }, { error ->
                    currentFlowStep = FlowStep.TYPE_PIN_CODE
                    // A cancellation maps to a null message, so no error is shown. Lockout gets
                    // its own text; every other failure gets the generic one.
                    val errorMessage = when {
                        error is AppLockAuthException.Cancellation -> null
                        // Error code 7: too many failed biometric attempts
                        error is AppLockAuthException.Failure && error.errorCode == BiometricPrompt.ERROR_LOCKOUT -> R.string.error_biometrics_auth_too_many_attempts
                        else -> R.string.error_biometrics_auth_generic
                    }
                    updatePartialViewState(Error(errorMessage))
                })
                .ownedBy(destroyer)
    }

    /**
     * Moves the state machine one step and refreshes the view. In TYPE_PIN_CODE with 4 digits it
     * returns early into pinCodeAuthenticate, which refreshes after the check ends.
     */
    private fun updateFlowStep() {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE -> {
                if (typedPinCodeValue.length == PIN_CODE_LENGTH) {
                    return pinCodeAuthenticate()
                }
            }
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> {
                if (typedPinCodeValue.isNotEmpty()) {
                    // For example, after an invalid PIN the input is empty and the error is shown.
                    // Typing "1" switches back to TYPE_PIN_CODE, and the refresh drops the error.
                    currentFlowStep = FlowStep.TYPE_PIN_CODE
                }
            }
            FlowStep.PIN_CODE_INVALID -> {
                // Reached from the delayed transition or from any key press while the step is
                // invalid.
                typedPinCodeValue = ""
                currentFlowStep = FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED
            }
            else -> Unit
        }

        refreshViewState()
    }

    private fun pinCodeAuthenticate() {
        // doAfterTerminate refreshes on both success and error, so the view shows the step set in
        // the callbacks.
        appLockController.pinCodeAuthenticate(typedPinCodeValue)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { refreshViewState() }
                .subscribe({
                    onUserAuthenticated()
                }, { error ->
                    if (error is AppLockAuthException.PermanentFailure) {
                        // PIN_CODE_FORGOTTEN has no branch in updateFlowStep, so key presses
                        // change nothing after this.
                        currentFlowStep = FlowStep.PIN_CODE_FORGOTTEN
                        sendIntent(ForgotPinCodeActivity.IntentBuilder(context).build())
                        emitEvent(BaseActivityEvent.HideWindow)
                    } else {
                        // The refresh that follows shows the invalid dots and the remaining tries,
                        // then schedules the automatic transition.
                        currentFlowStep = FlowStep.PIN_CODE_INVALID
                    }
                })
                .ownedBy(destroyer)
    }

    private fun onUserAuthenticated() {
        currentFlowStep = FlowStep.PIN_CODE_VALIDATED
        // Fills every dot, even after a biometric success with nothing typed.
        updatePartialViewState(DotsState(PIN_CODE_LENGTH))
        emitEvent(BaseActivityEvent.HideWindow)
    }

    /**
     * Waits on the computation scheduler, then runs action on the main thread. The subscription is
     * handed to destroyer.
     */
    private fun delayAction(delay: TimeValue = LAYOUT_AUTO_REFRESH_DELAY, action: () -> Unit) {
        Single.just(action)
                .subscribeOn(Schedulers.computation())
                .delay(delay)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _ -> action() }
                .ownedBy(destroyer)
    }

    private fun refreshViewState() {
        // Both invalid steps carry the tries left as the plural quantity, e.g.
        // Error(error_invalid_pin_code, 2).
        val error = when (currentFlowStep) {
            FlowStep.PIN_CODE_INVALID,
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> Error(R.plurals.error_invalid_pin_code, pinCodeTriesLeft)
            else -> Error(null)
        }
        // The second argument is true only in PIN_CODE_INVALID.
        val dotState = DotsState(typedPinCodeValue.length, currentFlowStep == FlowStep.PIN_CODE_INVALID)
        updatePartialViewState(error, dotState)

        // PIN_CODE_INVALID schedules updateFlowStep. That call moves to
        // TYPE_PIN_CODE_WITH_ERROR_DISPLAYED, which is not listed, so the chain stops after one
        // delay.
        if (TRANSITION_STEPS.contains(currentFlowStep)) {
            delayAction {
                updateFlowStep()
            }
        }
    }

    private fun updateAvatarView() {
        updatePartialViewState(Avatar(userData.item?.avatar))
    }

    private fun String.canAppendDigit(): Boolean = length < PIN_CODE_LENGTH

    /**
     * Starts with no error and zero filled dots.
     */
    override fun initNewViewState() = PinCodeViewState(
            error = Error(null, null),
            dotsState = DotsState(0)
    )

    /**
     * Only TYPE_PIN_CODE and TYPE_PIN_CODE_WITH_ERROR_DISPLAYED accept input. PIN_CODE_FORGOTTEN
     * and PIN_CODE_VALIDATED end the flow.
     */
    private enum class FlowStep {
        TYPE_PIN_CODE,
        PIN_CODE_INVALID,
        TYPE_PIN_CODE_WITH_ERROR_DISPLAYED,
        PIN_CODE_FORGOTTEN,
        PIN_CODE_VALIDATED
    }
}
