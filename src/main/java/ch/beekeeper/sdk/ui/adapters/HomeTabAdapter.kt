package ch.beekeeper.sdk.ui.adapters

import androidx.fragment.app.FragmentManager
import ch.beekeeper.sdk.ui.fragments.BaseFragment

/**
 * The fragments of the Home tabs, in the order of [HomeTabProvider.getTabs] (the tabs the current
 * feature flags show), which is also the order of the navigation bar.
 */
class HomeTabAdapter(
    fragmentManager: FragmentManager,
    private val homeTabProvider: HomeTabProvider,
) : BaseTabAdapter(fragmentManager) {

    override fun getCount(): Int = homeTabProvider.getTabCount()

    override fun createFragment(position: Int): BaseFragment =
        homeTabProvider.getTabs()[position].fragmentBuilder.build()
}
