/*
 * Drives in-app update prompts. A missing update, or one flagged as a Play Store update, sends the
 * user to the store listing; any other update is fetched as an APK with the system DownloadManager
 * into the app's external downloads folder and then offered for install. The prompted paths are
 * throttled by a timestamp kept in UserPreferences, so the dialogs asking to update appear at most
 * once per 24 hours. The in-memory showInstallPopup flag stops the install dialog from reappearing
 * in one handler instance. Non-dismissible flows close the hosting Activity when the user leaves
 * the update.
 */
package ch.beekeeper.sdk.ui.utils

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.core.config.BeekeeperConfig
import ch.beekeeper.sdk.core.logging.Logging
import ch.beekeeper.sdk.core.model.Announcement
import ch.beekeeper.sdk.core.model.Update
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.core.utils.extensions.toUri
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.Activity
import ch.beekeeper.sdk.ui.activities.AnnouncementActivity
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent

import java.io.File
import java.net.URLEncoder

import javax.inject.Inject

import me.sargunvohra.lib.ktunits.hours

class AppUpgradeHandler(private val context: Context) {

    @Inject lateinit var config: BeekeeperConfig
    @Inject lateinit var preferences: UserPreferences

    /**
     * Cleared once an install dialog is shown or about to be shown. It lives only in this instance
     * and is not persisted, so a new handler will offer the install again.
     */
    private var showInstallPopup = true

    /**
     * Falls back to the package name when the label lookup fails. The value becomes part of the
     * APK file name, so a changed label means an earlier download is no longer found.
     */
    private val appName: CharSequence
        get() {
            return try {
                val pm = context.packageManager
                val info = pm.getApplicationInfo(context.packageName, 0)
                pm.getApplicationLabel(info)
            } catch (e: PackageManager.NameNotFoundException) {
                context.packageName
            }
        }

    init {
        // Fills config and preferences; this must happen before any method reads preferences.
        context.provideUIComponent().inject(this)
    }

    /**
     * No throttle applies here. When not dismissible, the Activity is finished right after the
     * store opens, and the ad-hoc path passes the flag on to the install dialog's cancel button.
     */
    fun startUpgrade(update: Update?, dismissible: Boolean) {
        if (update == null || update.isPlayStoreUpdate()) {
            openPlayStore(update?.bundleId ?: context.packageName)

            if (!dismissible) {
                finish()
            }
        } else {
            handleAdHocUpgrade(update, dismissible)
        }
    }

    /**
     * Returns null when the announcement should not be shown. Showing it records the id and also
     * resets the update-popup timer, so the next update prompt waits the full interval.
     */
    fun handleAnnouncement(announcement: Announcement): Intent? {
        return if (shouldPrompt(announcement)) {
            markPrompted(announcement.id)

            AnnouncementActivity.IntentBuilder(context, announcement.url).build()
        } else null
    }

    /**
     * Same routing as startUpgrade, but each path asks the user first and respects the popup
     * interval.
     */
    fun handleUpgradeWithPrompt(update: Update?) {
        if (update == null || update.isPlayStoreUpdate()) {
            handlePlayStoreUpgradeWithPrompt(update?.bundleId ?: context.packageName)
        } else {
            handleAdHocUpgradeWithPrompt(update)
        }
    }

    private fun handlePlayStoreUpgradeWithPrompt(appId: String) {
        if (shouldPrompt()) {
            val builder = AlertDialog.Builder(context)
                .setTitle(R.string.app_update_title)
                .setMessage(R.string.update_app_store_info)
                .setPositiveButton(R.string.update_app_confirm_button) { _, _ -> openPlayStore(appId) }
                .setNegativeButton(R.string.btn_cancel, null)

            builder.showIfPossible()

            markPrompted()
        }
    }

    /**
     * Tries the market scheme first and falls back to the web listing. If no app handles that
     * either, the exception propagates to the caller.
     */
    private fun openPlayStore(bundleId: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$bundleId".toUri()))
        } catch (e: ActivityNotFoundException) {
            // Installed PlayStore not working
            context.startActivity(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$bundleId".toUri()))
        }
    }

    private fun handleAdHocUpgradeWithPrompt(update: Update) {
        val file = getUpdateFile(update.version)

        // A file already downloaded for this version skips the download question and goes straight
        // to install. This bypasses the 24-hour throttle, but happens only once per instance, and
        // the dialog is always dismissible here.
        if (file != null && file.exists()) {
            if (showInstallPopup) {
                showInstallPopup = false
                showInstallUpdatePopup(file, true)
            }
        } else if (shouldPrompt()) {
            val builder = AlertDialog.Builder(context)
                .setTitle(R.string.app_update_title)
                .setMessage(StringFormatter.format(context.getString(R.string.warning_update_body), update.version))
                .setPositiveButton(R.string.btn_yes) { _, _ -> upgrade(update, true) }
                .setNegativeButton(R.string.btn_no, null)

            builder.showIfPossible()

            markPrompted()
        }
    }

    /**
     * Unlike the prompted path, a missing file starts the download at once with no throttle check.
     */
    private fun handleAdHocUpgrade(update: Update, dismissible: Boolean) {
        val file = getUpdateFile(update.version)

        if (file != null && file.exists()) {
            if (showInstallPopup) {
                showInstallPopup = false
                showInstallUpdatePopup(file, dismissible)
            }
        } else {
            upgrade(update, dismissible)
        }
    }

    private fun upgrade(update: Update, dismissible: Boolean) {
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val apkFile = getUpdateFile(update.version)

        // The file is null only when getUpdateFile failed; then nothing is enqueued and no message
        // is shown.
        if (apkFile != null) {
            val request = DownloadManager.Request(Uri.parse(update.url)).apply {
                setMimeType(MIME_TYPE_APK)
                setDestinationUri(Uri.fromFile(apkFile))
            }

            val downloadReference = downloadManager.enqueue(request)

            // ACTION_DOWNLOAD_COMPLETE fires for every download, so only the matching id is
            // handled. The receiver unregisters itself on that event whether or not the download
            // succeeded, and shows nothing on failure.
            context.registerReceiver(object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val referenceId = intent.extras!!.getLong(DownloadManager.EXTRA_DOWNLOAD_ID)
                    if (downloadReference == referenceId) {
                        context.unregisterReceiver(this)

                        if (!isDownloadSuccessful(downloadManager, referenceId)) {
                            return
                        }

                        // Set before showing, so a later handleAdHocUpgrade that finds the file
                        // does not open a second install dialog.
                        showInstallPopup = false

                        showInstallUpdatePopup(apkFile, dismissible)
                    }
                }
            }, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))

            SnackbarUtil.show(context, R.string.message_app_download_started)
        }
    }

    /**
     * Returns false for a null or empty cursor, a missing status column, or any status other than
     * STATUS_SUCCESSFUL, such as STATUS_FAILED.
     */
    private fun isDownloadSuccessful(downloadManager: DownloadManager, downloadId: Long): Boolean {
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) {
                val index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                return index >= 0 && cursor.getInt(index) == DownloadManager.STATUS_SUCCESSFUL
            }
        }
        return false
    }

    private fun showInstallUpdatePopup(apkFile: File, dismissible: Boolean) {
        AlertDialog.Builder(context)
            .setTitle(R.string.app_update_title)
            .setPositiveButton(R.string.btn_install_now) { _, _ -> installUpdate(apkFile) }
            .setNegativeButton(R.string.btn_cancel) { _, _ ->
                if (!dismissible) {
                    finish()
                }
            }.create().apply {
                // Blocks dismissal by outside touch, so leaving goes through the cancel button,
                // which finishes the Activity for non-dismissible updates.
                setCanceledOnTouchOutside(false)
            }.showIfPossible()
    }

    private fun installUpdate(apk: File) {
        // Assigning flags replaces any flags already set. On Android 7.0 and above, the read grant
        // lets the installer open the content URI from FileUtils.fromFile.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0 or above requires FLAG_GRANT_READ_URI_PERMISSION in order to install apks
            Intent(Intent.ACTION_INSTALL_PACKAGE).apply {
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        } else {
            Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }

        intent.setDataAndType(FileUtils.fromFile(context, apk), MIME_TYPE_APK)

        // The file-URI fallback is limited to pre-7.0, because passing file URIs to other apps
        // throws FileUriExposedException from 7.0 on.
        if (!IntentUtils.canIntentBeHandled(context, intent) && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // older devices that can't handle the provided uri fall back to a plain file uri
            intent.setDataAndType(Uri.fromFile(apk), MIME_TYPE_APK)
        }

        context.startActivity(intent)
    }

    /**
     * Non-dismissible announcements are always shown; dismissible ones only until their id is
     * recorded as seen. The time interval is not consulted here.
     */
    private fun shouldPrompt(announcement: Announcement): Boolean {
        return if (!announcement.isDismissible) true
        else !preferences.wasAnnouncementSeen(announcement.id)
    }

    private fun shouldPrompt(): Boolean {
        val timeInMillis = System.currentTimeMillis()
        // The comparison is strict. With the last popup at time t, the next prompt is allowed only
        // from t plus 86,400,001 ms.
        return timeInMillis - preferences.lastUpdatePopupTime > UPDATE_POPUP_INTERVAL.toMilliseconds
    }

    /**
     * Records the announcement and also stamps the update-popup time, so announcements and update
     * prompts share one throttle.
     */
    private fun markPrompted(announcementId: String) {
        preferences.addAnnouncementSeen(announcementId)
        markPrompted()
    }

    private fun markPrompted() {
        preferences.lastUpdatePopupTime = System.currentTimeMillis()
    }

    /**
     * Logs the error and returns null if the directory lookup or the File construction throws;
     * callers then skip the download or install.
     */
    private fun getUpdateFile(version: String): File? =
        try {
            val path = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
            File(path, getInstallationFileName(version))
        } catch (t: Throwable) {
            Logging.exception(javaClass.name, t)
            null
        }

    private fun getInstallationFileName(version: String): String {
        val fileName = "$appName-$version.apk"
        // Encoding makes the label safe for a file name. For example, "My App-1.2.apk" becomes
        // "My+App-1.2.apk", while '-' and '.' stay unchanged.
        return URLEncoder.encode(fileName, "UTF-8")
    }

    /**
     * Does nothing when the context is not the SDK's Activity type.
     */
    private fun finish() {
        (context as? Activity)?.finish()
    }

    companion object {
        private const val MIME_TYPE_APK = "application/vnd.android.package-archive"
        private val UPDATE_POPUP_INTERVAL = 24.hours
    }
}
