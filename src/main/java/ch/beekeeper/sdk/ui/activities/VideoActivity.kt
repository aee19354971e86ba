/*
 * Plays a video full screen with ExoPlayer, taking a file id and an ordered list of URLs from the
 * launching intent. onCreate builds the player, seeks to the position stored for the file id, and
 * loads the first URL. Playback errors that are not network errors move on to the next URL from a
 * shared iterator, so each version is tried at most once. A Restartable pauses and resumes
 * playback across stop and start, and the destroyer saves the position and then releases the
 * player. IntentBuilder puts the primary URL first and any medium version URLs after it.
 */
package ch.beekeeper.sdk.ui.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import androidx.appcompat.app.AlertDialog
import ch.beekeeper.sdk.core.model.Medium
import ch.beekeeper.sdk.core.network.HttpHeaderBuilder
import ch.beekeeper.sdk.core.network.NetworkClientBuilder
import ch.beekeeper.sdk.core.utils.BeekeeperUrls
import ch.beekeeper.sdk.core.utils.ColorUtils
import ch.beekeeper.sdk.core.utils.SystemUtils
import ch.beekeeper.sdk.core.utils.extensions.logDebug
import ch.beekeeper.sdk.core.utils.extensions.ownedBy
import ch.beekeeper.sdk.ui.R
import ch.beekeeper.sdk.ui.controllers.VideoController
import ch.beekeeper.sdk.ui.customviews.ThemedCircularProgressBar
import ch.beekeeper.sdk.ui.dialogs.showIfPossible
import ch.beekeeper.sdk.ui.utils.SimplePlayerEventListener
import ch.beekeeper.sdk.ui.utils.animation.AnimationListener
import ch.beekeeper.sdk.ui.utils.animation.AnimationUtils
import ch.beekeeper.sdk.ui.utils.audio.AudioUtils
import ch.beekeeper.sdk.ui.utils.extensions.bindExtra
import ch.beekeeper.sdk.ui.utils.extensions.setVisible
import ch.beekeeper.sdk.ui.utils.restarter.Restartable
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlaybackControlView
import com.google.android.exoplayer2.ui.SimpleExoPlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import java.io.IOException
import kotterknife.bindView
import okhttp3.OkHttpClient

class VideoActivity : BaseActivity() {

    private val videoView: SimpleExoPlayerView by bindView(R.id.video_view)
    private val progressSpinner: ThemedCircularProgressBar by bindView(R.id.progress_spinner)

    /**
     * Defaults to 0 when the extra is absent; it is the key under which the playback position is
     * read and saved.
     */
    private val fileId: Int by bindExtra(EXTRA_FILE_ID, 0)
    /**
     * Ordered fallback list: index 0 is loaded first and the rest are tried on playback errors.
     */
    private val urls: ArrayList<String> by bindExtra(EXTRA_URLS)

    private val controller: VideoController by lazy { destroyer.own(VideoController(context)) }
    private val client: OkHttpClient by lazy { NetworkClientBuilder().build() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Finishing before setContentView means no player or listeners are ever created for an
        // unauthenticated user.
        if (!isAuthenticated()) {
            finish()
            return
        }

        setContentView(R.layout.video_activity)

        title = ""
        // The toolbar starts hidden and appears only together with the playback controls through
        // the listener below.
        toolbar?.setVisible(false)

        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        val player = ExoPlayerFactory.newSimpleInstance(context, trackSelector)

        videoView.player = player
        videoView.controllerShowTimeoutMs = UI_TIMEOUT
        // Keeps the toolbar in step with the controls: it fades in on VISIBLE, and on GONE it
        // fades out and is then hidden once the animation ends.
        videoView.setControllerVisibilityListener(object : PlaybackControlView.VisibilityListener {
            override fun onVisibilityChange(visibility: Int) {
                if (visibility == View.VISIBLE) {
                    AnimationUtils.fadeIn(toolbar!!)
                } else if (visibility == View.GONE) {
                    AnimationUtils.fadeOut(toolbar!!, object : AnimationListener() {
                        override fun onAnimationEnd(animation: Animation) {
                            toolbar?.setVisible(false)
                        }
                    })
                }
            }
        })

        videoView.player.seekTo(controller.getVideoPlaybackPosition(fileId))
        videoView.player.playWhenReady = true

        // Shared by the initial load and onPlayerError, and each next() consumes one URL. With [a,
        // b, c], a is loaded, an error on a loads b, an error on b loads c, and an error on c
        // finds hasNext false and shows the dialog.
        val versions = urls.iterator()
        videoView.player.addListener(object : SimplePlayerEventListener() {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_IDLE -> {}
                    Player.STATE_BUFFERING -> progressSpinner.setVisible(true)
                    Player.STATE_READY -> {
                        progressSpinner.setVisible(false)
                        if (playWhenReady) {
                            // The screen stays on only while the player is ready and set to play.
                            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        } else {
                            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                        }
                    }
                    Player.STATE_ENDED -> finish()
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                // A network error shows the dialog at once instead of trying the remaining
                // versions, which would likely fail the same way.
                if (!versions.hasNext() || isNetworkError(error)) {
                    progressSpinner.setVisible(false)
                    showErrorDialog()
                } else {
                    logDebug("Failed to play video, switching to next version")
                    loadVideo(versions.next())
                }
            }
        })

        restarter.own(object : Restartable {

            // Records whether the video was already paused at stop, so start does not resume a
            // video the user paused.
            private var playbackPaused: kotlin.Boolean = false

            override fun start() {
                videoView.player.playWhenReady = !playbackPaused
                // Volume keys act on the media stream only while the activity is started; stop
                // restores the default.
                volumeControlStream = AudioManager.STREAM_MUSIC
            }

            override fun stop() {
                playbackPaused = !videoView.player.playWhenReady
                videoView.player.playWhenReady = false
                volumeControlStream = AudioManager.USE_DEFAULT_STREAM_TYPE
            }
        })

        // The position is read before release() so it still reflects the player's state; errors
        // from the save are ignored.
        destroyer.own {
            controller.saveVideoPosition(fileId, videoView.player.currentPosition, videoView.player.duration)
                .subscribe(
                    {},
                    {}
                )
                .ownedBy(destroyer)
            videoView.player.release()
        }

        // When offline at launch, nothing is loaded and the offline message is shown right away.
        if (network.isConnected) {
            loadVideo(versions.next())
        } else {
            progressSpinner.setVisible(false)
            showErrorDialog()
        }
    }

    private fun isNetworkError(error: ExoPlaybackException): Boolean {
        // Only IOExceptions from the media source count as network errors; other failures fall
        // through to the next version.
        return error.type == ExoPlaybackException.TYPE_SOURCE && error.sourceException is IOException
    }

    private fun loadVideo(url: String) {
        val uri = Uri.parse(url)

        val userAgent = SystemUtils.userAgent
        val dataSourceFactory = OkHttpDataSourceFactory(client, userAgent, null)
        // HLS is chosen only by the ".m3u8" path suffix; any other URL is played as progressive
        // media through extractors.
        val mediaSource = if (isHls(uri)) {
            HlsMediaSource(uri, dataSourceFactory, null, null)
        } else {
            ExtractorMediaSource(
                uri,
                DefaultDataSourceFactory(context, null, dataSourceFactory),
                DefaultExtractorsFactory(),
                null,
                null)
        }

        // Auth headers are set only for the current tenant's URIs and only when a token and its
        // public id exist, so they are not sent to other hosts. They go on the factory before
        // prepare, so every request for this source carries them.
        if (BeekeeperUrls.isCurrentTenantUri(uri, credentials) && credentials.hasToken() && credentials.hasTokenPublicId()) {
            val headers = HttpHeaderBuilder(context)
                .userAgent()
                .jwtAuthorization(uri, credentials)
                .build()
            dataSourceFactory.defaultRequestProperties.set(headers)
        }

        // Audio focus is requested before prepare so playback does not overlap other audio.
        AudioUtils.requestAudioFocus(context)
        prepareUIForVideoPlayback()

        videoView.player.prepare(mediaSource)
        videoView.player.playWhenReady = true
    }

    private fun prepareUIForVideoPlayback() {
        val w = window
        // Assigning the flag replaces any other system UI visibility flags that were set.
        w.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN // Hide the status bar

        actionBar?.hide()

        w.navigationBarColor = Color.BLACK        // Setting the color of the bottom bar to black
    }

    private fun showErrorDialog() {
        // The message is chosen by connectivity at the moment the dialog is built; any dismissal
        // finishes the activity.
        AlertDialog.Builder(context)
            .setMessage(
                if (network.isConnected) R.string.error_cannot_play_video
                else R.string.error_cannot_play_video_while_offline
            )
            .setPositiveButton(R.string.btn_ok, null)
            .setOnDismissListener { finish() }
            .showIfPossible()
    }

    /**
     * Black at 20% alpha, so the toolbar stays translucent over the video.
     */
    override val toolbarBackgroundColor: Int
        get() = ColorUtils.adjustAlpha(Color.BLACK, 0.2f)

    override val toolbarIconColor: Int
        get() = Color.WHITE

    override val toolbarTitleColor: Int
        get() = Color.WHITE

    override val toolbarSubtitleColor: Int
        get() = Color.WHITE

    override val hasTransparentStatusBar: Boolean = true

    override val transitionOut: Int = R.anim.fade_out

    /**
     * Gathers the URL list in order: the constructor URL first, then, for a Medium, each version
     * URL that is not null. Duplicates are kept.
     */
    class IntentBuilder : ActivityIntentBuilder {

        private val urls = ArrayList<String>()

        constructor(context: Context, medium: Medium) : this(context, medium.url) {
            // Only the Medium constructor sets a file id; the URL constructors leave it at the
            // default 0.
            intent.putExtra(EXTRA_FILE_ID, medium.id)
            medium.versions?.forEach { version ->
                version.url?.run {
                    urls.add(this)
                }
            }
        }

        constructor(context: Context, url: Uri) : this(context, url.toString())

        constructor(context: Context, url: String) : super(context, VideoActivity::class.java) {
            urls.add(url)
        }

        override fun build(): Intent {
            return intent.putExtra(EXTRA_URLS, urls)
        }
    }

    companion object {

        private const val EXTRA_FILE_ID = "ch.beekeeper.sdk.ui.activities.VideoActivity.fileId"
        private const val EXTRA_URLS = "ch.beekeeper.sdk.ui.activities.VideoActivity.urls"

        /**
         * Time in milliseconds before the playback controls, and with them the toolbar, hide
         * themselves.
         */
        private const val UI_TIMEOUT = 5000

        val transitionIn = R.anim.fade_in

        /**
         * Returns false when the path is null. The path excludes the query string, so
         * "/v/a.m3u8?x=1" still counts as HLS.
         */
        private fun isHls(uri: Uri) = uri.path?.endsWith(".m3u8") ?: false
    }
}
