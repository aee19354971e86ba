/*
 * Holds a tab title whose text color follows the view's activated state: high emphasis when
 * activated, low emphasis otherwise. CustomPagerTabLayout sets the title and toggles that state on
 * each tab.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import kotterknife.bindView

class CustomPagerTabView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private val title: TextView by bindView(R.id.title)
    /**
     * ColorStateList uses the first state set that matches, and the empty set matches everything,
     * so the activated entry must come first.
     */
    private val textColor: ColorStateList by lazy {
        ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_activated),
                intArrayOf(),
            ),
            intArrayOf(
                color(this, R.color.text_high_emphasis),
                color(this, R.color.text_low_emphasis),
            ),
        )
    }

    init {
        setContentView(R.layout.custom_pager_tab_view)
        title.setTextColor(textColor)
    }

    fun setTitle(text: CharSequence) {
        title.text = text
    }

    fun setActive(active: Boolean) {
        // Changes only the activated state; the color then follows from textColor without being
        // set directly.
        title.isActivated = active
    }
}
