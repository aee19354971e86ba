/*
 * Holds the ids of the three notification channels that the categories refer to, and registers
 * those channels with the system. setup does nothing before Android O, which has no channels. From
 * O on, it creates the streams and conversations channels with default importance, lights and
 * vibration, and the other channel with low importance and no sound, lights or vibration.
 */
package ch.beekeeper.sdk.ui.pushnotifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color

/**
 * Contains the list of possible notification channels
 */
internal object PushNotificationChannels {

    /**
     * Changing an id makes setup register a separate channel; a channel created under the old id
     * is not removed here.
     */
    const val CHANNEL_ID_STREAMS = "streams"
    const val CHANNEL_ID_CONVERSATIONS = "conversations"
    const val CHANNEL_ID_OTHER = "other"

    /**
     * Creates the notification channels, but only on API 26+
     */
    fun setup(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not reset settings the user changed,
            // so setup can run more than once.
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(createStreamChannel(context))
            notificationManager.createNotificationChannel(createConversationChannel(context))
            notificationManager.createNotificationChannel(createOtherChannel(context))
        }
    }

    /**
     * These builders need API 26; setup is their only caller and checks the version first.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createStreamChannel(context: Context): NotificationChannel {
        return NotificationChannel(CHANNEL_ID_STREAMS, context.getString(R.string.title_notification_settings_stream), NotificationManager.IMPORTANCE_DEFAULT).apply {
            enableLights(true)
            enableVibration(true)
            lightColor = context.color(R.color.cl_primary)
            // On a secure lock screen, only basic information is shown, not the notification
            // content.
            lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createConversationChannel(context: Context): NotificationChannel {
        return NotificationChannel(CHANNEL_ID_CONVERSATIONS, context.getString(R.string.title_notification_settings_chats), NotificationManager.IMPORTANCE_DEFAULT).apply {
            enableLights(true)
            enableVibration(true)
            lightColor = context.color(R.color.cl_primary)
            lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createOtherChannel(context: Context): NotificationChannel {
        return NotificationChannel(CHANNEL_ID_OTHER, context.getString(R.string.title_notification_settings_other), NotificationManager.IMPORTANCE_LOW).apply {
            // Passing null for the sound and its attributes makes this channel silent, in line
            // with its low importance.
            setSound(null, null)
            enableLights(false)
            enableVibration(false)
            lightColor = context.color(R.color.cl_primary)
            lockscreenVisibility = NotificationCompat.VISIBILITY_PRIVATE
        }
    }

}
