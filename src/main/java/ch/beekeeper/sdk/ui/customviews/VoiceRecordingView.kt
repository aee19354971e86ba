/*
 * Shows a voice recording attachment as a play button, a seek bar and a time label, and turns
 * button taps and seek-bar releases into play and seek events sent to an observer that callers
 * set. The view keeps a medium, a playback state and a playback time. setAttachment replaces the
 * medium. setVoiceRecordingState applies player updates only when their URL matches the medium's
 * URL. Every change ends in updateViews, which works out the button icon, spinner, seek-bar
 * enablement and time text from those fields.
 */
package ch.beekeeper.sdk.ui.customviews

import android.content.Context
import android.graphics.PorterDuff
import android.net.Uri
import android.widget.SeekBar
import android.widget.TextView
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.utils.ColorUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.config.BeekeeperColors
import ch.beekeeper.sdk.ui.dto.VoiceRecordingPlaybackState
import ch.beekeeper.sdk.ui.utils.DateUtils
import ch.beekeeper.sdk.ui.utils.SimpleOnSeekBarChangeListener
import ch.beekeeper.sdk.ui.utils.audio.PlaybackState
import ch.beekeeper.sdk.ui.utils.extensions.provideUIComponent
import ch.beekeeper.sdk.ui.utils.extensions.color
import ch.beekeeper.sdk.ui.utils.extensions.setContentView
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import io.reactivex.Observer
import javax.inject.Inject
import kotterknife.bindView
import me.sargunvohra.lib.ktunits.TimeValue
import me.sargunvohra.lib.ktunits.milliseconds

class VoiceRecordingView(context: Context, isPlacedOnLinkColor: Boolean) : AttachmentView<Medium>(context) {

    /**
     * Sent when the play button is clicked, with the messageUUID that is set at the moment of the
     * click.
     */
    class VoiceRecordingPlayEvent(val url: Uri, val messageUUID: String?)

    /**
     * percentage carries the seek bar's progress value at the moment the touch is released.
     */
    class VoiceRecordingSeekEvent(val url: Uri, val percentage: Int, val messageUUID: String?)

    @Inject
    lateinit var colors: BeekeeperColors

    private val playButton: VoiceRecordingPlayButton by bindView(R.id.play_button)

    private val loadingSpinner: ThemedProgressSpinner by bindView(R.id.voice_recording_loading_spinner)

    private val progressView: SeekBar by bindView(R.id.play_progress)

    private val timeView: TextView by bindView(R.id.playback_time)

    private val defaultTextColor: Int by lazy {
        color(R.color.text_high_emphasis)
    }

    /**
     * The setter refreshes the button, spinner and seek bar right away, so assigning a state needs
     * no further call.
     */
    private var state: PlaybackState? = null
        set(value) {
            field = value
            updateViews()
        }

    private var medium: Medium? = null

    private var playbackTime: TimeValue? = null

    /**
     * Play and seek events go out only while both this observer and a medium are set; otherwise
     * the interactions are dropped.
     */
    var eventsObserver: Observer<Any>? = null

    var messageUUID: String? = null

    init {
        provideUIComponent(context).inject(this)
        setContentView(R.layout.voice_recording_view)
        playButton.isPlacedOnLinkColor = isPlacedOnLinkColor
        loadingSpinner.isPlacedOnLinkColor = isPlacedOnLinkColor
        playButton.setOnClickListener {
            val medium = medium
            if (medium != null && eventsObserver != null) {
                val url = Uri.parse(medium.url)
                eventsObserver?.onNext(
                    VoiceRecordingPlayEvent(
                        url = url,
                        messageUUID = messageUUID
                    )
                )
            }
        }
        progressView.setOnSeekBarChangeListener(object : SimpleOnSeekBarChangeListener() {
            // Reacting only on release means one drag sends one seek event instead of one per
            // progress step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                val medium = medium
                if (medium != null && eventsObserver != null) {
                    val url = Uri.parse(medium.url)
                    eventsObserver?.onNext(
                        VoiceRecordingSeekEvent(
                            url = url,
                            percentage = progressView.progress,
                            messageUUID = messageUUID
                        )
                    )
                }
            }
        })
        // On a link-coloured background the text and thumb use linkContrast. Otherwise they use
        // the default text colour and the link colour. The track always uses the thumb colour at
        // half alpha.
        val textColor = if (isPlacedOnLinkColor) colors.linkContrast else defaultTextColor
        timeView.setTextColor(textColor)
        val primaryColor = if (isPlacedOnLinkColor) colors.linkContrast else colors.link
        val secondaryColor = ColorUtils.adjustAlpha(primaryColor, 0.5f)
        progressView.thumb.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP)
        progressView.progressDrawable.setColorFilter(secondaryColor, PorterDuff.Mode.SRC_ATOP)
        updateViews()
    }

    private val isLoading get() = state == PlaybackState.LOADING

    private val hasMedium: Boolean
        get() {
            return !medium?.url.isNullOrEmpty()
        }

    private fun updateViews() {
        // LOADING shows the pause icon just like PLAYING, and the spinner is visible only while
        // loading.
        playButton.isPause = state == PlaybackState.PLAYING || state == PlaybackState.LOADING
        loadingSpinner.setVisible(isLoading)
        // Seeking is disabled while loading and whenever the medium's URL is null or empty.
        progressView.isEnabled = !isLoading && hasMedium
        playButton.isClickable = hasMedium

        updateTimeView()
    }

    private fun updateTimeView() {
        timeView.text = getTimeViewText()
    }

    private fun getTimeViewText(): String {
        // A reported playbackTime wins over the medium's own duration; for example, with no
        // playbackTime and a duration of 5000, it formats 5000 milliseconds. With neither, the
        // label is empty.
        val duration: TimeValue? = playbackTime ?: medium?.duration?.milliseconds
        return if (duration != null) {
            DateUtils.formatDuration(duration)
        } else {
            ""
        }
    }

    override fun setAttachment(attachment: Medium?) {
        medium = attachment

        // Only clearing the attachment resets playbackTime; a non-null attachment keeps the value
        // already set.
        if (attachment == null) {
            playbackTime = null
        }
        updateViews()
    }

    override fun reset() {
        setAttachment(null)
    }

    fun setVoiceRecordingState(voiceRecordingPlaybackState: VoiceRecordingPlaybackState) {
        // Compares the URL's string form with the medium's URL, so a null URL and a missing medium
        // also count as a match.
        if (voiceRecordingPlaybackState.url?.toString() == medium?.url) {
            this.state = voiceRecordingPlaybackState.state
            // A null offset leaves the current progress unchanged.
            voiceRecordingPlaybackState.offsetPercentage?.let { progressView.progress = it }
            this.playbackTime = voiceRecordingPlaybackState.playbackTime
        } else {
            this.state = PlaybackState.PAUSED
            progressView.progress = 0
            this.playbackTime = null
        }
        // playbackTime has no setter, and the state setter's updateViews ran before it was
        // assigned, so the label is refreshed here.
        updateTimeView()
    }

}
