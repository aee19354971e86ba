/*
 * Pairs a TabLayout with a separate indicator view that slides under the tabs as a ViewPager
 * scrolls. setupWithViewPager links the tabs to the pager and sets the indicator to the width of
 * one tab. It also moves the indicator's left margin on each scroll event and gives every tab a
 * CustomPagerTabView titled from the adapter. indicatorWidth is shared between the posted sizing
 * step and the scroll listener.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import com.google.android.material.tabs.TabLayout
import kotterknife.bindView

class CustomPagerTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Stays 0 until the posted sizing step runs, so scroll events before then keep the indicator
     * at a left margin of 0.
     */
    private var indicatorWidth = 0
    private val tabLayout: TabLayout by bindView(R.id.tab_layout)
    private val indicator: View by bindView(R.id.indicator)

    init {
        setContentView(R.layout.custom_pager_tab_layout)
    }

    fun setupWithViewPager(viewPager: ViewPager, pagerAdapter: PagerAdapter) {
        tabLayout.setupWithViewPager(viewPager)

        // Posted because the tab layout has no width before layout. For example, 900 px across 3
        // tabs gives a 300 px indicator. With zero tabs the indicator width is zero.
        tabLayout.post {
            indicatorWidth = if (tabLayout.tabCount > 0) tabLayout.width / tabLayout.tabCount else 0
            indicator.run {
                val layoutParams = layoutParams
                layoutParams.width = indicatorWidth
                setLayoutParams(layoutParams)
            }
        }

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                (indicator.layoutParams as RelativeLayout.LayoutParams).apply {
                    // Position plus offset is the fractional page; for example, position 1 at
                    // offset 0.5 with a 300 px indicator gives a 450 px margin. The cast requires
                    // the indicator's parent to use RelativeLayout.LayoutParams.
                    leftMargin = ((positionOffset + position) * indicatorWidth).toInt()
                }.let {
                    indicator.layoutParams = it
                }
            }

            override fun onPageSelected(position: Int) {
                // Only a settled selection changes the highlighted title; during a drag, only the
                // indicator moves.
                updateActiveTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        (0..tabLayout.tabCount).forEach { index ->
            tabLayout.getTabAt(index)?.customView = CustomPagerTabView(context).apply {
                pagerAdapter.getPageTitle(index)?.let { title -> setTitle(title) }
            }
        }

        // The first tab is marked active at setup, whatever the pager's current item is.
        updateActiveTab(0)
    }

    /**
     * Activates only the tab whose index equals position and deactivates the others; the safe cast
     * skips tabs whose custom view is not a CustomPagerTabView.
     */
    private fun updateActiveTab(position: Int) {
        (0..tabLayout.tabCount).forEach { index ->
            (tabLayout.getTabAt(index)?.customView as? CustomPagerTabView)?.setActive(index == position)
        }
    }
}
