@file:JvmName("ViewAccessorExtensions")

package ch.beekeeper.sdk.ui.utils.extensions

import android.content.Context
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager

/*
 * Function forms of the view properties in ViewExtensions.kt, MenuExtensions.kt and
 * LinearLayoutManagerExtensions.kt, for the callers that use them as get/set functions, and
 * top-level forms of view extensions for callers that pass the receiver as first argument.
 * They live in their own file so their JVM names do not clash with the originals.
 */

fun View.setVisible(visible: Boolean) {
    this.visible = visible
}

/**
 * Form for calls from inside a View subclass on another view: `setVisible(progressBar, false)`.
 */
@JvmName("setVisibleOf")
fun setVisible(view: View, visible: Boolean) {
    view.visible = visible
}

fun View.getVisible(): Boolean = visible

var View.isVisible: Boolean
    @JvmName("isVisibleView") get() = visible
    @JvmName("setVisibleView") set(value) {
        visible = value
    }

fun ViewGroup.getChildren(): List<View> = children

fun MenuItem.setVisiblyEnabled(enabled: Boolean) {
    isVisiblyEnabled = enabled
}

fun LinearLayoutManager.getFirstVisiblePosition(): Int? = firstVisiblePosition

fun color(view: View, @ColorRes colorRes: Int): Int = view.color(colorRes)

fun setContentView(parent: ViewGroup, @LayoutRes layoutResource: Int): View = parent.setContentView(layoutResource)

fun wrapEmojis(text: CharSequence, context: Context): CharSequence = text.wrapEmojis(context)
