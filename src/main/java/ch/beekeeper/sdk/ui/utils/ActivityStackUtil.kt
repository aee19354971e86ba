package ch.beekeeper.sdk.ui.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import ch.beekeeper.sdk.ui.activities.HomeActivity

/**
 * Restarts, closes or backgrounds the app's activity stack.
 */
object ActivityStackUtil {

    /**
     * Clears the task and starts over at [HomeActivity].
     */
    fun resetActivityStack(activity: Activity) {
        activity.startActivity(buildHomeIntent(activity))
        activity.finish()
    }

    /**
     * Clears the task down to a [HomeActivity] that finishes at once, which closes the app.
     */
    fun closeApp(activity: Activity) {
        activity.startActivity(
            buildHomeIntent(activity).putExtra(HomeActivity.EXTRA_FINISH_IMMEDIATELY, true)
        )
        activity.finish()
    }

    fun putAppToBackground(activity: Activity) {
        activity.moveTaskToBack(true)
    }

    /**
     * Starts the activity again with the intent it was started with.
     */
    fun restartActivity(activity: Activity) {
        val intent = activity.intent
        activity.finish()
        activity.startActivity(intent)
    }

    /**
     * Clears the task and starts [HomeActivity] with [url] as its data, so the url is handled from the home screen.
     */
    fun restartAppWithUrl(context: Context, url: Uri) {
        context.startActivity(buildHomeIntent(context).setData(url))
    }

    private fun buildHomeIntent(context: Context): Intent =
        Intent(context, HomeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

}
