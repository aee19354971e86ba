package ch.beekeeper.sdk.ui.utils

import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player

/**
 * A [Player.EventListener] that does nothing, so subclasses override only what they need.
 */
open class SimplePlayerEventListener : Player.EventListener {

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {}

    override fun onPlayerError(error: ExoPlaybackException) {}

}
