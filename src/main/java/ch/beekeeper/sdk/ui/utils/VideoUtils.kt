package ch.beekeeper.sdk.ui.utils

import com.google.android.exoplayer2.ui.SimpleExoPlayerView

object VideoUtils {

	/**
	 * Returns the duration of the current media in seconds.
	 */
	fun getDuration(videoView: SimpleExoPlayerView): Long {
		// Integer division truncates, so 2999 ms gives 2 seconds.
		return videoView.player.duration / 1000
	}

	fun getPosition(videoView: SimpleExoPlayerView): Long {
		return videoView.player.currentPosition / 1000
	}

}
