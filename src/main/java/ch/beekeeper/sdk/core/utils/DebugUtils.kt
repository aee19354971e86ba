package ch.beekeeper.sdk.core.utils

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

/**
 * Helpers for debug builds. Logging routes here instead of Crashlytics whenever Crashlytics
 * collection is off, which is the case for debug apps.
 */
object DebugUtils {

    private var appContext: Context? = null
    private var isDebugApp = false

    fun initialize(application: Application) {
        appContext = application.applicationContext
        isDebugApp = AppUtil.isDebugApp(application)
    }

    fun log(priority: Int, tag: String, message: String) {
        Log.println(priority, tag, message)
    }

    /**
     * Shows the error in a toast so that it is noticed during development. Only debug apps show
     * it, and only after initialize.
     */
    fun showErrorMessage(e: Throwable) {
        val context = appContext ?: return
        if (!isDebugApp) return
        val message = "${e.javaClass.simpleName}: ${e.message}"
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }
    }
}
