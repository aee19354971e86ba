/*
 * Caches one fragment per tab position. Before creating a new fragment, it reuses one the
 * FragmentManager already holds under the pager's tag. Only the visible fragment is resumed.
 */
package ch.beekeeper.sdk.ui.adapters

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.fragments.BaseFragment

abstract class BaseTabAdapter(private val fragmentManager: FragmentManager) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * Lazy, so getCount() is read on first use, after the subclass is built. The array size is
     * then fixed.
     */
    private val fragments by lazy {
        Array<BaseFragment?>(count) { null }
    }

    override fun getItem(position: Int): BaseFragment {
        if (fragments[position] == null) {
            fragments[position] = fragmentManager.findFragmentByTag(makeFragmentName(position)) as? BaseFragment
                    ?: createFragment(position)
        }
        return fragments[position]!!
    }

    /**
     * Builds the pager's fragment tag from R.id.viewpager and the position, so restored fragments
     * are found only under that id.
     */
    private fun makeFragmentName(viewPagerId: Int) = "android:switcher:${R.id.viewpager}:$viewPagerId"

    protected abstract fun createFragment(position: Int): BaseFragment

    abstract override fun getCount(): Int
}
