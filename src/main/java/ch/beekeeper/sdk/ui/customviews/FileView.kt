package ch.beekeeper.sdk.ui.customviews

import android.content.ActivityNotFoundException
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import ch.beekeeper.sdk.core.analytics.Analytics
import ch.beekeeper.sdk.core.data.RealmSingleItemData
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.model.FileAttachment
import ch.beekeeper.sdk.core.model.local.FileDownload
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.visible

import java.io.FileNotFoundException

import javax.inject.Inject

/**
 * The icon of a file attachment that also downloads it: a tap downloads the file, or offers to open, share or
 * delete it once it is downloaded. The icon follows the download state of the file's url.
 */
class FileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var preferences: UserPreferences

    @Inject
    lateinit var analytics: Analytics

    val fileData = RealmSingleItemData<FileAttachment>()

    /**
     * The download of the current [fileAttachment]; the same object across attachments, so listeners stay.
     */
    val fileDownloadData = SingleItemWrapper<FileDownload>()

    var fileAttachment: FileAttachment? = null
        set(value) {
            field = value
            fileDownloadData.setData(value?.url?.let { fileDownloadUtils.getFile(it) })
            updateViews()
        }

    val isUploading: Boolean
        get() = fileAttachment?.isUploading == true

    /**
     * FileDownload.STATE_*; 0 when the file was never downloaded.
     */
    val downloadState: Int
        get() = FileDownloadUtils.getDownloadState(fileDownloadData)

    private val fileDownloadUtils by lazy { FileDownloadUtils(context) }

    private val icon = ImageView(context).apply {
        scaleType = ImageView.ScaleType.CENTER_INSIDE
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private val progress = ProgressBar(context).apply {
        isIndeterminate = true
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER)
    }

    init {
        if (!isInEditMode) {
            context.provideUIComponent().inject(this)
            fileDownloadData.addChangeListener { updateViews() }
        }
        addView(icon)
        addView(progress)
        updateViews()
    }

    fun setColor(color: Int) {
        icon.setColorFilter(color)
    }

    /**
     * Nothing happens while the file is uploading or downloading.
     */
    fun onClick() {
        if (isUploading) return
        when {
            !preferences.featureFlags.canShareContent() -> openDownloadDisableDialog()
            else -> when (downloadState) {
                FileDownload.STATE_INITIAL, FileDownload.STATE_FAILED -> startDownload()
                FileDownload.STATE_FINISHED -> openOptionsDialog()
            }
        }
    }

    fun startDownload() {
        val attachment = fileAttachment ?: return
        val url = attachment.url ?: return
        fileDownloadUtils.startDownload(url, attachment.name, attachment.mediaType)
            .subscribe({}, { error ->
                logException(error)
                showToast(R.string.error_file_download_failed)
            })
    }

    /**
     * Open, share or delete the downloaded file.
     */
    fun openOptionsDialog() {
        val fileDownload = fileDownloadData.item ?: return
        val options = arrayOf(
            context.getString(R.string.btn_open_file),
            context.getString(R.string.title_share),
            context.getString(R.string.btn_delete)
        )
        AlertDialog.Builder(context)
            .setTitle(fileAttachment?.name)
            .setItems(options) { _, which ->
                when (which) {
                    OPTION_OPEN -> openFile(fileDownload, send = false)
                    OPTION_SHARE -> openFile(fileDownload, send = true)
                    OPTION_DELETE -> fileDownloadUtils.removeDownload(fileDownload).subscribe({}, { logException(it) })
                }
            }
            .showIfPossible()
    }

    /**
     * Tells the user that the tenant does not allow downloading (sharing) content.
     */
    fun openDownloadDisableDialog() {
        AlertDialog.Builder(context)
            .setMessage(R.string.error_file_download_disabled)
            .setPositiveButton(R.string.btn_ok, null)
            .showIfPossible()
    }

    private fun openFile(fileDownload: FileDownload, send: Boolean) {
        try {
            fileDownloadUtils.openFile(fileDownload, send)
        } catch (e: ActivityNotFoundException) {
            showToast(R.string.error_no_application_for_file)
        } catch (e: FileNotFoundException) {
            showToast(R.string.error_downloaded_file_not_found)
        }
    }

    private fun updateViews() {
        val state = if (isInEditMode) FileDownload.STATE_INITIAL else downloadState
        val inProgress = isUploading || state == FileDownload.STATE_DOWNLOADING
        progress.visible = inProgress
        icon.visible = !inProgress
        icon.setImageResource(
            when (state) {
                FileDownload.STATE_FINISHED -> android.R.drawable.stat_sys_download_done
                FileDownload.STATE_FAILED -> android.R.drawable.stat_notify_error
                else -> android.R.drawable.stat_sys_download
            }
        )
    }

    private fun showToast(message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        private const val OPTION_OPEN = 0
        private const val OPTION_SHARE = 1
        private const val OPTION_DELETE = 2
    }

}
