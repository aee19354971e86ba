/*
 * Defines the UI commands an activity can be told to carry out: show a snackbar, open a link,
 * launch an intent, or finish with a result, plus several argument-free actions kept as
 * singletons. The class is open, so other event types can extend it.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri

import ch.beekeeper.sdk.ui.utils.localization.Localizable

open class BaseActivityEvent {

    data class ShowSnackbar(
        val message: Localizable
    ) : BaseActivityEvent()

    data class HandleLink(val url: Uri) : BaseActivityEvent()

    data class ActionIntent(
        val intent: Intent
    ) : BaseActivityEvent() {
        /**
         * Intent.filterEquals ignores extras, so two ActionIntents whose intents differ only in
         * extras count as equal.
         */
        override fun equals(other: Any?): Boolean =
            (other as? ActionIntent)?.intent?.filterEquals(intent) ?: false

        /**
         * Uses filterHashCode to match the filterEquals check in equals.
         */
        override fun hashCode(): Int = intent.filterHashCode()
    }

    data class FinishWithResult(
        val resultCode: Int = Activity.RESULT_OK,
        val intent: Intent? = null
    ) : BaseActivityEvent()

    object HideWindow : BaseActivityEvent()
    object HideSoftKeyboard : BaseActivityEvent()
    object ResetActivityStack : BaseActivityEvent()
    object PutAppToBackground : BaseActivityEvent()

    /**
     * Event to close the application.
     */
    object CloseApp : BaseActivityEvent()

}
