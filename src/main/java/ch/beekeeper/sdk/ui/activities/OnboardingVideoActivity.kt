/*
 * Streams the onboarding video from a URL given by OnboardingUtils and plays it with ExoPlayer
 * over OkHttp, with no on-screen controls. onCreate follows a fixed order: show the loading
 * fragment, create the player, then prepare the source, because loadVideo uses the player that
 * setupVideoPlayer assigns. Player state changes control the overlay: buffering shows the spinner,
 * ready fades the loading container out, and an error brings it back in a failed state. The video
 * ending, the skip button, the back button and the fragment's cancel action each stop and release
 * the player before finishing. All but the cancel action also report an analytics event.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.annotation.AnimRes
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener

import ch.beekeeper.sdk.core.analytics.domains.trackOnboardingVideoPlayed
import ch.beekeeper.sdk.core.analytics.domains.trackOnboardingVideoSkipped
import ch.beekeeper.sdk.core.preferences.AppPreferences
import ch.beekeeper.sdk.core.utils.SystemUtils
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar
import ch.beekeeper.sdk.ui.fragments.LoadingContentFragment
import ch.beekeeper.sdk.ui.utils.OnboardingUtils
import ch.beekeeper.sdk.ui.utils.SimplePlayerEventListener
import ch.beekeeper.sdk.ui.utils.VideoUtils
import ch.beekeeper.sdk.ui.utils.audio.AudioUtils
import ch.beekeeper.sdk.ui.utils.extensions.setVisible

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import javax.inject.Inject

import kotterknife.bindView

import okhttp3.OkHttpClient

class OnboardingVideoActivity : BaseActivity() {

    @Inject lateinit var appPreferences: AppPreferences

    private val videoView: SimpleExoPlayerView by bindView(R.id.onboarding_video_view)
    private val loadingView: ViewGroup by bindView(R.id.loading_container)
    private val progressSpinner: ThemedCircularProgressBar by bindView(R.id.progress_spinner)
    private val skipButton: Button by bindView(R.id.skip_onboarding_video_button)

    private val onboardingUtil: OnboardingUtils by lazy { OnboardingUtils(context) }

    private val client: OkHttpClient by lazy { OkHttpClient() }

    /**
     * A single fragment instance is used for both the first load and the error state. Its cancel
     * action marks the video as shown, stops and releases the player, and finishes without sending
     * any analytics event.
     */
    private val loadingFragment: LoadingContentFragment by lazy {
        LoadingContentFragment.Builder()
                .build()
                .apply {
                    listener = object : LoadingContentFragment.LoadingContentListener {
                        override fun cancelLoading() {
                            appPreferences.onboardingVideoShown = true
                            videoView.player.stop()
                            videoView.player.release()
                            finish()
                        }
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_video_activity)
        showLoadingFragment()
        setupVideoPlayer()
        loadVideo(onboardingUtil.videoUrl)
        skipButton.setOnClickListener {
            stopAndSkipVideo()
        }
        // The flag is set as soon as the screen is created, so it is already true during playback
        // however the screen is later left.
        appPreferences.onboardingVideoShown = true
    }

    override fun onResume() {
        super.onResume()
        hideSoftKeyboard()
    }

    override fun onPause() {
        super.onPause()
        hideSoftKeyboard()
    }

    /**
     * Does not call super. Back goes through skipPlayingVideo, which records a skip and then
     * finishes.
     */
    override fun onBackPressed() {
        skipPlayingVideo()
    }

    private fun showLoadingFragment() {
        supportFragmentManager.beginTransaction()
                .replace(R.id.loading_container, loadingFragment)
                .commit()
    }

    /**
     * Fades the container to 0 alpha over 400 ms and hides it when the animation ends. The alpha
     * stays at 0 afterwards, which is why onPlayerError resets it to 1.
     */
    private fun hideLoadingFragment() {
        ViewCompat.animate(loadingView)
                .alpha(0f)
                .setDuration(ANIMATION_DURATION_IN_MILLISECONDS.toLong())
                .setListener(object : ViewPropertyAnimatorListener {
                    override fun onAnimationStart(view: View?) {

                    }

                    override fun onAnimationEnd(view: View?) {
                        loadingView.setVisible(false)
                    }

                    override fun onAnimationCancel(view: View?) {

                    }
                })
    }

    private fun setupVideoPlayer() {
        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory: TrackSelection.Factory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        val trackSelectionFactory: TrackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        val player: SimpleExoPlayer = ExoPlayerFactory.newSimpleInstance(context, trackSelectionFactory)
        videoView.player = player
        // With the controller off, the user cannot pause or seek; the only ways out are skip, back
        // and cancel.
        videoView.setUseController(false)
        videoView.player.addListener(object : SimplePlayerEventListener() {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                // Other playback states are ignored. Reaching the end reports the video as played
                // with canceled=false.
                when (playbackState) {
                    Player.STATE_READY -> {
                        progressSpinner.setVisible(false)
                        hideLoadingFragment()
                    }
                    Player.STATE_BUFFERING -> progressSpinner.setVisible(true)
                    Player.STATE_ENDED -> didFinishVideo(false)
                }
            }

            // Stops any fade still running and restores full opacity and visibility. It then shows
            // the same fragment again, now with the FAILED content type.
            override fun onPlayerError(error: ExoPlaybackException) {
                loadingFragment.contentType = LoadingContentFragment.ContentType.FAILED
                ViewCompat.animate(loadingView).cancel()
                loadingView.alpha = 1f
                loadingView.setVisible(true)
                showLoadingFragment()
            }
        })
    }

    private fun loadVideo(videoUrl: String) {
        val videoSource: ExtractorMediaSource
        val videoUri = Uri.parse(videoUrl)
        // The OkHttp factory sends the app's user agent. DefaultDataSourceFactory wraps it as the
        // network source used by ExtractorMediaSource.
        val mediaDataSourceFactory = OkHttpDataSourceFactory(client, SystemUtils.userAgent, null)
        videoSource = ExtractorMediaSource(videoUri, DefaultDataSourceFactory(context, null, mediaDataSourceFactory), DefaultExtractorsFactory(), null, null)
        // Audio focus is requested before the player is prepared.
        AudioUtils.requestAudioFocus(context)
        videoView.player.prepare(videoSource)
        // Playback starts on its own once enough is buffered, which triggers STATE_READY and hides
        // the loading overlay.
        videoView.player.playWhenReady = true
    }

    /**
     * Used by the back button. It records a "skipped" event, while the skip button goes through
     * didFinishVideo and records "played" with canceled=true.
     */
    fun skipPlayingVideo() {
        analytics.trackOnboardingVideoSkipped()
        appPreferences.onboardingVideoShown = true
        videoView.player.stop()
        videoView.player.release()
        finish()
    }

    private fun stopAndSkipVideo() {
        didFinishVideo(true)
    }

    /**
     * Reached from the skip button (canceled=true) and from STATE_ENDED (canceled=false). Position
     * and duration come from VideoUtils and are sent as doubles.
     */
    private fun didFinishVideo(canceled: Boolean) {
        videoView.player.stop()
        videoView.player.release()
        analytics.trackOnboardingVideoPlayed(canceled, VideoUtils.getPosition(videoView).toDouble(), VideoUtils.getDuration(videoView).toDouble())
        finish()
    }

    @AnimRes override val transitionOut = R.anim.slide_out_bottom

    /**
     * Adds no extras, because the video URL comes from OnboardingUtils.
     */
    class IntentBuilder(context: Context) : ActivityIntentBuilder(context, OnboardingVideoActivity::class.java)

    companion object {
        private const val ANIMATION_DURATION_IN_MILLISECONDS = 400

        @AnimRes val transitionIn: Int = R.anim.slide_in_bottom
    }
}
