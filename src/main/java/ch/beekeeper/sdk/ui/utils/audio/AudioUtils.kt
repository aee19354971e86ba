/*
 * Requests transient audio focus for media playback and picks the focus API by platform version.
 * The result of the request is not checked.
 */
package ch.beekeeper.sdk.ui.utils.audio

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

object AudioUtils {

    /**
     * Asks for transient audio focus for media playback, so other apps pause or duck their audio.
     */
    fun requestAudioFocus(context: Context) {
        // Returns silently when the service is missing or is not an AudioManager.
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                .build()
            audioManager.requestAudioFocus(request)
        } else {
            // Before API 26, focus is requested by stream type, with no focus change listener.
            @Suppress("DEPRECATION")
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        }
    }

}
