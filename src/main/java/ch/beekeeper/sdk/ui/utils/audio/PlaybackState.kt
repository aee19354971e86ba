package ch.beekeeper.sdk.ui.utils.audio

/**
 * State of the voice recording playback.
 */
enum class PlaybackState {
    LOADING,
    PLAYING,
    PAUSED,
    COMPLETE
}
