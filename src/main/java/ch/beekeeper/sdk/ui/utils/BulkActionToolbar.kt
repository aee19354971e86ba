/*
 * Wraps an AppCompat support action mode that shows a contextual bar with a menu for acting on
 * selected items. enable starts the mode at most once and hands menu preparation, item clicks and
 * teardown to the optional Callback. The actionMode field is the shared state: isEnabled reads it,
 * and only onDestroyActionMode clears it. disable, setTitle and invalidateMenu act on that mode
 * and do nothing when none is active. After the mode starts, the bar, its icons and its title are
 * tinted from the toolbar colour resources.
 */
package ch.beekeeper.sdk.ui.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.MenuRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode

import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.children
import ch.beekeeper.sdk.ui.utils.extensions.color

class BulkActionToolbar(
    @MenuRes private val menuRes: Int,
    private val callback: Callback?
) {

    interface Callback {

        fun onDrawMenu(menu: Menu)

        fun onActionItemClicked(item: MenuItem): Boolean

        fun onDisable()
    }

    private var actionMode: ActionMode? = null
        private set

    val isEnabled
        get() = actionMode != null

    /**
     * Returns early while a mode is active, so repeated calls never stack action modes; actionMode
     * takes whatever startSupportActionMode returns, which may be null.
     */
    fun enable(activity: AppCompatActivity) {
        if (isEnabled) return

        actionMode = activity.startSupportActionMode(object : ActionMode.Callback {
            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                // A menuRes of 0 inflates nothing, so the menu holds only what the callback adds
                // in onDrawMenu; returning true still lets the mode start.
                if (menuRes != 0) {
                    mode.menuInflater.inflate(menuRes, menu)
                    updateMenuColors(menu, activity.color(R.color.toolbar_icon_color))
                }
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                // Runs after creation and again after each invalidateMenu call, so the callback
                // can update item visibility or state.
                callback?.onDrawMenu(menu)
                return true
            }

            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                // Without a callback, clicks are reported as unhandled (false).
                return callback?.onActionItemClicked(item) ?: false
            }

            // Runs both when disable() finishes the mode and when the user closes the bar; the
            // callback hears onDisable before isEnabled turns false.
            override fun onDestroyActionMode(mode: ActionMode) {
                callback?.onDisable()
                actionMode = null
            }
        })

        // Colours are applied after the mode starts because the bar view must exist before it can
        // be found by id.
        updateColors(activity)
    }

    /**
     * Items without an icon are skipped.
     */
    private fun updateMenuColors(menu: Menu, color: Int) {
        (0 until menu.size()).map { menu.getItem(it) }.forEach { menuItem ->
            menuItem.icon?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    @SuppressLint("RestrictedApi")
    private fun updateColors(activity: Activity) {
        // If the bar is missing or not a ViewGroup, its background and icons keep their default
        // colours.
        val actionModeBar = activity.findViewById<View>(R.id.action_mode_bar)
        if (actionModeBar is ViewGroup) {
            actionModeBar.setBackgroundColor(activity.color(R.color.toolbar_background_color))
            actionModeBar.updateIconsColor(activity.color(R.color.toolbar_icon_color))
        }

        // The title lookup is deferred to a later pass of this thread's message queue; if the view
        // is still not found then, its colour stays unchanged.
        Handler().post {
            val actionBarTitle = activity.findViewById<View>(R.id.action_bar_title) as? TextView
            if (actionBarTitle != null) {
                actionBarTitle.setTextColor(activity.color(R.color.toolbar_title_color))
            }
        }
    }

    /**
     * Reaches only direct ImageView children, not nested views; SRC_ATOP keeps each drawable's
     * alpha while replacing its colour.
     */
    private fun ViewGroup.updateIconsColor(color: Int) {
        val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        children.filterIsInstance<ImageView>().forEach { imageView ->
            imageView.drawable.colorFilter = filter
        }
    }

    fun disable() {
        if (!isEnabled) return

        // finish() leads to onDestroyActionMode, which notifies the callback and clears
        // actionMode.
        actionMode?.finish()
    }

    fun setTitle(title: CharSequence) {
        actionMode?.title = title
    }

    fun invalidateMenu() {
        actionMode?.invalidate()
    }
}
