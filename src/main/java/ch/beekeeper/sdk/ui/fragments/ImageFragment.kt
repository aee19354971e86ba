/*
 * Shows one zoomable image loaded through Glide with the injected credentials, and can also stand
 * in for a video that opens on tap. The Builder puts the image URL, an optional preview URL and an
 * optional video Intent into the arguments Bundle, and the delegated properties read them back. In
 * onViewCreated the full request is sized to the screen times the view's maximum zoom, and a
 * preview, when present, is attached as its thumbnail. Taps go to the host ImagesActivity, and
 * onDestroyView clears the Glide request.
 */
package ch.beekeeper.sdk.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.utils.extensions.listeners
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar
import ch.beekeeper.sdk.ui.customviews.TouchImageView
import ch.beekeeper.sdk.ui.utils.extensions.bindArgument
import ch.beekeeper.sdk.ui.utils.extensions.bindOptionalArgument
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import kotterknife.bindView
import kotlin.math.roundToInt

internal class ImageFragment : DaggerFragment() {

    @Inject
    lateinit var credentials: BeekeeperCredentials

    private val imageUrl by bindArgument<String>(ARG_IMAGE_URL)

    private val previewUrl by bindOptionalArgument<String>(ARG_PREVIEW_URL)

    private val videoIntent by bindOptionalArgument<Intent>(ARG_VIDEO_INTENT)

    private val imageView by bindView<TouchImageView>(R.id.beekeeper_image_view)

    private val progressView by bindView<ThemedCircularProgressBar>(R.id.beekeeper_image_progress)

    private val playButton by bindView<View>(R.id.play_button_overlay)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.image_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The play overlay is shown only when a video Intent was passed, so it marks images that
        // stand for a video.
        playButton.setVisible(videoIntent != null)
        setupClickListeners()

        val metrics = resources.displayMetrics

        // Loading at the largest zoom keeps the image sharp when fully zoomed: a 1080 px wide
        // screen with maxScale 3.0 asks for 3240 px.
        val enhancedWidth = getEnhancedImageDimension(metrics.widthPixels)
        val enhancedHeight = getEnhancedImageDimension(metrics.heightPixels)
        var request = Glide.with(this)
            .load(imageUrl, credentials)
            .override(enhancedWidth, enhancedHeight)
            .error(ch.beekeeper.sdk.ui.R.drawable.ui_broken_image)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory()))

        // Null and empty preview URLs are both skipped. The preview is loaded at plain screen size
        // and shows while the full request is still running.
        if (!previewUrl.isNullOrEmpty()) {
            val preview = Glide.with(this)
                .load(previewUrl!!, credentials)
                .override(metrics.widthPixels, metrics.heightPixels)

            request = request.thumbnail(preview)
        }

        // Hide the progress indicator once loading finishes, whether it succeeded or failed
        request.listeners(onSuccess = {
            progressView.setVisible(false)
        }, onError = {
            progressView.setVisible(false)
            false
        }).into(imageView)
    }

    private fun setupClickListeners() {
        imageView.setOnClickListener { performClick() }
        playButton.setOnClickListener { performClick() }
    }

    private fun performClick() {
        // The isAdded check keeps taps that arrive after detach from reaching a null activity. The
        // cast assumes the host is ImagesActivity and throws for any other host.
        if (isAdded) {
            // With a video, the UI is forced visible before the video starts. Without one, a tap
            // toggles the UI.
            if (videoIntent != null) {
                (activity as ImagesActivity).showUI()

                context?.startActivity(videoIntent)
            } else {
                (activity as ImagesActivity).toggleUI()
            }
        }
    }

    private fun getEnhancedImageDimension(dimension: Int): Int {
        // The product is rounded to the nearest pixel, so 720 × 2.5 = 1800.0 gives 1800.
        return (dimension * imageView.maxScale).roundToInt()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing cancels any load still running, so Glide does not deliver into a view that is
        // already destroyed.
        Glide.with(this).clear(imageView)
    }

    /**
     * Only the image URL is required. Null optional values are still written under their keys.
     */
    class Builder(imageUrl: String) : FragmentBuilder<ImageFragment> {

        private val arguments = Bundle().apply {
            putString(ARG_IMAGE_URL, imageUrl)
        }

        fun previewUrl(previewUrl: String?) = apply {
            arguments.putString(ARG_PREVIEW_URL, previewUrl)
        }

        fun videoIntent(videoIntent: Intent?) = apply {
            arguments.putParcelable(ARG_VIDEO_INTENT, videoIntent)
        }

        override fun build(): ImageFragment {
            return ImageFragment().apply {
                this.arguments = this@Builder.arguments
            }
        }
    }

    companion object {
        private const val ARG_IMAGE_URL = "imageUrl"
        private const val ARG_PREVIEW_URL = "previewUrl"
        private const val ARG_VIDEO_INTENT = "videoIntent"
    }
}
