/*
 * Base for the SDK's activities: it logs each lifecycle step, publishes the activity name and
 * recreation flag to Logging, and ties helper objects to lifecycle phases. The restarter runs from
 * onStart to onStop, handler callbacks are dropped on every pause, and onDestroy flushes analytics
 * before the destroyer releases what it owns. Launching another activity applies an
 * intent-specific enter animation and sets isNewActivityStarting until onStop, while finish plays
 * transitionOut.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.logging.LoggingUtils
import ch.beekeeper.sdk.core.utils.destroyer.Destroyer
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.utils.TransitionUtil
import ch.beekeeper.sdk.ui.utils.restarter.Restarter
import ch.beekeeper.sdk.ui.utils.tasks.DestroyableHandler
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject

abstract class Activity : DaggerAppCompatActivity() {
    val context: Context get() = this
    /**
     * Root of the layout set with setContentView: the first child of the content frame. It is null
     * before content is set and throws ClassCastException if that root is a plain View.
     */
    val baseView: ViewGroup? get() = findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as ViewGroup?
    protected open val screenName: String get() = javaClass.simpleName.removeSuffix("Activity")

    internal val destroyer = Destroyer()

    @Inject
    lateinit var colors: BeekeeperColors

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Never null: when the intent has no extras, a new empty Bundle is returned so callers can
     * read keys without null checks.
     */
    val extras: Bundle get() = intent?.extras ?: Bundle()

    val restarter = Restarter()

    protected val handler = destroyer.own(DestroyableHandler())

    var isRecreated: Boolean = false
        private set

    /**
     * Flag to indicate that a new activity is starting. It is set in {@link #startActivityForResult(Intent, int, Bundle)} and reset in onStop.
     */
    var isNewActivityStarting: Boolean = false
        private set

    companion object {
        val transitionIn: Int
            get() {
                return R.anim.fade_in
            }
    }

    open val transitionOut: Int
        get() {
            return R.anim.fade_out
        }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logDebug("onCreate: $screenName (${LoggingUtils.serializeBundle(extras)})")
        // A saved-state bundle exists only when the activity is being recreated, for example after
        // a configuration change.
        isRecreated = savedInstanceState != null
        // Called here and again in onStart, so Logging names whichever activity most recently
        // started.
        logActivityState()
    }

    /**
     * provides the state of the Activity to the logging
     */
    private fun logActivityState() {
        Logging.activeActivityName = localClassName
        Logging.isActivityRecreated = isRecreated
    }

    override fun onStart() {
        super.onStart()
        logDebug("onStart: $screenName")
        logActivityState()
        restarter.start()
    }

    public override fun onResume() {
        super.onResume()
        logDebug("onResume: $screenName (${LoggingUtils.serializeBundle(extras)})")
    }

    public override fun onPause() {
        super.onPause()
        logDebug("onPause: $screenName")
        // Posted work is dropped rather than paused, so it does not run while the activity is in
        // the background and is not re-posted on resume.
        handler.removeAllCallbacks()
    }

    override fun onStop() {
        super.onStop()
        logDebug("onStop: $screenName")
        restarter.stop()
        // Paired with the set in startActivityForResult, so the flag is true only from launching
        // another activity until this one stops.
        isNewActivityStarting = false
    }

    override fun onDestroy() {
        super.onDestroy()
        logDebug("onDestroy: $screenName")
        analytics.flush()
        destroyer.destroy()
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        super.startActivityForResult(intent, requestCode, options)
        val transition = TransitionUtil.findTransition(intent)
        // A result of 0 means the intent asks for no transition, so the system default animation
        // is kept.
        if (transition != 0) {
            overridePendingTransition(transition, R.anim.fade_delay)
        }

        isNewActivityStarting = true
    }

    override fun finish() {
        super.finish()

        val transition = transitionOut
        if (transition != 0) {
            // 0 as the enter animation leaves the revealed activity unanimated; a subclass
            // returning 0 from transitionOut skips the override altogether.
            overridePendingTransition(0, transition)
        }
    }
}
