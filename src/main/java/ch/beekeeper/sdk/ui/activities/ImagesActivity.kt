/*
 * Shows a swipeable full-screen pager of images and videos, built from an intent that
 * IntentBuilder fills with index-aligned arrays of preview URLs, full URLs and per-item video
 * intents, plus a starting position. onCreate checks that the image and video arrays match,
 * restores the page and wires ImagePagerAdapter. Page changes and connectivity changes rebuild the
 * options menu, so the share item appears only when online, the share feature flag is on and the
 * current page is not a video. Local URIs are shared straight through an ACTION_SEND chooser.
 * Remote images are downloaded through FileDownloadUtils behind a cancelable progress dialog, and
 * a change listener on the wrapped download opens the file once it is finished.
 */
package ch.beekeeper.sdk.ui.activities

import android.app.ProgressDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.animation.Animation
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import ch.beekeeper.sdk.core.data.SingleItemWrapper
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.local.FileDownload
import ch.beekeeper.sdk.core.utils.ColorUtils
import ch.beekeeper.sdk.core.utils.FileUtils
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.logInfo
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.adapters.ImagePagerAdapter
import ch.beekeeper.sdk.ui.dialogs.CommonDialogs
import ch.beekeeper.sdk.ui.utils.FileDownloadUtils
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.extensions.setupForTransparentStatusBar
import ch.beekeeper.sdk.ui.utils.restarter.RestarterUtil
import io.realm.OrderedCollectionChangeSet
import java.io.FileNotFoundException
import kotterknife.bindView

class ImagesActivity : BaseActivity() {

    companion object {
        val transitionIn: Int = R.anim.fade_in

        /**
         * Keys carry the fully qualified class name so they cannot clash with other extras placed
         * in the same intent.
         */
        private const val EXTRA_PREVIEW_URLS = "ch.beekeeper.sdk.ui.activities.ImagesActivity.previewUrls"
        private const val EXTRA_IMAGE_URLS = "ch.beekeeper.sdk.ui.activities.ImagesActivity.imageUrls"
        private const val EXTRA_VIDEO_INTENTS = "ch.beekeeper.sdk.ui.activities.ImagesActivity.videoIntents"
        private const val EXTRA_POSITION = "ch.beekeeper.sdk.ui.activities.ImagesActivity.position"
        private const val EXTRA_TITLE = "ch.beekeeper.sdk.ui.activities.ImagesActivity.title"
        private const val EXTRA_SUBTITLE = "ch.beekeeper.sdk.ui.activities.ImagesActivity.subtitle"
    }

    /**
     * Assigned only after the extras pass validation in onCreate, and the teardown hook that may
     * use it is registered after that assignment.
     */
    private lateinit var downloadUtils: FileDownloadUtils
    /**
     * Non-null exactly while the download dialog is shown, and isDownloadInProgress reads it, so
     * dismissing the dialog also clears the in-progress state.
     */
    private var downloadingDialog: ProgressDialog? = null

    private val imageUrls: Array<String> by bindExtra(EXTRA_IMAGE_URLS, arrayOf())
    private val previewUrls: Array<String> by bindExtra(EXTRA_PREVIEW_URLS, arrayOf())
    // Entries are null for media that are not videos
    private val videoIntents: Array<Intent?> by lazy { (extras.getParcelableArray(EXTRA_VIDEO_INTENTS) ?: arrayOf()).map { it as Intent? }.toTypedArray() }
    private val titleText: String by bindExtra(EXTRA_TITLE, "")
    private val subtitle: String by bindExtra(EXTRA_SUBTITLE, "")

    /**
     * Starting page, taken first from saved state, then from the intent, otherwise 0.
     */
    private var position: Int = 0
    /**
     * showUI and hideUI check this flag, so repeated calls do not restart the fade animations.
     */
    private var uiVisible = true

    /**
     * Holds the download being shared; the change listener is attached to it, and cancelDownload
     * and onDownloadComplete read or clear it.
     */
    private val fileDownload = SingleItemWrapper<FileDownload>()
    /**
     * Kept as a field so the same lambda instance can be removed later; a new lambda passed to
     * removeChangeListener would not match the one that was added.
     */
    private val downloadCompleteListener = { _: OrderedCollectionChangeSet? -> onDownloadComplete() }

    private val pager: ViewPager by bindView(R.id.beekeeper_image_pager)
    private val titleView: TextView by bindView(R.id.image_title)
    private val subtitleView: TextView by bindView(R.id.image_subtitle)

    override val toolbarTitleColor: Int
        get() = Color.WHITE
    override val toolbarSubtitleColor: Int
        get() = Color.WHITE
    override val toolbarIconColor: Int
        get() = Color.WHITE
    override val transitionOut: Int
        get() = R.anim.fade_out
    override val hasTransparentStatusBar = true

    override val toolbarBackgroundColor: Int
        get() = ColorUtils.adjustAlpha(Color.BLACK, 0.2f)

    private val isDownloadInProgress: Boolean
        get() = downloadingDialog != null

    /**
     * Uses the pager's page index directly, which relies on the adapter having been given this
     * same imageUrls array in onCreate.
     */
    private val currentImageUrl: String
        get() {
            return imageUrls[pager.currentItem]
        }

    /**
     * A page counts as a video when its videoIntents entry is non-null; getOrNull treats an index
     * past the array's end as not a video.
     */
    private val isCurrentMediaShareable: Boolean
        get() {
            val hasFileShareFeatureFlag = preferences.featureFlags.canShareContent()
            val isNotVideo = videoIntents.getOrNull(pager.currentItem) == null
            return hasFileShareFeatureFlag && isNotVideo
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.images_activity)
        title = ""
        appBar!!.setupForTransparentStatusBar()

        val intent = extras

        // All three arrays must be present; otherwise the activity closes without showing
        // anything.
        if (intent.containsKey(EXTRA_IMAGE_URLS) && intent.containsKey(EXTRA_PREVIEW_URLS) && intent.containsKey(EXTRA_VIDEO_INTENTS)) {
            // The adapter and currentImageUrl index imageUrls and videoIntents by the same page,
            // so both must be non-empty and equal in length; previewUrls is not checked here.
            if (imageUrls.isEmpty() || videoIntents.isEmpty() || imageUrls.size != videoIntents.size) {
                finish()
                return
            }

            // Saved state takes priority, so after recreation the user stays on the page they
            // swiped to rather than the one the intent started on.
            position = if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_POSITION)) {
                savedInstanceState.getInt(EXTRA_POSITION)
            } else {
                when {
                    intent.containsKey(EXTRA_POSITION) -> intent.getInt(EXTRA_POSITION)
                    else -> 0
                }
            }

            val adapter = ImagePagerAdapter(
                    fragmentManager = supportFragmentManager,
                    previewUrls = previewUrls,
                    imageUrls = imageUrls,
                    videoIntents = videoIntents
            )
            pager.adapter = adapter
            pager.currentItem = position
            // The menu is rebuilt on every page change because share visibility depends on whether
            // the selected page is a video.
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    invalidateOptionsMenu()
                }
            })

            titleView.text = titleText
            subtitleView.text = subtitle
        } else {
            finish()
            return
        }

        downloadUtils = destroyer.own(FileDownloadUtils(context))

        setupShareButton()

        // On teardown, any pending download is cancelled, its listener removed and its dialog
        // dismissed.
        destroyer.own {
            cancelDownload()
            System.gc()
        }
    }

    private fun setupShareButton() {
        // Connectivity changes rebuild the menu because the share item is hidden while offline.
        restarter.own(RestarterUtil.attach(network.connectivityChanges) {
            invalidateOptionsMenu()
        })
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The page is stored under the same key as the intent extra, so onCreate reads it back the
        // same way.
        outState.putInt(EXTRA_POSITION, pager.currentItem)
        super.onSaveInstanceState(outState)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        inflateMenu(menu, R.menu.images_activity)
        val shareMenuItem = menu.findItem(R.id.menubtn_share_image)
        shareMenuItem.isVisible = network.isConnected && isCurrentMediaShareable
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.menubtn_share_image) {
            shareCurrentImage()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun shareCurrentImage() {
        // Taps are ignored while the download dialog is up, so a second tap cannot start another
        // download.
        if (isDownloadInProgress) return

        val imageUrl = currentImageUrl
        logInfo("Sharing current image: $imageUrl")

        val uri = Uri.parse(imageUrl)
        // Local files need no download; the URI is turned into a content URI if needed so the
        // receiving app can read it under the granted read permission.
        if (FileUtils.isLocalFile(uri)) {
            val contentSchemeUri = FileUtils.toContentSchemeIfNeeded(context, uri)
            shareFile(contentSchemeUri)
            return
        }

        // A finished download for this URL is reused; if its file is gone, shareFile throws
        // FileNotFoundException and the image is downloaded again.
        val fileDownload = downloadUtils.getFile(imageUrl)
        if (fileDownload.hasItem() && fileDownload.item!!.isFinished) {
            try {
                shareFile(fileDownload.item!!)
                return // File exists and success
            } catch (ignore: FileNotFoundException) {
                // File is gone
                startDownloading(imageUrl)
                return
            }
        }

        if (network.isConnected) {
            startDownloading(imageUrl)
        } else {
            showSnackbar(R.string.error_image_download_failed)
        }
    }

    private fun startDownloading(url: String) {
        // The record is wrapped before the dialog and listener are set up, so onDownloadComplete
        // checks the same item the listener watches.
        val download = downloadUtils.getFile(url)
        fileDownload.setData(download)

        try {
            showDownloadingDialog()
            fileDownload.addChangeListener(downloadCompleteListener)
            val filename = buildFileName(url)
            // The success callback is empty: completion arrives through the change listener, and
            // stream errors are only logged.
            downloadUtils.startDownload(url, filename).subscribe({
            }, this::logException).ownedBy(destroyer)
        } catch (e: Exception) {
            // IllegalArgumentException and IllegalStateException are shown only to the user, while
            // other exceptions are also logged; in every case the dialog is removed.
            if (e !is IllegalArgumentException && e !is IllegalStateException) {
                logException(e)
            }
            showSnackbar(R.string.error_image_download_failed)
            hideDownloadingDialog()
        }
    }

    /**
     * Non-alphanumeric characters other than '.' and '-' become underscores, and the URL hash
     * separates images with the same title. Example: subtitle "My Album" and title "pic 1" give
     * "My_Album_pic_1" plus the hash plus ".jpg"; a negative hash adds a '-' to the name.
     */
    private fun buildFileName(url: String): String {
        return (subtitle + "_" + titleText).replace("[^a-zA-Z0-9.-]".toRegex(), "_") +
                url.hashCode() + ".jpg"
    }

    private fun showDownloadingDialog() {
        // The guard stops a second dialog from replacing the first, which would otherwise stay on
        // screen with no reference left to dismiss it.
        if (isDownloadInProgress) return
        downloadingDialog = CommonDialogs.showProgressDialog(this, colors, R.string.status_downloading)
        downloadingDialog?.setCancelable(true)
        // Backing out of the dialog cancels the download itself, not just the dialog.
        downloadingDialog?.setOnCancelListener { cancelDownload() }
    }

    private fun cancelDownload() {
        // The listener is removed first so no further change callback for this download reaches
        // onDownloadComplete.
        fileDownload.removeChangeListener(downloadCompleteListener)

        if (fileDownload.hasItem()) {
            val download = fileDownload.item!!
            // Only unfinished downloads are removed; a finished file is kept, so a later share of
            // the same URL can reuse it in shareCurrentImage.
            if (!download.isFinished) {
                downloadUtils.removeDownload(download).subscribe().ownedBy(destroyer)
            }
            fileDownload.setData(null)
        }

        hideDownloadingDialog()
    }

    private fun onDownloadComplete() {
        // Every change callback lands here, but it proceeds only once the download is finished or
        // failed.
        if (!fileDownload.hasItem() || (!fileDownload.item!!.isFinished && !fileDownload.item!!.isFailed)) {
            return
        }

        hideDownloadingDialog()

        fileDownload.removeChangeListener(downloadCompleteListener)

        // A failed download and a finished download whose file cannot be opened both fall through
        // to the error snackbar.
        if (fileDownload.item!!.isFinished) {
            try {
                shareFile(fileDownload.item!!)
                return // Success
            } catch (ignore: FileNotFoundException) {
                // Open error
            }

        }

        showSnackbar(R.string.error_image_download_failed)
    }

    private fun hideDownloadingDialog() {
        downloadingDialog?.dismiss()
        downloadingDialog = null
    }

    private fun shareFile(file: FileDownload) {
        try {
            downloadUtils.openFile(file, true)
        } catch (ignore: ActivityNotFoundException) {
            // ActivityNotFoundException means no installed app can handle the file.
            showSnackbar(R.string.error_no_application_for_file)
        }
    }

    private fun shareFile(uri: Uri) {
        val resolver = context.contentResolver
        val mimeType = FileUtils.getMimeType(uri, resolver)

        val intent = Intent(Intent.ACTION_SEND)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // OR-ing in NEW_TASK keeps the read-permission flag set on the previous line; assigning it
        // directly would drop that flag.
        intent.flags = intent.flags or Intent.FLAG_ACTIVITY_NEW_TASK
        intent.type = mimeType
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        val chooserIntent = Intent.createChooser(intent, context.getString(R.string.title_share))
        try {
            context.startActivity(chooserIntent)
        } catch (ignore: ActivityNotFoundException) {
            showSnackbar(R.string.error_no_application_for_file)
        }
    }

    override fun onBackButton() {
        // The first back press brings hidden controls back, and only a second press leaves the
        // screen.
        if (!uiVisible) {
            toggleUI()
        } else {
            super.onBackButton()
        }
    }

    @JvmOverloads
    fun toggleUI(visible: Boolean = !uiVisible) {
        if (visible) {
            showUI()
        } else {
            hideUI()
        }
    }

    fun showUI() {
        if (!uiVisible) {
            uiVisible = true

            AnimationUtils.fadeIn(titleView)
            AnimationUtils.fadeIn(subtitleView)
            AnimationUtils.fadeIn(toolbar!!)
        }
    }

    fun hideUI() {
        if (uiVisible) {
            uiVisible = false

            AnimationUtils.fadeOut(titleView)
            AnimationUtils.fadeOut(subtitleView)
            // The toolbar is also made invisible once its fade ends, while the title and subtitle
            // are only faded.
            AnimationUtils.fadeOut(toolbar!!, object : AnimationListener() {
                override fun onAnimationEnd(animation: Animation) {
                    toolbar!!.setVisible(false)
                }
            })
        }
    }

    /**
     * Fills previewUrls, imageUrls and videoIntents in step so they stay index-aligned. media is
     * filled only by images(), so the selected medium's index counts only media added that way.
     */
    class IntentBuilder(private val context: Context) : ActivityIntentBuilder(context, ImagesActivity::class.java) {

        private var selectedMedium: Medium? = null
        private val previewUrls: MutableList<String> = mutableListOf()
        private val imageUrls: MutableList<String> = mutableListOf()
        private val videoIntents: MutableList<Intent?> = mutableListOf()
        private val media: MutableList<Medium> = mutableListOf()
        private var reverse = false

        fun selected(selectedMedium: Medium): IntentBuilder {
            this.selectedMedium = selectedMedium
            return this
        }

        fun title(title: String): IntentBuilder {
            intent.putExtra(EXTRA_TITLE, title)
            return this
        }

        fun subtitle(subtitle: String): IntentBuilder {
            intent.putExtra(EXTRA_SUBTITLE, subtitle)
            return this
        }

        fun images(media: List<Medium>, width: Int): IntentBuilder {
            for (medium in media) {
                // Images are always included, but videos only once they are ready.
                if (!includeMedium(medium)) continue

                val preview = MediumUtil.getBestVersionForWidth(medium, width)
                val image = MediumUtil.getFullScreenVersion(medium)
                // Media missing either URL are skipped entirely, so all lists keep the same
                // length.
                if (preview.url != null && image.url != null) {
                    previewUrls.add(preview.url!!)
                    imageUrls.add(image.url!!)
                    this.media.add(medium)
                    // Videos carry a ready-made VideoActivity intent, while images store null,
                    // which the activity uses to tell the two apart.
                    videoIntents.add(if (medium.isVideo) VideoActivity.IntentBuilder(context, medium).build() else null)
                }
            }
            return this
        }

        private fun includeMedium(medium: Medium): Boolean {
            return medium.isImage || (medium.isVideo && medium.isReady)
        }

        fun image(medium: Medium, width: Int): IntentBuilder {
            return images(listOf(medium), width)
        }

        fun image(imageUrl: Uri): IntentBuilder {
            imageUrls.add(imageUrl.toString())
            previewUrls.add(imageUrl.toString())
            videoIntents.add(null)
            return this
        }

        fun reverse(): IntentBuilder {
            reverse = true
            return this
        }

        override fun build(): Intent {
            // indexOf returns -1 for a medium that was never added, which is clamped to 0. When
            // reversed with 5 items and selected index 1, the position becomes 5 - 1 - 1 = 3.
            var position = if (selectedMedium != null) maxOf(media.indexOf(selectedMedium!!), 0) else 0
            if (reverse) {
                previewUrls.reverse()
                imageUrls.reverse()
                videoIntents.reverse()
                position = imageUrls.size - position - 1
            }
            intent.putExtra(EXTRA_PREVIEW_URLS, previewUrls.toTypedArray())
            intent.putExtra(EXTRA_IMAGE_URLS, imageUrls.toTypedArray())
            intent.putExtra(EXTRA_VIDEO_INTENTS, videoIntents.toTypedArray())
            intent.putExtra(EXTRA_POSITION, position)
            return intent
        }
    }
}
