package ch.beekeeper.sdk.ui.pincode.ui.views

/**
 * What a keypad key shows and does.
 */
sealed class KeypadButtonType {
    data class Digit(val value: Int) : KeypadButtonType()
    object Backspace : KeypadButtonType()
    object Biometrics : KeypadButtonType()
    object Empty : KeypadButtonType()
    object None : KeypadButtonType()
}
