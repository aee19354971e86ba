/*
 * Handles uploads that come from posts. When an upload completes, it attaches the uploaded medium
 * to the MediumWrapper that points at that FileUpload. For videos, it also posts a notification,
 * and tapping it reopens the composer on the PostDraft that holds the upload. Failed uploads are
 * ignored. All notices share one fixed id, so a new one replaces the last, and clearNotifications
 * removes it.
 */
package ch.beekeeper.sdk.ui.services.upload.handlers

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color

import androidx.core.app.NotificationCompat

import ch.beekeeper.sdk.core.database.RealmUtils
import ch.beekeeper.sdk.core.model.PostDraft
import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.core.model.local.MediumWrapper
import ch.beekeeper.sdk.core.utils.extensions.executeSafeTransaction
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.IntentUtils
import ch.beekeeper.sdk.ui.utils.extensions.color

import io.realm.Realm

class PostUploadHandler : UploadHandler {

    override fun onUploadComplete(context: Context, realm: Realm, fileUpload: FileUpload) {
        // The notification is posted before the medium is attached. Its click intent comes from
        // its own PostDraft query and does not depend on the wrapper update below.
        if (fileUpload.isVideo) showUploadedNotification(context, realm, fileUpload)

        // Attach the uploaded medium to the wrapper that references this upload
        realm.executeSafeTransaction { realm2: Realm ->
            val mediumWrapper = realm2.where(
                MediumWrapper::class.java
            ).equalTo(RealmUtils.linkedFields("fileUpload", "id"), fileUpload.id).findFirst()
            // findFirst gives null when no wrapper links to this upload, and then nothing is
            // written. If several wrappers match, only the first one gets the medium.
            mediumWrapper?.medium = fileUpload.medium
        }
    }

    override fun onUploadFailed(context: Context, realm: Realm, fileUpload: FileUpload) {
        // do nothing
    }

    override fun getUploadNotificationTitle(context: Context, fileUpload: FileUpload): String {
        return if (fileUpload.isVideo) {
            context.getString(R.string.message_uploading_video)
        } else super.getUploadNotificationTitle(context, fileUpload)
    }

    private fun showUploadedNotification(
        context: Context,
        realm: Realm,
        fileUpload: FileUpload
    ) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posts on the "other" channel. Auto-cancel removes the notice once the user taps it.
        val notificationBuilder = NotificationCompat.Builder(context, "other")
            .setChannelId("other")
            .setAutoCancel(true)
            .setContentIntent(getNotificationClickIntent(context, realm, fileUpload))
            .setContentTitle(context.getString(R.string.message_video_uploaded))
            .setContentText(context.getString(R.string.message_video_uploaded_instructions))
            .setSmallIcon(R.drawable.beekeeper_ic_action_done)
            .setColor(Color.BLACK)
            .setLights(context.color(R.color.cl_primary), 500, 2000)
        // Because the id is fixed, a second finished video replaces the first notice instead of
        // adding another.
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build())
    }

    override fun getNotificationClickIntent(
        context: Context,
        realm: Realm,
        fileUpload: FileUpload
    ): PendingIntent? {
        // Finds the draft through its mediumWrappers list, matching the wrapper whose fileUpload
        // id equals this upload's id.
        val postDraft = realm.where(
            PostDraft::class.java
        )
            .equalTo(RealmUtils.linkedFields("mediumWrappers", "fileUpload", "id"), fileUpload.id)
            .findFirst()

        // If no draft matches, null is returned and the notice is built with no click target.
        return if (postDraft != null) {
            val intent = IntentUtils.createComposerIntent(
                context, postDraft.streamId,
                postDraft.id
            )
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras are
            // replaced by those of the latest draft.
            PendingIntent.getActivity(context.applicationContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else null
    }

    companion object {

        private const val NOTIFICATION_ID = 51

        const val ORIGIN = "post"

        /**
         * Cancels the single video-uploaded notice posted under NOTIFICATION_ID.
         */
        fun clearNotifications(context: Context) {
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.cancel(NOTIFICATION_ID)
        }
    }
}
