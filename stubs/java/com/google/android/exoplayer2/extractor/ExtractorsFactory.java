// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2), whose 2.8-era API no served version has:
// what supplies the container parsers of a progressive source.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
