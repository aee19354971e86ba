// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2), whose 2.8-era API no served version has:
// an estimate of the available bandwidth.
package com.google.android.exoplayer2.upstream;

public interface BandwidthMeter {
    /** Bits per second, or {@link #NO_ESTIMATE}. */
    long getBitrateEstimate();

    long NO_ESTIMATE = -1;
}
