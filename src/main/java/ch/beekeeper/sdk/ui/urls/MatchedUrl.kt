package ch.beekeeper.sdk.ui.urls

import android.content.Context
import ch.beekeeper.sdk.ui.utils.intent.IntentHandler

/**
 * A url the app knows how to open itself, as handed out by [BeekeeperRouter].
 */
abstract class MatchedUrl {

    abstract fun execute(context: Context)

    /**
     * Used when the link is handled by a screen that can switch tabs or pick share targets, like
     * the home screen. Routes that need neither just open their screen.
     */
    open fun execute(context: Context, performer: IntentHandler.Performer, isAppEntry: Boolean) {
        execute(context)
    }

    /**
     * An invalid url is not executed; the link is then opened like any other web link.
     */
    open fun isValid(): Boolean = true
}
