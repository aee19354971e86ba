package ch.beekeeper.sdk.ui.fragments

/**
 * Implemented by tab fragments that react when the user taps the tab that is already shown.
 */
interface TabReselectedListener {

    fun onTabReselected()

}
