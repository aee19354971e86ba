/*
 * Holds a voice recording's playback snapshot; state defaults to PAUSED and every other field may
 * be null.
 */
package ch.beekeeper.sdk.ui.dto

import android.net.Uri
import ch.beekeeper.sdk.ui.utils.audio.PlaybackState
import me.sargunvohra.lib.ktunits.TimeValue

class VoiceRecordingPlaybackState(
    val url: Uri? = null,
    val state: PlaybackState = PlaybackState.PAUSED,
    val playbackTime: TimeValue? = null,
    val offsetPercentage: Int? = null
)
