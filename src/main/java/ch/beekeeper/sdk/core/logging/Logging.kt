/*
 * Routes app diagnostics either to Firebase Crashlytics or to local debug output, depending on
 * whether init enabled Crashlytics collection. init must run first: it turns collection off for
 * debug builds and sets initialized only when collection is on, and every setter and log call
 * checks that flag. The context properties keep their value locally in all cases, but mirror it to
 * a Crashlytics key or user id only while initialized, so values set before init are not sent when
 * it runs. Errors pass through shouldLogError, which drops network and HTTP failures.
 */
package ch.beekeeper.sdk.core.logging

import android.content.Context
import android.util.Log

import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.utils.AppUtil
import ch.beekeeper.sdk.core.utils.DebugUtils

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException

object Logging {

    private const val TAG = "Logging"
    private const val ACTIVE_ACTIVITY = "Active activity"
    private const val ACTIVITY_RECREATED = "Activity recreated"
    private const val TENANT_DOMAIN = "Tenant Domain"
    private const val APP_ID = "App ID"
    private const val APP_LANGUAGE = "App Language"
    private const val INSTALLED_FROM_STORE = "Installed from Store"

    /**
     * True only after init ran in a non-debug app; false means output goes to Logcat and
     * DebugUtils instead.
     */
    private var initialized = false

    private val crashlytics: FirebaseCrashlytics get() = FirebaseCrashlytics.getInstance()

    fun init(context: Context) {
        val crashlyticsEnabled = !AppUtil.isDebugApp(context)
        with(crashlytics) {
            setCrashlyticsCollectionEnabled(crashlyticsEnabled)
            setCustomKey(APP_ID, context.packageName)
        }
        initialized = crashlyticsEnabled
    }

    var tenantDomain: String? = null
        set(value) {
            if (initialized) {
                // Null is sent as an empty string, as in the other string setters.
                crashlytics.setCustomKey(TENANT_DOMAIN, value ?: "")
            }
            field = value
        }

    var activeActivityName: String? = null
        set(value) {
            if (initialized) {
                crashlytics.setCustomKey(ACTIVE_ACTIVITY, value ?: "")
            }
            field = value
        }

    var isActivityRecreated: Boolean = false
        set(value) {
            if (initialized) {
                crashlytics.setCustomKey(ACTIVITY_RECREATED, value)
            }
            field = value
        }

    var userId: String? = null
        set(value) {
            if (initialized) {
                crashlytics.setUserId(value ?: "")
            }
            field = value
        }

    var appLanguage: String? = null
        set(value) {
            if (initialized) {
                crashlytics.setCustomKey(APP_LANGUAGE, value ?: "")
            }
            field = value
        }

    var installedFromStore: Boolean = false
        set(value) {
            if (initialized) {
                crashlytics.setCustomKey(INSTALLED_FROM_STORE, value)
            }
            field = value
        }

    fun exception(e: Throwable) {
        exception(TAG, e)
    }

    /**
     * Outside Crashlytics mode the throwable is always logged to Logcat and printed, while only
     * those passing the filter reach DebugUtils.
     */
    fun exception(tag: String, e: Throwable) {
        if (initialized) {
            if (shouldLogError(e)) {
                crashlytics.recordException(e)
            }
        } else {
            if (shouldLogError(e)) {
                DebugUtils.showErrorMessage(e)
            }

            Log.e(tag, "An error has occurred", e)
            e.printStackTrace()
        }
    }

    /**
     * For example an IOException, a wrapper whose cause is an IOException, or a service exception
     * flagged as an HTTP error all return false.
     */
    private fun shouldLogError(e: Throwable): Boolean {
        return when (e) {
            is BeekeeperServiceException -> !e.isHttpError && e.cause !is IOException
            else -> e !is IOException && e.cause !is IOException && e.cause !is BeekeeperServiceException
        }
    }

    fun error(tag: String, message: String) = log(Log.ERROR, tag, message)

    fun warn(tag: String, message: String) = log(Log.WARN, tag, message)

    fun info(tag: String, message: String) = log(Log.INFO, tag, message)

    fun debug(tag: String, message: String) = log(Log.DEBUG, tag, message)

    private fun log(priority: Int, tag: String, message: String) {
        if (initialized) {
            // With Log.WARN (5), tag Net and message timeout this logs "5/Net: timeout".
            crashlytics.log("$priority/$tag: $message")
        } else {
            DebugUtils.log(priority, tag, message)
        }
    }
}
