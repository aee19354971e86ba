/*
 * Shows one tab's fragment at a time inside tab_content_container, taking the fragments from a
 * BaseTabAdapter. setCurrentItem builds a single faded transaction that hides or removes the other
 * fragments and shows or adds the chosen one, then commits it at once. Both adapter and
 * fragmentManager must be assigned before the first setCurrentItem call.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.fragment.app.FragmentManager

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.BaseTabAdapter
import ch.beekeeper.sdk.ui.fragments.FunctionalFragment
import ch.beekeeper.sdk.ui.fragments.TabKeepAlive
import ch.beekeeper.sdk.ui.utils.extensions.hideIfVisible
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.showIfHidden

/**
 * Container view holding the fragments of the tabs.
 */
class TabContentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    lateinit var adapter: BaseTabAdapter
    lateinit var fragmentManager: FragmentManager

    private var currentTabIndex: Int? = null

    init {
        setContentView(R.layout.tab_content_view)
    }

    /**
     * A call for the tab that is already current does nothing, so selecting it again starts no
     * transaction.
     */
    fun setCurrentItem(tabIndex: Int) {
        if (currentTabIndex == null || tabIndex != currentTabIndex) {
            currentTabIndex = tabIndex
            val fragment = adapter.getItem(tabIndex)
            val transaction = fragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.fade_in_decelerated, R.anim.fade_out_accelerated)
            fragmentManager.fragments
                .filter { it != fragment }
                .forEach {
                    // TabKeepAlive fragments are only hidden and keep their state, and other
                    // fragments are removed. A FunctionalFragment that is not TabKeepAlive matches
                    // neither branch and stays as it is.
                    when (it) {
                        is TabKeepAlive -> {
                            transaction.hideIfVisible(it)
                        }
                        !is FunctionalFragment -> {
                            transaction.remove(it)
                        }
                    }
                }
            if (fragment.isAdded) {
                transaction.showIfHidden(fragment)
            } else {
                // The class name serves as the tag, so if a fragment of the same class is already
                // in the manager, that one is shown and this new instance is not added.
                val oldFragment = fragmentManager.findFragmentByTag(fragment.javaClass.name)
                if (oldFragment == null) {
                    transaction.add(R.id.tab_content_container, fragment, fragment.javaClass.name)
                } else {
                    transaction.showIfHidden(oldFragment)
                }
            }
            transaction.commitNowAllowingStateLoss()
        }
    }
}
