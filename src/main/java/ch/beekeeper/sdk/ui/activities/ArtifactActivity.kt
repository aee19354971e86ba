/*
 * Resolves an artifact link into the right screen, showing a loading indicator while it works. The
 * artifact id is the last path segment of the Uri extra, and the repository fetch is owned by
 * destroyer. A folder opens InternalBrowserActivity with the original Uri, while a file opens
 * AttachmentActivity with a URL built from the artifact metadata. When offline, nothing is fetched
 * and an error dialog is shown instead.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import ch.beekeeper.sdk.core.client.v2.BeekeeperServiceException
import ch.beekeeper.sdk.core.domains.artifacts.ArtifactRepository
import ch.beekeeper.sdk.core.domains.artifacts.dto.Artifact
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.showErrorDialog
import javax.inject.Inject
import kotterknife.bindView

internal class ArtifactActivity : BaseActivity() {

    @Inject
    lateinit var artifactRepository: ArtifactRepository

    private val artifactUri: Uri by bindExtra(EXTRA_URL)

    /**
     * The Uri must have at least one path segment, or last() throws; for example, a path of
     * /artifacts/abc123 yields "abc123".
     */
    private val artifactId: String
        get() = artifactUri.pathSegments.last()

    private val loadingView: View by bindView<View>(R.id.beekeeper_loading)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.loading_indicator_activity)

        loadingView.setVisible(true)

        // The fetch is only attempted with a connection, so offline users get a specific message
        // rather than a generic failure.
        if (network.isConnected) {
            artifactRepository.fetchArtifact(artifactId)
                    .subscribe(
                            { artifact ->
                                val intentBuilder = if (artifact.isFolder) {
                                    InternalBrowserActivity.IntentBuilder(context, artifactUri)
                                } else {
                                    val attachmentUrl: Uri = buildAttachmentUrl(artifact)
                                    AttachmentActivity.IntentBuilder(context, attachmentUrl)
                                }
                                intentBuilder.startActivity(context)

                                // This screen only routes, so it finishes once the next activity
                                // starts and Back does not return to a bare loading indicator.
                                finish()
                            },
                            {
                                when (it) {
                                    is BeekeeperServiceException -> when {
                                        // Forbidden and bad-request responses hand the Uri to the
                                        // internal browser, and return@subscribe skips the logging
                                        // and dialog below; any other service error falls through
                                        // to them.
                                        it.isForbidden || it.isBadRequest -> {
                                            InternalBrowserActivity.IntentBuilder(context, artifactUri).startActivity(context)

                                            finish()

                                            return@subscribe
                                        }
                                    }
                                }

                                // Every other failure is logged and shown as a generic connection
                                // error, and the activity stays open behind the dialog.
                                logException(Exception("Failed to fetch artifact data", it))

                                showErrorDialog(R.string.error_connection_generic)
                            }
                    )
                    .ownedBy(destroyer)
        } else {
            showErrorDialog(R.string.error_cannot_download_file_in_offline_mode)
        }
    }

    /**
     * Stores the Uri under EXTRA_URL, which is where artifactUri reads it back.
     */
    class IntentBuilder(context: Context, url: Uri) : ActivityIntentBuilder(context, ArtifactActivity::class.java) {
        init {
            intent.putExtra(EXTRA_URL, url)
        }
    }

    companion object {

        private const val EXTRA_URL = "ch.beekeeper.sdk.ui.activities.ArtifactActivity.url"

        /**
         * Appends an extension derived from the mime type: name "report" with an extension lookup
         * yielding "pdf" gives "report.pdf", and a null lookup leaves the name unchanged.
         */
        private fun getFileName(artifact: Artifact): String {
            var fileName = artifact.name

            val fileExtension = FileUtils.getFileExtensionFromMimeType(artifact.metaData.mimeType)
            if (fileExtension != null) {
                fileName += ".$fileExtension"
            }

            return fileName
        }

        /**
         * Keeps the metadata URL and its existing query, then adds file-name and mime-type (values
         * are encoded by appendQueryParameter); AttachmentActivity reads both back with
         * getQueryParameter.
         */
        private fun buildAttachmentUrl(artifact: Artifact): Uri = artifact.metaData.url.let { Uri.parse(it) }.buildUpon()
                .appendQueryParameter("file-name", getFileName(artifact))
                .appendQueryParameter("mime-type", artifact.metaData.mimeType)
                .build()
    }
}
