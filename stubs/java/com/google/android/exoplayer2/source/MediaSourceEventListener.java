// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2), whose 2.8-era API no served version has:
// the listener a media source may be given (accepted; this stand-in has no loading events to report).
package com.google.android.exoplayer2.source;

public interface MediaSourceEventListener {
}
