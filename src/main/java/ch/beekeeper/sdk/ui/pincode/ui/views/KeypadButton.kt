/*
 * A key's type plus an optional alternative chosen by a predicate.
 */
package ch.beekeeper.sdk.ui.pincode.ui.views

class KeypadButton(
    val type: KeypadButtonType,
    val customType: KeypadButtonType? = null,
    val customTypePredicate: (() -> Boolean)? = null
)
