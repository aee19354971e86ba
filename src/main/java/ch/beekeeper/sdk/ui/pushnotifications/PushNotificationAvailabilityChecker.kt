package ch.beekeeper.sdk.ui.pushnotifications

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.IntentUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.startActivity
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import javax.inject.Inject
import me.sargunvohra.lib.ktunits.seconds

/**
 * Checks if the basic conditions for push notifications are met and prompts the user to fix
 * them if necessary
 */
class PushNotificationAvailabilityChecker(context: Context) {

    companion object {
        val DISPLAY_DELAY = 3.seconds
    }

    @Inject lateinit var preferences: UserPreferences

    private val context: Context

    init {
        this.context = context
        // Injection happens at construction, so preferences is set before any prompt method can
        // run.
        context.provideUIComponent().inject(this)
    }

    /**
     * Opens dialog prompting user if necessary. Make sure, we don't open multiple dialogs.
     */
    fun promptPlayStoreServicesAvailabilityIfNecessary() {
        // Once the user has confirmed with OK, this dialog is never shown again.
        if (preferences.acceptedPlayServicesError) {
            return
        }

        if (!isPlayServicesAvailable()) {
            val builder = AlertDialog.Builder(context)
                    .setTitle(R.string.error_google_play_service_title)
                    .setMessage(R.string.error_google_play_service_message)
                    .setPositiveButton(R.string.btn_ok) { _, _ ->
                        preferences.acceptedPlayServicesError = true
                    }

            builder.showIfPossible()
        }
    }

    /**
     * Opens notification settings for BeeKeeper if necessary. Make sure, we don't open multiple dialogs,
     * therefore we check we effectively were able to open one, before we mark the dialog as shown.
     */
    fun promptActivatePushNotificationIfNecessary() {
        val intent = getNotificationSettingsIntent()

        // Without Play Services there is nothing to enable, so the notification settings prompt is
        // skipped.
        if (!isPlayServicesAvailable()) {
            return
        }

        // The prompt is shown at most once, only if some activity can open the settings screen,
        // and only while notifications are disabled.
        if (!preferences.activatePushNotificationDialogShown && IntentUtils.canIntentBeHandled(context, intent) && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            val builder = AlertDialog.Builder(context)
                    .setTitle(R.string.title_no_user_notifications)
                    .setMessage(R.string.message_no_user_notifications)
                    .setPositiveButton(R.string.button_text_no_user_notifications) { _, _ -> intent.startActivity(context) }

            // The flag is only set when a dialog was really shown, so a failed attempt is retried
            // on the next call.
            if (builder.showIfPossible() != null) {
                preferences.activatePushNotificationDialogShown = true
            }
        }
    }

    /**
     * Gets an intent to allow user to configure notification settings
     */
    private fun getNotificationSettingsIntent() = Intent().apply {
        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ the package goes into EXTRA_APP_PACKAGE. Below that, the plain
            // "app_package" key is used. "app_uid" is added on every version.
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            putExtra("app_package", context.packageName)
        }
        putExtra("app_uid", context.applicationInfo.uid)
    }

    /**
     * Returns true if the Google Play Services are available
     */
    private fun isPlayServicesAvailable(): Boolean {
        // Only SUCCESS counts. Any other result, such as an update being required, is treated as
        // unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }
}
