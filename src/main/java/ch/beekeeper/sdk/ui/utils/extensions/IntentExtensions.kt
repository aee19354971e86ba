/*
 * Starts the receiver Intent from an activity, fragment or plain context, using
 * startActivityForResult only when a request code is given.
 */
package ch.beekeeper.sdk.ui.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import ch.beekeeper.sdk.ui.fragments.BaseFragment

fun Intent.startActivity(activity: Activity, requestCode: Int? = null) {
    // also returns the non-null request code, so the elvis branch runs only when requestCode is
    // null.
    requestCode?.also { activity.startActivityForResult(this, it) }
        ?: activity.startActivity(this)
}

fun Intent.startActivity(fragment: BaseFragment, requestCode: Int? = null) {
    requestCode?.also { fragment.startActivityForResult(this, it) }
        ?: fragment.startActivity(this)
}

fun Intent.startActivity(context: Context, requestCode: Int? = null) {
    // An Activity context goes through the Activity overload, so a request code can still be used.
    if (context is Activity) {
        startActivity(context, requestCode)
    } else {
        // A plain context cannot deliver results, so any request code here throws
        // IllegalArgumentException.
        require(requestCode == null) { "Cannot start activity for result without activity context" }
        context.startActivity(this)
    }
}
