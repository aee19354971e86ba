package ch.beekeeper.sdk.ui.pincode

/**
 * What the app lock asks for when an activity resumes.
 */
enum class FlowState {
    DISABLED,
    AUTH_STILL_VALID,
    PIN_CODE_REQUIRED,
    PIN_CODE_FORGOTTEN,
    MANDATORY_CREATE_PIN
}
