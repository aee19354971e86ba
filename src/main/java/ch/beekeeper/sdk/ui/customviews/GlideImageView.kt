/*
 * Shows an image fetched through Glide with the injected credentials, with a progress bar while it
 * loads. Every public load method ends in loadUri, which ignores a URI equal to the one last
 * requested and otherwise calls load to build the request. On an error, shouldRetry allows up to
 * MAX_RETRIES delayed reloads unless the IOException message mentions 404. retryCount resets
 * whenever previousUri changes. Retries and the delayed hiding of the progress bar are posted to a
 * handler that is destroyed on detach.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import ch.beekeeper.sdk.core.authentication.BeekeeperCredentials
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.model.MediumVersion
import ch.beekeeper.sdk.core.utils.MediumUtil
import ch.beekeeper.sdk.core.utils.extensions.listeners
import ch.beekeeper.sdk.core.utils.extensions.load
import ch.beekeeper.sdk.core.utils.extensions.logException
import ch.beekeeper.sdk.core.utils.extensions.postDelayed
import ch.beekeeper.sdk.core.utils.glide.CrossFadeTransitionFactory
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.tasks.DestroyableHandler
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar
import java.io.IOException
import javax.inject.Inject
import kotterknife.bindView
import me.sargunvohra.lib.ktunits.seconds

class GlideImageView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // This is filled in by the init block before any load can use it.
    @Inject
    lateinit var credentials: BeekeeperCredentials

    private val imageView: ImageView by bindView(R.id.image_view)
    private val progressBar: SmoothProgressBar by bindView(R.id.loading_progressbar)

    // This is the last requested URI, used for deduplication and as a guard on retries. It is
    // reset to null after a clear or a final failure so that the same URI can be loaded again.
    private var previousUri: Uri? = null
    private var isLoading = false
    private var retryCount = 0
    private val handler = DestroyableHandler()

    var hasPlaceholder = true

    // Injection comes first, so credentials are set before the layout is inflated.
    init {
        provideUIComponent(context).inject(this)
        setContentView(R.layout.glide_image_view)

        progressBar.setSmoothProgressDrawableInterpolator(FastOutSlowInInterpolator())
        progressBar.setSmoothProgressDrawableColor(color(progressBar, R.color.media_progress_spinner))
    }

    var scaleType: ImageView.ScaleType
        get() = imageView.scaleType
        set(value) {
            imageView.scaleType = value
        }

    // Retries reset only when the URI actually changes, so retried loads of the same URI keep
    // counting.
    private fun setPreviousUri(value: Uri?) {
        if (previousUri != value) {
            retryCount = 0
        }
        previousUri = value
    }

    private fun setLoading(value: Boolean) {
        isLoading = value
        if (value) {
            setVisible(progressBar, true)
            progressBar.progressiveStart()
        } else {
            progressBar.progressiveStop()
            // The progress bar animates out and is only hidden after PROGRESS_BAR_REMOVAL_DELAY.
            handler.postDelayed({ setVisible(progressBar, false) }, PROGRESS_BAR_REMOVAL_DELAY)
        }
    }

    fun loadMedium(
        medium: Medium,
        glide: RequestManager,
    ) {
        // The medium version is chosen for the view's current width.
        loadMediumVersion(MediumUtil.getBestVersionForWidth(medium, width), glide)
    }

    fun loadMediumVersion(
        mediumVersion: MediumVersion,
        glide: RequestManager,
    ) {
        loadUrl(mediumVersion.url, glide)
    }

    fun loadUrl(
        url: String?,
        glide: RequestManager,
    ) {
        // A null or empty URL clears the image instead of loading it.
        if (url.isNullOrEmpty()) {
            clear(glide)
        } else {
            loadUri(Uri.parse(url), glide)
        }
    }

    fun loadUri(
        uri: Uri,
        glide: RequestManager,
    ) {
        // Requesting the same URI again is a no-op while previousUri still holds it.
        if (uri != previousUri) {
            setPreviousUri(uri)
            load(uri, glide)
        }
    }

    private fun load(
        uri: Uri,
        glide: RequestManager,
    ) {
        setLoading(true)
        try {
            var requestBuilder =
                glide
                    .load(uri, credentials)
                    .let {
                        // The placeholder is optional, but the error drawable is always set.
                        if (hasPlaceholder) {
                            it.placeholder(R.drawable.ui_broken_image)
                        } else {
                            it
                        }
                    }.diskCacheStrategy(DiskCacheStrategy.DATA)
                    .error(R.drawable.ui_broken_image)
                    .transition(
                        DrawableTransitionOptions.with(CrossFadeTransitionFactory()),
                    )

            requestBuilder =
                requestBuilder.listeners(
                    onSuccess = { setLoading(false) },
                    onError = {
                        it?.let { logException(this, it) }
                        if (shouldRetry(it)) {
                            // The counter is incremented before the delayed reload, so the next
                            // shouldRetry call sees the updated count.
                            retryCount++
                            retryLoading(uri, glide)
                            return@listeners true
                        } else {
                            setLoading(false)
                            // Clearing previousUri lets a later call with the same URI load again
                            // instead of being skipped.
                            setPreviousUri(null)
                        }
                        return@listeners false
                    },
                )

            requestBuilder.into(imageView)
        } catch (error: OutOfMemoryError) {
            clear(glide)
        }
    }

    fun clear(glide: RequestManager) {
        setLoading(false)
        glide.clear(imageView)
        setPreviousUri(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pending retries and progress-bar hides are posted through this handler.
        handler.destroy()
    }

    private fun shouldRetry(exception: Exception?): Boolean {
        if (exception is IOException) {
            // A 404 is detected by searching the exception message text.
            if (exception.message?.contains("404") == true) {
                return false
            }
        }
        // Counts 0, 1 and 2 allow a retry and count 3 stops, so a URI is loaded at most four
        // times.
        return retryCount < MAX_RETRIES
    }

    private fun retryLoading(
        uri: Uri,
        glide: RequestManager,
    ) {
        handler.postDelayed({
            // The retry is dropped if another URI was requested, or the view was cleared, during
            // the delay.
            if (uri == previousUri) {
                load(uri, glide)
            }
        }, LOADING_RETRY_DELAY)
    }

    companion object {
        private const val MAX_RETRIES = 3
        private val LOADING_RETRY_DELAY = 1.seconds
        private val PROGRESS_BAR_REMOVAL_DELAY = 1.seconds
    }
}
