/*
 * Snapshot holding only an optional dialog partial state, null by default.
 */
package ch.beekeeper.sdk.ui.pincode.ui.state

internal data class EnableBiometricsViewState(
    val dialog: PartialEnableBiometricsViewState.Dialog? = null,
)
