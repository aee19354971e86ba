/*
 * Overloads of Handler and View postDelayed that take a ktunits TimeValue, convert it to
 * milliseconds and delegate to the Android millisecond-based methods.
 */
package ch.beekeeper.sdk.core.utils.extensions

import android.os.Handler
import android.view.View

import me.sargunvohra.lib.ktunits.TimeValue

fun Handler.postDelayed(runnable: () -> Unit, delay: TimeValue) {
    postDelayed(runnable, delay.toMilliseconds)
}

fun Handler.postDelayed(runnable: Runnable, delay: TimeValue) {
    postDelayed(runnable, delay.toMilliseconds)
}

fun View.postDelayed(runnable: Runnable, delay: TimeValue) {
    postDelayed(runnable, delay.toMilliseconds)
}
