// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2), whose 2.8-era API no served version has:
// a listener for data transfers (accepted; transfers are not reported in this stand-in).
package com.google.android.exoplayer2.upstream;

public interface TransferListener {
}
