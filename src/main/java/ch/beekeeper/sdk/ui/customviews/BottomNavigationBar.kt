/*
 * Lays out equal-width navigation tabs in a row, keyed by string ids. A map holds each tab's
 * insertion index and its view. The first tab added becomes active. After that, a click on the
 * active tab reports a reselection, and a click on any other tab reports a switch and then
 * activates that tab. Badges and tab lookups go through the same map.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ch.beekeeper.sdk.ui.utils.ViewUtils
import kotlin.Pair

class BottomNavigationBar
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    // The index is taken from the map size at insertion, so it equals the order in which tabs were
    // added.
    private val tabs: MutableMap<String, Pair<Int, BottomNavigationTab>> = mutableMapOf()

    var activeTab: String = ""
        set(tabId) {
            // An unknown id is ignored and the previous active tab is kept.
            if (tabs.containsKey(tabId)) {
                field = tabId

                tabs.forEach {
                    it.value.second.active = it.key == tabId
                }
            }
        }

    var tabSwitchedListener: ((tabId: String, tabIndex: Int) -> Unit)? = null
    var tabReselectedListener: ((tabId: String, tabIndex: Int) -> Unit)? = null

    fun addTab(
        tabId: String,
        @StringRes labelRes: Int,
        @DrawableRes iconRes: Int,
    ) {
        val tabIndex = tabs.size
        if (tabs.containsKey(tabId)) {
            throw IllegalArgumentException("Tab already added")
        }

        val tab = BottomNavigationTab(context, labelRes, iconRes)
        tabs[tabId] = Pair(tabIndex, tab)

        // activeTab starts empty, so only the first tab added becomes active. Later tabs start
        // inactive.
        if (activeTab.isEmpty()) {
            activeTab = tabId
        }

        tab.active = tabId == activeTab

        addView(tab)

        (tab.layoutParams as LayoutParams).apply {
            // A zero width with weight 1 gives every tab an equal share of the bar's width.
            width = 0
            height = LayoutParams.WRAP_CONTENT
            weight = 1f
        }

        ViewUtils.setOnClickListener(tab, {
            if (tabId == activeTab) {
                tabReselectedListener?.invoke(tabId, tabIndex)
            } else {
                // The listener runs before activeTab changes, so during the callback
                // getActiveTabIndex still returns the previous tab.
                tabSwitchedListener?.invoke(tabId, tabIndex)

                activeTab = tabId
            }
        }, true)
    }

    fun setBadgeVisible(
        tabId: String,
        visible: Boolean,
    ) {
        tabs[tabId]?.second?.badgeVisible = visible
    }

    // An unknown id returns 0, which cannot be told apart from the first tab.
    fun getTabIndex(tabId: String): Int = tabs[tabId]?.first ?: 0

    fun getActiveTabIndex(): Int = getTabIndex(activeTab)

    fun getNavigationTab(tabId: String): BottomNavigationTab? = tabs[tabId]?.second
}
