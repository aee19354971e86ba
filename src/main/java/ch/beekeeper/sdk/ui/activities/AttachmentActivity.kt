/*
 * Downloads an attachment and then opens it, either in an internal image or video viewer or
 * through fileDownloadUtils. On first creation it starts the download when online, or when offline
 * opens a download that has already finished. A RestarterUtil attachment on fileDownloadData then
 * drives everything else: each callback toggles the loading indicator and calls checkDownload,
 * which opens the file on success or shows an error on failure. Flags in the view model keep the
 * start and the termination handling from running more than once.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import ch.beekeeper.sdk.core.model.local.FileDownload
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.bindViewModelOf
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.showErrorDialog
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import ch.beekeeper.sdk.ui.viewmodels.AttachmentViewModel
import java.io.FileNotFoundException
import kotterknife.bindView

internal class AttachmentActivity : BaseActivity() {

    private val attachmentUrl: Uri by bindExtra(EXTRA_URL)
    /**
     * Null when the URL carries no mime-type parameter, for example when the URL was not built by
     * ArtifactActivity.
     */
    private val mimeType: String? by lazy { attachmentUrl.getQueryParameter("mime-type") }
    private val fileName: String? by lazy { attachmentUrl.getQueryParameter("file-name") }

    /**
     * Registered with destroyer, so its lifetime is tied to that owner.
     */
    private val fileDownloadUtils by lazy { destroyer.own(FileDownloadUtils(context)) }
    /**
     * The lookup key is the full URL string, query parameters included, so the same file with a
     * different file-name parameter is a different entry.
     */
    private val fileDownloadData by lazy { fileDownloadUtils.getFile(attachmentUrl.toString()) }

    private val viewModel: AttachmentViewModel by bindViewModelOf(AttachmentViewModel::class.java)

    private val loadingView: View by bindView<View>(R.id.beekeeper_loading)

    private val downloadState: Int
        get() = FileDownloadUtils.getDownloadState(fileDownloadData)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.loading_indicator_activity)

        // The flag lives in the view model rather than the activity, which keeps a recreated
        // activity from starting a second download.
        if (!viewModel.downloadStarted) {
            viewModel.downloadStarted = true

            if (network.isConnected) {
                // Without a file-name parameter, a temporary name derived from the mime type is
                // used; mimeType itself may also be null here.
                val tmpFileName = fileName ?: FileUtils.generateTemporaryFileName(mimeType)

                // Both subscribe callbacks are empty; success or failure is acted on only through
                // downloadState in checkDownload.
                fileDownloadUtils.startDownload(attachmentUrl, tmpFileName, mimeType)
                        .subscribe({}, {})
                        .ownedBy(destroyer)
            } else {
                // 2: file already downloaded
                if (downloadState == FileDownload.STATE_FINISHED) {
                    openFileOrFail()
                } else {
                    showErrorDialog(R.string.error_cannot_download_file_in_offline_mode)
                }
            }
        }

        restarter.own(RestarterUtil.attach(fileDownloadData) {
            // The indicator shows only while an item exists and is not terminated; a null item
            // hides it.
            loadingView.setVisible(fileDownloadData.item?.isTerminated == false)

            checkDownload()
        })
    }

    private fun checkDownload() {
        // Once a terminated download has been handled, later callbacks neither reopen the file nor
        // repeat the dialog.
        if (viewModel.downloadTerminationHandled) return

        if (fileDownloadData.item?.isTerminated == true) {
            // The flag is set only for terminated items, so non-terminated states keep being
            // rechecked, but this call still runs the when below.
            viewModel.downloadTerminationHandled = true
        }

        // 2: downloaded, 3: failed
        when (downloadState) {
            FileDownload.STATE_FINISHED -> openFileOrFail()
            FileDownload.STATE_FAILED -> showErrorDialog()
        }
    }

    private fun openFileOrFail() {
        try {
            openFile()

            // The activity finishes only if openFile did not throw; if no item exists, openFile
            // does nothing and the activity still finishes.
            finish()
        } catch (e: ActivityNotFoundException) {
            // On these failures the activity stays open behind the dialog.
            showErrorDialog(R.string.error_no_application_for_file)
        } catch (e: FileNotFoundException) {
            showErrorDialog(R.string.error_downloaded_file_not_found)
        }
    }

    /**
     * Open downloaded file
     */
    private fun openFile() {
        fileDownloadData.item?.let {
            logInfo("Opening downloaded file: ${it.url}")

            // Images and videos handled internally skip the external opener.
            if (handleOpeningInternally(it)) return

            fileDownloadUtils.openFile(it)
        }
    }

    private fun handleOpeningInternally(fileDownload: FileDownload): Boolean {
        // An unknown (null) mime type falls through to return false, so the external opener is
        // used.
        when (val mimeType = fileDownloadUtils.getMimeType(fileDownload)) {
            null -> Unit
            else -> {
                when {
                    FileUtils.isImage(mimeType) -> {
                        // If no local URI is available, the failure is logged and the method
                        // returns false, so the file goes to the external opener instead.
                        fileDownloadUtils.getUriForDownloadedFile(fileDownload.downloadManagerId)?.let {
                            ImagesActivity.IntentBuilder(context)
                                    .image(it)
                                    .startActivity(this)

                            return true
                        } ?: logException(Exception("Failed to get local URI of downloaded file"))
                    }

                    FileUtils.isVideo(mimeType) -> {
                        fileDownloadUtils.getUriForDownloadedFile(fileDownload.downloadManagerId, true)?.let {
                            VideoActivity.IntentBuilder(context, it).startActivity(this)

                            return true
                        } ?: logException(Exception("Failed to get local URI of downloaded file"))
                    }
                }
            }
        }

        return false
    }

    /**
     * Stores the Uri under EXTRA_URL, which is where attachmentUrl reads it back.
     */
    class IntentBuilder(context: Context, url: Uri) : ActivityIntentBuilder(context, AttachmentActivity::class.java) {
        init {
            intent.putExtra(EXTRA_URL, url)
        }
    }

    companion object {

        private const val EXTRA_URL = "ch.beekeeper.sdk.ui.activities.AttachmentActivity.url"
    }
}
