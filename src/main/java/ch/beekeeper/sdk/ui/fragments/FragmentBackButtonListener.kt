package ch.beekeeper.sdk.ui.fragments

/**
 * Implemented by fragments that handle the back button before their activity does.
 */
interface FragmentBackButtonListener {

    /**
     * @return true when the fragment handled the back press, false to let the activity handle it.
     */
    fun onBackButton(): Boolean

}
