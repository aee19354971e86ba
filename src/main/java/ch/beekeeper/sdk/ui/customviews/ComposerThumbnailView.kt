/*
 * Shows one media attachment as a thumbnail tile whose image, dimming, overlay text, progress bar,
 * alert icon and play button follow the state of the assigned MediumWrapper. Assigning
 * mediumWrapper calls updateViews, which sets up the child views for that state and loads or
 * clears the image through the injected Glide RequestManager. A click on the tile sends the
 * current wrapper to clickedMediaObserver. The layout is inflated in init, so the bound child
 * views can only be used after construction finishes.
 */
package ch.beekeeper.sdk.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import ch.beekeeper.sdk.core.model.local.MediumWrapper
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import io.reactivex.Observer
import kotterknife.bindView

/**
 * The constructor needs a RequestManager and an Observer, so the view cannot be built with the
 * standard View constructors and the lint check for them is suppressed.
 */
@SuppressLint("ViewConstructor")
class ComposerThumbnailView(
    context: Context,
    private val glide: RequestManager,
    private val clickedMediaObserver: Observer<MediumWrapper>
) : FrameLayout(context) {

    /**
     * Resolved on first use, which is only in READY_IMAGE when a server medium exists, and then
     * used to choose which medium version to load.
     */
    private val thumbnailWidth by lazy { dimen(R.dimen.thumbnail_width) }

    /**
     * Every assignment redraws the view, even when the same wrapper is set again; setting null
     * leaves the views showing whatever was last drawn.
     */
    var mediumWrapper: MediumWrapper? = null
        set(value) {
            field = value
            updateViews()
        }

    private val imageContainer: View by bindView(R.id.thumbnail_container)

    private val imageView: GlideImageView by bindView(R.id.thumbnail)

    private val playButton: View by bindView(R.id.play_button_overlay)

    private val overlayContainer: View by bindView(R.id.overlay_container)

    private val alertIcon: View by bindView(R.id.alert_overlay)

    private val progressBar: ProgressBar by bindView(R.id.progress_bar)

    private val progressText: TextView by bindView(R.id.progress_text)

    private val textOverlay: TextView by bindView(R.id.text_overlay)

    init {
        // Must come before any bound view is read, because bindView looks the children up inside
        // this inflated layout.
        setContentView(R.layout.composer_thumbnail)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        // Determinate mode, so the percentages set in the video branches show as real progress.
        progressBar.isIndeterminate = false

        // A click while no wrapper is set does nothing.
        setOnClickListener { mediumWrapper?.let { clickedMediaObserver.onNext(it) } }
    }

    private fun updateViews() {
        // Exits without changes when there is no wrapper or its state is null.
        val state = mediumWrapper?.state ?: return
        // Every listed branch sets the play button, alert icon, progress bar, progress text,
        // overlay and alpha, so nothing from a previous state stays visible; other states leave
        // the views as they are.
        when (state) {
            MediumWrapper.State.UPLOADING_IMAGE -> {
                playButton.setVisible(false)
                alertIcon.setVisible(false)
                progressBar.setVisible(false)
                progressText.setVisible(false)
                // This state requires a file upload; a missing one throws here.
                val fileUpload = mediumWrapper!!.fileUpload!!
                setImageUri(fileUpload.originalUri)
                // The local image is dimmed to 0.2 alpha while it uploads.
                imageContainer.alpha = ALPHA_UPLOADING
                overlayContainer.setVisible(true)
                textOverlay.setText(R.string.label_media_state_uploading)
            }
            MediumWrapper.State.READY_IMAGE -> {
                playButton.setVisible(false)
                overlayContainer.setVisible(false)
                alertIcon.setVisible(false)
                progressBar.setVisible(false)
                imageContainer.alpha = ALPHA_READY
                progressText.setVisible(false)
                // A server medium takes priority over the local upload; with neither, the
                // previously loaded image stays.
                when {
                    mediumWrapper!!.hasMedium -> {
                        val medium = mediumWrapper!!.medium!!
                        // Loads the version chosen for the thumbnail width; a null url is passed
                        // on as an empty string.
                        setImageUrl(MediumUtil.getBestVersionForWidth(medium, thumbnailWidth).url ?: "")
                    }
                    mediumWrapper!!.hasFileUpload -> {
                        val fileUpload = mediumWrapper!!.fileUpload!!
                        setImageUri(fileUpload.originalUri)
                    }
                }
            }
            MediumWrapper.State.UPLOADING_VIDEO -> {
                playButton.setVisible(false)
                alertIcon.setVisible(false)
                imageContainer.alpha = ALPHA_READY
                val fileUpload = mediumWrapper!!.fileUpload!!
                val progressPercentage = fileUpload.progressPercentage
                // Uploading videos show no preview, only the overlay and the progress.
                clearImage()
                overlayContainer.setVisible(true)
                textOverlay.setText(R.string.label_media_state_uploading)
                progressBar.progress = progressPercentage
                progressBar.setVisible(true)
                // For example, 42 is shown as "42%".
                progressText.text = "$progressPercentage%"
                progressText.setVisible(true)
            }
            MediumWrapper.State.PENDING_VIDEO -> {
                playButton.setVisible(false)
                alertIcon.setVisible(false)
                imageContainer.alpha = ALPHA_READY
                val medium = mediumWrapper!!.medium!!
                // Progress here comes from the server medium rather than the upload, and it must
                // be non-null.
                val progressPercentage = medium.progress!!.calculateProgressPercentage()
                clearImage()
                overlayContainer.setVisible(true)
                textOverlay.setText(R.string.label_media_state_processing)
                progressBar.progress = progressPercentage
                progressBar.setVisible(true)
                progressText.text = "$progressPercentage%"
                progressText.setVisible(true)
            }
            MediumWrapper.State.PRE_PROCESSING_VIDEO -> {
                playButton.setVisible(false)
                alertIcon.setVisible(false)
                imageContainer.alpha = ALPHA_READY
                val fileUpload = mediumWrapper!!.fileUpload!!
                val progressPercentage = fileUpload.progressPercentage
                clearImage()
                overlayContainer.setVisible(true)
                textOverlay.setText(R.string.label_media_state_preprocessing)
                progressBar.progress = progressPercentage
                progressBar.setVisible(true)
                progressText.text = "$progressPercentage%"
                progressText.setVisible(true)
            }
            MediumWrapper.State.READY_VIDEO -> {
                overlayContainer.setVisible(false)
                alertIcon.setVisible(false)
                progressBar.setVisible(false)
                imageContainer.alpha = ALPHA_READY
                progressText.setVisible(false)
                val medium = mediumWrapper!!.medium!!
                // Shows the server thumbnail, or an empty url when there is none.
                setImageUrl(medium.thumbnailUrl ?: "")
                playButton.setVisible(true)
            }
            MediumWrapper.State.FAILED_IMAGE -> {
                playButton.setVisible(false)
                progressBar.setVisible(false)
                progressText.setVisible(false)
                val fileUpload = mediumWrapper!!.fileUpload!!
                setImageUri(fileUpload.originalUri)
                // A failed image keeps the dimmed local preview with the alert icon over it.
                imageContainer.alpha = ALPHA_UPLOADING
                overlayContainer.setVisible(true)
                alertIcon.setVisible(true)
                textOverlay.setText(R.string.error_short)
            }
            MediumWrapper.State.FAILED_VIDEO -> {
                playButton.setVisible(false)
                progressBar.setVisible(false)
                imageContainer.alpha = ALPHA_READY
                progressText.setVisible(false)
                // A failed video has no preview; only the alert and the error text show.
                clearImage()
                overlayContainer.setVisible(true)
                alertIcon.setVisible(true)
                textOverlay.setText(R.string.error_short)
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * These helpers pass the shared RequestManager to GlideImageView, so every load and clear goes
     * through the same Glide instance.
     */
    private fun setImageUrl(url: String) {
        imageView.loadUrl(url, glide)
    }

    private fun setImageUri(imageUri: Uri) {
        imageView.loadUri(imageUri, glide)
    }

    private fun clearImage() {
        imageView.clear(glide)
    }

    companion object {
        /**
         * Alpha for dimmed uploading and failed images; 1 is fully opaque.
         */
        private const val ALPHA_UPLOADING = 0.2f
        private const val ALPHA_READY = 1f
    }
}
