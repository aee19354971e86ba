/*
 * Shows a two-page-or-more tab screen for sharing a conversation, where a ViewPager holds the
 * pages and a TabLayout shows one custom ThemedTabView per page. setupTabs wires the adapter to
 * the pager, links the tab bar to the pager, then swaps each tab's view for a themed one. A
 * page-change listener calls updateTabViews, which marks only the current tab active and sets the
 * activity title from the adapter. The tab views are read back by position, so they must be
 * installed before the first update runs.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ConversationShareTabAdapter
import ch.beekeeper.sdk.ui.customviews.ThemedTabView
import com.google.android.material.tabs.TabLayout
import kotterknife.bindView

class ConversationShareActivity : BaseActivity() {

    companion object {
        const val EXTRA_CONVERSATION_ID = "ch.beekeeper.sdk.ui.activities.ConversationShareActivity.conversation_id"
        const val EXTRA_USER_ID = "ch.beekeeper.sdk.ui.activities.ConversationShareActivity.user_id"
    }

    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, ConversationShareActivity::class.java)

    private val tabLayout: TabLayout by bindView(R.id.tab_layout)
    private val viewPager: ViewPager by bindView(R.id.viewpager)
    /**
     * Built on first access with the activity's fragment manager, so the same adapter instance
     * serves both the pager and the tab loops.
     */
    private val adapter: ConversationShareTabAdapter by lazy { ConversationShareTabAdapter(supportFragmentManager) }

    override val hasCrossHomeIcon: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.conversation_share_activity)
        // Runs after setContentView because the bound views only resolve once the layout is
        // inflated.
        setupTabs()
    }

    private fun setupTabs() {
        viewPager.adapter = adapter
        // This creates one tab per adapter page, which is why getTabAt(i) is non-null for every i
        // below adapter.count in the loops.
        tabLayout.setupWithViewPager(viewPager)

        // Must follow setupWithViewPager, since the tabs whose custom views are replaced only
        // exist after that call.
        for (i in 0 until adapter.count) {
            val themedTabView = ThemedTabView(context, adapter.getTabIcon(i))
            tabLayout.getTabAt(i)!!.customView = themedTabView
        }

        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                updateTabViews()
            }
        })

        // The listener fires only on later page changes, so the first page is marked active and
        // titled here.
        updateTabViews()
    }

    private fun updateTabViews() {
        val selectedItem = viewPager.currentItem

        for (i in 0 until adapter.count) {
            val isActive = i == selectedItem
            // With three tabs and page 1 selected, tabs 0 and 2 become inactive and tab 1 active.
            getTabView(i).active = isActive
        }

        setTitle(adapter.getTitleResource(selectedItem))
    }

    private fun getTabView(position: Int): ThemedTabView {
        // The cast holds only because setupTabs put a ThemedTabView on every tab.
        return tabLayout.getTabAt(position)!!.customView as ThemedTabView
    }

    override fun applyThemeColors() {
        super.applyThemeColors()
        // The selected-tab underline reuses the toolbar title color.
        tabLayout.setSelectedTabIndicatorColor(toolbarTitleColor)
        tabLayout.setBackgroundResource(R.drawable.tab_bar_background_white)
    }
}
