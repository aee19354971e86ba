/*
 * Adds an enabled flag that also dims the item's icon.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.view.MenuItem

var MenuItem.isVisiblyEnabled: Boolean
    get() = isEnabled
    set(value) {
        isEnabled = value
        // 255 is fully opaque and 127 about half; with no icon, only the enabled state changes.
        icon?.alpha = if (value) 255 else 127
    }
