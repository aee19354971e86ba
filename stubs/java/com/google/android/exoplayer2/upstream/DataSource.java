// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2), whose 2.8-era API no served version has:
// where media data comes from; only its factory is handed around here.
package com.google.android.exoplayer2.upstream;

public interface DataSource {
    /** Describes how the player reaches a source's data (HTTP settings and the like). */
    interface Factory {
    }
}
