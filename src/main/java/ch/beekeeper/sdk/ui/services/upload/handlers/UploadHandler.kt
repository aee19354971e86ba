/*
 * Defines the hooks each upload origin plugs into: callbacks for success and failure, a progress
 * notification title, and an optional tap intent. Every member has a default, so implementers
 * override only what they need.
 */
package ch.beekeeper.sdk.ui.services.upload.handlers

import android.app.PendingIntent
import android.content.Context

import ch.beekeeper.sdk.core.model.local.FileUpload
import ch.beekeeper.sdk.ui.R

import io.realm.Realm

interface UploadHandler {

    fun onUploadComplete(context: Context, realm: Realm, fileUpload: FileUpload) {
    }

    fun onUploadFailed(context: Context, realm: Realm, fileUpload: FileUpload) {
    }

    fun getUploadNotificationTitle(context: Context, fileUpload: FileUpload): String {
        return context.getString(R.string.notification_title_uploading_files)
    }

    fun getNotificationClickIntent(
        context: Context,
        realm: Realm,
        fileUpload: FileUpload
    ): PendingIntent? {
        // By default the notification has no click target.
        return null
    }
}
