/*
 * Shows one image attachment, sizing itself during measurement and loading a suitable version of
 * the medium through Glide with the injected credentials, a center crop and rounded corners.
 * setAttachment swaps the medium and resets the view's state. The next measure pass with a changed
 * width computes the height and calls loadPhoto, which skips the load when the chosen URL is
 * already the current one. A failed load shows a retry button that redisplays the stored URL.
 * Tapping the image opens ImagesActivity with the provider's photos, or with just this medium.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.MediumVersion
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.extensions.listeners
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.activities.ImagesActivity
import ch.beekeeper.sdk.ui.utils.extensions.dimen
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import javax.inject.Inject
import kotlin.math.min
import kotterknife.bindView

class MediumView(context: Context, private val glide: RequestManager) : AttachmentView<Medium>(context) {

    /**
     * Injected in init before any load runs; every Glide request made by display passes these
     * credentials.
     */
    @Inject
    lateinit var credentials: BeekeeperCredentials

    private val cornersTransformation by lazy {
        RoundedCorners(dimen(R.dimen.message_corner_radius))
    }

    var medium: Medium? = null
        private set

    var photoProvider: PhotoProvider? = null

    /**
     * A zero width after reset makes the next measure count as a size change, so the photo is
     * loaded again.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * Holds the URL of the last request; loadPhoto compares against it to skip duplicate loads,
     * and retry reuses it.
     */
    private var url: String? = null

    private val imageView: ImageView by bindView(R.id.beekeeper_photoview_imageview)

    private val retryButtonView: Button by bindView(R.id.beekeeper_photoview_retry_button)

    /**
     * The image view gets the same long-click listener because it also has its own click listener.
     */
    override fun setOnLongClickListener(l: OnLongClickListener?) {
        super.setOnLongClickListener(l)
        imageView.setOnLongClickListener(l)
    }

    init {
        context.provideUIComponent().inject(this)

        setContentView(R.layout.customviews_photoview)

        // Retry redisplays the stored URL at the last measured width without choosing a version
        // again.
        retryButtonView.setOnClickListener {
            retryButtonView.setVisible(false)
            display(viewWidth, url)
        }

        imageView.setOnClickListener {
            val photos: List<Medium>

            // A provider's list is used whenever one is set; without a provider only this medium
            // is shown, and nothing opens if no medium is set.
            if (photoProvider != null) {
                photos = photoProvider!!.photos

            } else {
                if (medium == null) {
                    return@setOnClickListener
                }
                photos = listOf(medium!!)
            }

            // A third of the view width is the same divisor getVersion uses when it picks a
            // version.
            val intentBuilder = ImagesActivity.IntentBuilder(context).images(photos, width / 3)
                .selected(medium!!)
                .reverse()
            intentBuilder.startActivity(context)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val sizeChanged = viewWidth != width
        // The height must be set before loadPhoto runs, because display checks viewHeight and uses
        // it as the override height.
        viewHeight = calculateHeight(width)
        viewWidth = width
        if (sizeChanged) {
            loadPhoto(width)
        }

        // The height spec from the parent is ignored, and the computed height is forced exactly.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(viewHeight, View.MeasureSpec.EXACTLY))
    }

    /**
     * Width 900 with a 600x400 version gives 900/600*400 = 600. A 300x600 version would give 1800,
     * which is capped to 900, so the view is never taller than it is wide. With no version, or a
     * version height of 0, the result is 900/1.333 = 675.
     */
    private fun calculateHeight(width: Int): Int {
        val mediumVersion = getVersion(width)
        val height = if (mediumVersion != null && mediumVersion.height != 0) {
            min(width, (width.toFloat() / mediumVersion.width * mediumVersion.height).toInt())
        } else {
            (width / FALLBACK_ASPECT_RATIO).toInt()
        }
        return height
    }

    private fun getVersion(width: Int): MediumVersion? {
        return medium?.let { MediumUtil.getBestVersionForWidth(it, width / 3) }
    }

    private fun loadPhoto(width: Int) {
        // With no medium or no matching version, nothing is loaded.
        val version = getVersion(width) ?: return
        if (url == version.url) {
            return
        }
        url = version.url
        display(width, url)
    }

    @Suppress("LongMethod")
    private fun display(width: Int, url: String?) {
        // Both sizes must be positive or Glide's original-size marker, and the URL must be
        // non-empty; after reset the URL is "", so retry then does nothing.
        if (width.isValidSize && viewHeight.isValidSize && url.isNullOrEmpty().not()) {
            try {
                glide.load(url!!, credentials)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .override(width, viewHeight)
                    .transform(CenterCrop(), cornersTransformation)
                    .transition(DrawableTransitionOptions.with(CrossFadeTransitionFactory()))
                    .error(R.drawable.ui_broken_image)
                    .listeners(
                        onSuccess = {
                            retryButtonView.setVisible(false)
                        }, onError = { _: GlideException? ->
                            retryButtonView.setVisible(true)
                            false
                        }
                    )
                    .into(imageView)
            } catch (oom: OutOfMemoryError) {
                glide.clear(imageView)
            }
        }
    }

    override fun setAttachment(attachment: Medium?) {
        // Reattaching the same id keeps the loaded image; a new id zeroes the sizes, so the next
        // measure pass reloads.
        if (medium?.id != attachment?.id) {
            reset()
            medium = attachment
        }
    }

    override fun reset() {
        medium = null
        imageView.setImageDrawable(null)
        viewWidth = 0
        viewHeight = 0
        url = ""
        glide.clear(imageView)
        retryButtonView.setVisible(false)
    }

    // Int.MIN_VALUE is Glide's marker for the original size
    private val Int.isValidSize get() = this > 0 || this == Int.MIN_VALUE

    /**
     * Supplies the full list of media that the gallery opens with.
     */
    interface PhotoProvider {

        val photos: List<Medium>
    }

    companion object {
        /**
         * Dividing the width by this gives a 4:3 landscape height.
         */
        private const val FALLBACK_ASPECT_RATIO = 1.33333333f
    }

}
