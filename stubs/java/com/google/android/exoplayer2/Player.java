// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2), whose 2.8-era API no served version has:
// the player interface, its playback states and its listener.
package com.google.android.exoplayer2;

public interface Player {
    /** No media prepared, or stopped. */
    int STATE_IDLE = 1;
    /** Preparing; not yet able to play. */
    int STATE_BUFFERING = 2;
    /** Able to play; playing when playWhenReady is set. */
    int STATE_READY = 3;
    /** Played to the end. */
    int STATE_ENDED = 4;

    /** Receives the player's state changes on the thread the player was created on. */
    interface EventListener {
        default void onPlayerStateChanged(boolean playWhenReady, int playbackState) {}

        default void onPlayerError(ExoPlaybackException error) {}
    }

    void addListener(EventListener listener);

    void removeListener(EventListener listener);

    int getPlaybackState();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    void seekTo(long positionMs);

    /** Position in milliseconds. */
    long getCurrentPosition();

    /** Duration in milliseconds, or {@link C#TIME_UNSET} when unknown. */
    long getDuration();

    void stop();

    void release();
}
