// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2), whose 2.8-era API no served version has:
// the constant for an unknown time.
package com.google.android.exoplayer2;

public final class C {
    /** An unknown or unset time, e.g. the duration of media whose length could not be read. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private C() {}
}
