/*
 * Previews a Medium in a card: an image, or a video thumbnail with a play button and duration
 * label. Failed and still-processing videos get an overlay instead. Assigning medium redraws the
 * views and toggles a repeating task built to call updateViews every PROGRESS_UPDATE_INTERVAL, so
 * a pending video's progress is redrawn. The task is stopped when the view leaves the window. The
 * caller-supplied Glide RequestManager is used for both loading and clearing the image.
 */
package ch.beekeeper.sdk.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.preferences.UserPreferences
import ch.beekeeper.sdk.core.utils.StringFormatter
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.tasks.RepeatingTask
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import kotterknife.bindView
import me.sargunvohra.lib.ktunits.milliseconds

@SuppressLint("ViewConstructor")
class MediumCardView(context: Context, private val glide: RequestManager, elevation: Float) : CardView(context) {

    companion object {
        /**
         * Refresh period for the progress task: 50 ms, about twenty redraws per second.
         */
        private val PROGRESS_UPDATE_INTERVAL = 50.milliseconds
    }

    @Inject
    lateinit var preferences: UserPreferences

    private val imageView: GlideImageView by bindView(R.id.image)
    private val playButton: CircularButton by bindView(R.id.play_button)
    private val errorText: TextView by bindView(R.id.error_text)
    private val progressBar: ProgressBar by bindView(R.id.progress_bar)
    private val alertIcon: ImageView by bindView(R.id.alert_icon)
    private val overlayContainer: View by bindView(R.id.overlay_container)
    private val videoDurationView: TextView by bindView(R.id.video_duration)

    init {
        // Injection happens before inflating, so injected fields are set before any view work.
        context.provideUIComponent().inject(this)
        setContentView(R.layout.medium_card)
        setCardBackgroundColor(color(R.color.background_very_light))
        setCardElevation(elevation)
        radius = resources.getDimension(R.dimen.post_image_corner_radius)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
    }

    // Periodically refreshes the views while the medium is still processing
    private val updateProgressTask: RepeatingTask by lazy {
        // Created lazily, on the first medium assignment or on detach.
        RepeatingTask({ updateViews() }, PROGRESS_UPDATE_INTERVAL)
    }

    var medium: Medium? = null
        set(value) {
            // Uses Medium's equality, so assigning an equal medium skips both the redraw and the
            // task toggle.
            val areTheSame = field == value
            if (!areTheSame) {
                field = value
                updateViews()
                // Passes true only when the new medium is pending; a null medium counts as not
                // pending.
                updateProgressTask.toggle(value?.isPending == true)
            }
        }

    private fun updateViews() {
        // Works on a single read of medium, so all branches see the same value. Null or image
        // media use the placeholder; videos do not.
        medium.let { medium ->
            imageView.hasPlaceholder = medium == null || medium.isImage
            // With no medium, every overlay is hidden and any loaded image is cleared.
            if (medium == null) {
                playButton.setVisible(false)
                errorText.setVisible(false)
                alertIcon.setVisible(false)
                progressBar.setVisible(false)
                overlayContainer.setVisible(false)
                imageView.clear(glide)
            } else {
                when {
                    medium.isVideo -> {
                        when {
                            // Error is checked before pending, so a video flagged as both shows
                            // the failure message.
                            medium.isError -> {
                                playButton.setVisible(false)
                                progressBar.setVisible(false)
                                errorText.setText(R.string.error_video_failed_to_process)
                                errorText.setVisible(true)
                                alertIcon.setVisible(true)
                                overlayContainer.setVisible(true)
                                imageView.clear(glide)
                            }
                            medium.isPending -> {
                                playButton.setVisible(false)
                                alertIcon.setVisible(false)
                                // A pending video must carry progress, or the !! throws. The same
                                // percentage drives both the bar and the formatted message, so
                                // they always agree.
                                val percentage = medium.progress!!.calculateProgressPercentage()
                                progressBar.progress = percentage
                                progressBar.setVisible(true)
                                errorText.text = StringFormatter.format(context.getString(R.string.message_video_not_yet_available), percentage)
                                errorText.setVisible(true)
                                overlayContainer.setVisible(true)
                                imageView.clear(glide)
                            }
                            else -> {
                                // ready
                                errorText.setVisible(false)
                                alertIcon.setVisible(false)
                                progressBar.setVisible(false)
                                overlayContainer.setVisible(false)
                                playButton.setVisible(true)
                                // A ready video hides the overlays, shows the play button and
                                // loads its thumbnail.
                                updateImage()
                            }
                        }
                    }
                    else -> {
                        // Any non-video medium is shown as a plain image with no overlays.
                        playButton.setVisible(false)
                        errorText.setVisible(false)
                        alertIcon.setVisible(false)
                        progressBar.setVisible(false)
                        overlayContainer.setVisible(false)
                        updateImage()
                    }
                }
            }
        }
        // Runs for every case, including null, so the duration label is always brought in line
        // with the current medium.
        updateVideoDuration()
    }

    private fun updateImage() {
        // Reached only from branches where medium is non-null.
        imageView.loadMedium(medium!!, glide)
    }

    private fun updateVideoDuration() {
        // A duration of 0 counts as absent, so only a positive or otherwise non-zero duration
        // shows the label.
        val durationMilliseconds: Long? = medium?.duration?.takeIf { it != 0L }
        if (durationMilliseconds != null) {
            videoDurationView.setVisible(true)
            videoDurationView.text = DateUtils.formatDuration(durationMilliseconds.milliseconds)
        } else {
            videoDurationView.setVisible(false)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the periodic refresh so the task does not keep redrawing a detached view.
        updateProgressTask.stop()
    }
}
