/*
 * Runs the screen that creates or changes the app-lock PIN: the user types a PIN, types it again,
 * and the two entries are compared, saved through AppLockController and then authenticated before
 * a confirmation dialog appears. Each key press edits the typed or retyped value and then calls
 * updateFlowStep, which moves the FlowStep state machine and pushes partial view states (error,
 * dots, description, dialog) through refreshViewState. Steps listed in TRANSITION_STEPS call
 * updateFlowStep again after a delay, so a completed or failed entry stays visible briefly.
 * Subscriptions and config listeners are handed to destroyer. A config change that disables app
 * lock dismisses any dialog and hides the window.
 */
package ch.beekeeper.sdk.ui.pincode.ui.viewmodel

import android.app.Application

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.analytics.domains.trackPinCodeChanged
import ch.beekeeper.sdk.core.analytics.domains.trackPinCodeCreated
import ch.beekeeper.sdk.core.analytics.domains.trackPinCodeRepeatFailed
import ch.beekeeper.sdk.core.utils.extensions.delay
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent.CloseApp
import ch.beekeeper.sdk.ui.activities.BaseActivityEvent.HideWindow
import ch.beekeeper.sdk.ui.controllers.ConfigController
import ch.beekeeper.sdk.ui.pincode.AppLockController
import ch.beekeeper.sdk.ui.pincode.FlowState
import ch.beekeeper.sdk.ui.pincode.ui.activities.EnableBiometricsActivity
import ch.beekeeper.sdk.ui.pincode.ui.state.CreatePinCodeViewState
import ch.beekeeper.sdk.ui.pincode.ui.state.CreatePinCodeViewStateReducer
import ch.beekeeper.sdk.ui.pincode.ui.state.PartialCreatePinCodeViewState
import ch.beekeeper.sdk.ui.utils.extensions.sendIntent
import ch.beekeeper.sdk.ui.viewmodels.BaseStatefulViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.sargunvohra.lib.ktunits.milliseconds

class CreatePinCodeViewModel @Inject constructor(
        application: Application,
        private val appLockController: AppLockController,
        private val configController: ConfigController,
        private val analytics: Analytics
) : BaseStatefulViewModel<CreatePinCodeViewState, PartialCreatePinCodeViewState, BaseActivityEvent>(application) {

    override val viewStateReducer: CreatePinCodeViewStateReducer = CreatePinCodeViewStateReducer

    /**
     * Read once at construction, so mandatory mode stays fixed for this view model's lifetime.
     * isAppLockDisabled below instead re-reads the flow state on each access.
     */
    private val isMandatoryFlowState = appLockController.flowState == FlowState.MANDATORY_CREATE_PIN

    private val isAppLockDisabled: Boolean
        get() = appLockController.flowState == FlowState.DISABLED

    /**
     * Fetched on first access, which happens in the init block.
     */
    private val config by lazy { configController.getClientConfig() }

    private var typedPinCodeValue: String = ""

    private var retypedPinCodeValue: String = ""

    /**
     * Set when an authentication starts and cleared in doAfterTerminate. While it is set, further
     * updateFlowStep calls in RETYPE_PIN_CODE do not save or authenticate a second time.
     */
    private var isAuthenticating = false

    private var currentFlowStep = FlowStep.TYPE_PIN_CODE

    /**
     * Backspace shows only in steps that accept digits, and only when there is something to
     * delete. Transitional, error and confirmation steps hide it.
     */
    fun canShowBackspaceButton(): Boolean = when (currentFlowStep) {
        FlowStep.TYPE_PIN_CODE, FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED, FlowStep.RETYPE_PIN_CODE ->
            currentPinCodeValue.isNotEmpty()
        FlowStep.TYPE_PIN_CODE_COMPLETE, FlowStep.RETYPE_PIN_CODE_ERROR, FlowStep.CONFIRMATION ->
            false
    }

    /**
     * Registers the listener cleanup and the configController with destroyer, then listens for
     * config changes that may disable app lock.
     */
    init {
        destroyer.own {
            config.removeChangeListeners()
        }
        destroyer.own(configController)
        config.addChangeListener { handleConfigChange() }
    }

    /**
     * A digit is dropped once four are stored or while the step accepts no input, but
     * updateFlowStep still runs. Example: the typed value is "123", the user clicks 4, the value
     * becomes "1234" and the step moves to TYPE_PIN_CODE_COMPLETE.
     */
    fun onDigitClicked(value: Int) {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE, FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED ->
                if (typedPinCodeValue.canAppendDigit) {
                    typedPinCodeValue += value
                }

            FlowStep.RETYPE_PIN_CODE ->
                if (retypedPinCodeValue.canAppendDigit) {
                    retypedPinCodeValue += value
                }

            FlowStep.TYPE_PIN_CODE_COMPLETE, FlowStep.RETYPE_PIN_CODE_ERROR, FlowStep.CONFIRMATION -> {
            }
        }
        updateFlowStep()
    }

    /**
     * dropLast on an empty value leaves it empty. In TYPE_PIN_CODE_WITH_ERROR_DISPLAYED with
     * nothing typed, the step and its error stay as they are.
     */
    fun onBackspaceClicked() {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE, FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED ->
                typedPinCodeValue = typedPinCodeValue.dropLast(1)

            FlowStep.RETYPE_PIN_CODE ->
                retypedPinCodeValue = retypedPinCodeValue.dropLast(1)

            FlowStep.TYPE_PIN_CODE_COMPLETE, FlowStep.RETYPE_PIN_CODE_ERROR, FlowStep.CONFIRMATION -> {
            }
        }
        updateFlowStep()
    }

    fun onDialogConfirmationButtonClicked(dialogType: PartialCreatePinCodeViewState.Dialog.DialogType) {
        when (dialogType) {
            PartialCreatePinCodeViewState.Dialog.DialogType.INITIAL_SETUP_EXPLANATION ->
                updatePartialViewState(PartialCreatePinCodeViewState.Dialog(null))

            // The biometrics screen opens only at the end of the mandatory creation flow, and only
            // on devices with biometrics hardware. The window hides in every case.
            PartialCreatePinCodeViewState.Dialog.DialogType.CONFIRMATION -> {
                if (isMandatoryFlowState && appLockController.hasBiometricsHardware()) {
                    sendIntent(EnableBiometricsActivity.IntentBuilder(context).build())
                }
                emitEvent(HideWindow)
            }
        }
    }

    fun onDialogCancelled() {
        updatePartialViewState(PartialCreatePinCodeViewState.Dialog(null))
    }

    /**
     * In the mandatory flow, back closes the app instead of only hiding this window.
     */
    fun onBackButtonClicked() {
        emitEvent(if (isMandatoryFlowState) CloseApp else HideWindow)
    }

    fun onPinCodeInfoButtonClicked() {
        updatePartialViewState(explanationDialog)
    }

    /**
     * The mandatory flow shows the info button and opens with the explanation dialog. The change
     * flow starts with no dialog. Dots start at zero.
     */
    override fun initNewViewState(): CreatePinCodeViewState {
        return CreatePinCodeViewState(
                PartialCreatePinCodeViewState.Title(initialTitleId),
                PartialCreatePinCodeViewState.Description(initialDescriptionId),
                PartialCreatePinCodeViewState.Error(null),
                PartialCreatePinCodeViewState.DotsState(0),
                PartialCreatePinCodeViewState.InfoButton(isMandatoryFlowState),
                if (isMandatoryFlowState) explanationDialog
                else PartialCreatePinCodeViewState.Dialog(null)
        )
    }

    /**
     * Called from the config listener. The getter reads the current flow state, so this reacts to
     * app lock being disabled at runtime.
     */
    private fun handleConfigChange() {
        if (isAppLockDisabled) {
            updatePartialViewState(PartialCreatePinCodeViewState.Dialog(null))
            emitEvent(HideWindow)
        }
    }

    /**
     * Each call advances at most one step, refreshes the view, and schedules itself again for
     * transition steps. Example: four typed digits move the step to TYPE_PIN_CODE_COMPLETE, which
     * shows four dots. After 500 ms the next call moves it to RETYPE_PIN_CODE with an empty
     * retyped value, so the dots drop to zero.
     */
    private fun updateFlowStep() {
        when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE -> if (typedPinCodeValue.length == PIN_CODE_LENGTH) {
                currentFlowStep = FlowStep.TYPE_PIN_CODE_COMPLETE
            }

            // After a mismatch, the error text stays until the first digit of the new attempt.
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED -> if (typedPinCodeValue.isNotEmpty()) {
                currentFlowStep = FlowStep.TYPE_PIN_CODE
            }

            FlowStep.TYPE_PIN_CODE_COMPLETE -> currentFlowStep = FlowStep.RETYPE_PIN_CODE

            // Acts only when the retype is full and no authentication is pending. Example: "1234"
            // against "1243" goes to RETYPE_PIN_CODE_ERROR.
            FlowStep.RETYPE_PIN_CODE -> if (retypedPinCodeValue.length == PIN_CODE_LENGTH && !isAuthenticating) {
                when {
                    typedPinCodeValue != retypedPinCodeValue -> {
                        currentFlowStep = FlowStep.RETYPE_PIN_CODE_ERROR
                        analytics.trackPinCodeRepeatFailed()
                    }
                    // savePinCode returns a Boolean. When it succeeds, the step stays
                    // RETYPE_PIN_CODE until pinCodeAuthenticate reports back.
                    appLockController.savePinCode(retypedPinCodeValue) -> {
                        isAuthenticating = true
                        pinCodeAuthenticate(retypedPinCodeValue)
                    }
                    else -> {
                        currentFlowStep = FlowStep.RETYPE_PIN_CODE_ERROR
                    }
                }
            }

            // CONFIRMATION is terminal, so further calls only refresh the view.
            FlowStep.CONFIRMATION -> currentFlowStep = FlowStep.CONFIRMATION
            // Reached 500 ms after a failure because RETYPE_PIN_CODE_ERROR is a transition step.
            // Both entries are cleared, so the user starts again from the first entry.
            FlowStep.RETYPE_PIN_CODE_ERROR -> {
                typedPinCodeValue = ""
                retypedPinCodeValue = ""
                currentFlowStep = FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED
            }
        }
        refreshViewState()
        if (currentFlowStep in TRANSITION_STEPS) {
            delayAction {
                updateFlowStep()
            }
        }
    }

    /**
     * Success sets CONFIRMATION and records analytics. Failure logs the error and sets
     * RETYPE_PIN_CODE_ERROR. In both cases, doAfterTerminate then clears isAuthenticating and
     * calls updateFlowStep, which shows the confirmation dialog or schedules the delayed reset.
     */
    private fun pinCodeAuthenticate(pinCode: String) {
        appLockController.pinCodeAuthenticate(pinCode)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate {
                    isAuthenticating = false
                    updateFlowStep()
                }
                .subscribe({
                    currentFlowStep = FlowStep.CONFIRMATION
                    trackFlowFinish()

                }, {
                    logException(RuntimeException("Failed to verify pin code after creation", it))
                    currentFlowStep = FlowStep.RETYPE_PIN_CODE_ERROR
                })
                .ownedBy(destroyer)
    }

    // Runs the action on the main thread after a short delay, so the current step stays visible.
    private fun delayAction(delayAction: () -> Unit) {
        Single.just(delayAction)
                .subscribeOn(Schedulers.computation())
                .delay(LAYOUT_AUTO_REFRESH_DELAY)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { action -> action() }
                .ownedBy(destroyer)
    }

    /**
     * Both error steps show the no-match text. Only RETYPE_PIN_CODE_ERROR marks the dots with
     * hasError, and there currentPinCodeValue is "", so the dot count is zero.
     */
    private fun refreshViewState() {
        val errorTitle = when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED, FlowStep.RETYPE_PIN_CODE_ERROR ->
                R.string.error_create_pin_code_no_match

            FlowStep.TYPE_PIN_CODE, FlowStep.RETYPE_PIN_CODE, FlowStep.TYPE_PIN_CODE_COMPLETE, FlowStep.CONFIRMATION ->
                null
        }
        val partialViewStates = mutableListOf<PartialCreatePinCodeViewState>(
                PartialCreatePinCodeViewState.Error(errorTitle),
                PartialCreatePinCodeViewState.DotsState(currentPinCodeValue.length, hasError = currentFlowStep == FlowStep.RETYPE_PIN_CODE_ERROR),
                PartialCreatePinCodeViewState.Description(descriptionId)
        )
        // The dialog partial is sent only in CONFIRMATION. In other steps it is left out, so an
        // open explanation dialog is not overwritten.
        if (currentFlowStep == FlowStep.CONFIRMATION) {
            partialViewStates += PartialCreatePinCodeViewState.Dialog(
                    dialogType = PartialCreatePinCodeViewState.Dialog.DialogType.CONFIRMATION,
                    titleId = confirmationDialogTitleId,
                    positiveButtonTextId = R.string.btn_ok
            )
        }
        updatePartialViewState(*partialViewStates.toTypedArray())
    }

    /**
     * Creation and change are tracked as separate events, chosen by the fixed mandatory flag.
     */
    private fun trackFlowFinish() {
        if (isMandatoryFlowState) {
            analytics.trackPinCodeCreated()
        } else {
            analytics.trackPinCodeChanged()
        }
    }

    /**
     * The error step reports an empty value, so the dots clear while the error shows.
     */
    private val currentPinCodeValue: String
        get() = when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE, FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED, FlowStep.TYPE_PIN_CODE_COMPLETE ->
                typedPinCodeValue
            FlowStep.RETYPE_PIN_CODE, FlowStep.CONFIRMATION ->
                retypedPinCodeValue
            FlowStep.RETYPE_PIN_CODE_ERROR -> ""
        }

    /**
     * The retype prompt already appears during TYPE_PIN_CODE_COMPLETE, before the retype step
     * begins.
     */
    private val descriptionId: Int
        get() = when (currentFlowStep) {
            FlowStep.TYPE_PIN_CODE, FlowStep.TYPE_PIN_CODE_WITH_ERROR_DISPLAYED, FlowStep.RETYPE_PIN_CODE_ERROR ->
                initialDescriptionId
            FlowStep.RETYPE_PIN_CODE, FlowStep.TYPE_PIN_CODE_COMPLETE, FlowStep.CONFIRMATION ->
                R.string.description_retype_pin_code
        }

    private val initialTitleId: Int
        get() = if (isMandatoryFlowState) R.string.title_create_pin_code
        else R.string.title_change_pin_code

    private val initialDescriptionId: Int
        get() = if (isMandatoryFlowState) R.string.description_create_pin_code
        else R.string.description_change_pin_code

    private val confirmationDialogTitleId: Int
        get() = if (isMandatoryFlowState) R.string.title_dialog_pin_code_created
        else R.string.title_dialog_pin_code_changed

    private val explanationDialog: PartialCreatePinCodeViewState.Dialog
        get() = PartialCreatePinCodeViewState.Dialog(
                dialogType = PartialCreatePinCodeViewState.Dialog.DialogType.INITIAL_SETUP_EXPLANATION,
                titleId = R.string.title_dialog_pin_code_explanation,
                messageId = R.string.message_dialog_pin_code_explanation,
                positiveButtonTextId = R.string.btn_got_it
        )

    /**
     * True while the value holds fewer than PIN_CODE_LENGTH digits, so the length never passes
     * four.
     */
    private val String.canAppendDigit: Boolean
        get() = length < PIN_CODE_LENGTH

    enum class FlowStep {
        TYPE_PIN_CODE,
        TYPE_PIN_CODE_COMPLETE,
        RETYPE_PIN_CODE,
        CONFIRMATION,
        RETYPE_PIN_CODE_ERROR,
        TYPE_PIN_CODE_WITH_ERROR_DISPLAYED
    }

    companion object {

        /**
         * Both entries must reach exactly this length before the step advances or the two entries
         * are compared.
         */
        const val PIN_CODE_LENGTH = 4

        /**
         * The time a transition step stays on screen before delayAction runs the next
         * updateFlowStep.
         */
        private val LAYOUT_AUTO_REFRESH_DELAY = 500.milliseconds

        // Steps that advance to the next one on their own after a short delay.
        private val TRANSITION_STEPS = listOf(FlowStep.TYPE_PIN_CODE_COMPLETE, FlowStep.RETYPE_PIN_CODE_ERROR)

    }

}
