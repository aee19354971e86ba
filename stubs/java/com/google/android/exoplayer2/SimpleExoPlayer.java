// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2), whose 2.8-era API no served version has:
// the player. No video or audio is rendered here (there are no decoders); the player runs the playback state
// machine against a clock: prepare() checks that an HTTP source answers (an unreachable source is reported as a
// source error) and reads the media's duration where Android's MediaMetadataRetriever can, then becomes READY;
// while READY with playWhenReady set the position advances in real time, and reaching a known duration ENDs.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;

import okhttp3.Request;
import okhttp3.Response;

public class SimpleExoPlayer implements ExoPlayer {

    private final Context context;
    private final Handler handler;
    private final CopyOnWriteArraySet<Player.EventListener> listeners = new CopyOnWriteArraySet<>();
    private final Runnable endOfMedia = this::onEndOfMedia;

    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private long durationMs = C.TIME_UNSET;
    /** Position at {@link #clockStartMs}; the position advances from there while playing. */
    private long basePositionMs;
    private long clockStartMs;
    /** Increases with every prepare/stop/release, so results of an older preparation are dropped. */
    private int preparation;
    private boolean released;

    protected SimpleExoPlayer(Context context, TrackSelector trackSelector) {
        this.context = context.getApplicationContext();
        Looper looper = Looper.myLooper();
        this.handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    @Override
    public void addListener(Player.EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Player.EventListener listener) {
        listeners.remove(listener);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (released || this.playWhenReady == playWhenReady) return;
        freezePosition();
        this.playWhenReady = playWhenReady;
        scheduleEnd();
        notifyStateChanged();
    }

    @Override
    public void seekTo(long positionMs) {
        if (released) return;
        long target = Math.max(0, positionMs);
        if (durationMs != C.TIME_UNSET) target = Math.min(target, durationMs);
        basePositionMs = target;
        clockStartMs = SystemClock.elapsedRealtime();
        if (playbackState == STATE_ENDED && (durationMs == C.TIME_UNSET || target < durationMs)) {
            playbackState = STATE_READY;
            notifyStateChanged();
        }
        scheduleEnd();
    }

    @Override
    public long getCurrentPosition() {
        if (!isAdvancing()) return basePositionMs;
        long position = basePositionMs + (SystemClock.elapsedRealtime() - clockStartMs);
        return durationMs == C.TIME_UNSET ? position : Math.min(position, durationMs);
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    /**
     * Prepares [mediaSource], replacing any earlier one; the position set by an earlier seekTo is kept.
     * Goes to BUFFERING at once and to READY (or reports an error) when the source has been checked.
     */
    @Override
    public void prepare(MediaSource mediaSource) {
        if (released) return;
        freezePosition();
        handler.removeCallbacks(endOfMedia);
        final int thisPreparation = ++preparation;
        durationMs = C.TIME_UNSET;
        playbackState = STATE_BUFFERING;
        notifyStateChanged();

        final Uri uri = mediaSource.getUri();
        final DataSource.Factory factory = mediaSource.getDataSourceFactory();
        Thread loader = new Thread(() -> {
            IOException failure = null;
            long duration = C.TIME_UNSET;
            try {
                checkReachable(uri, factory);
                duration = readDuration(uri, factory);
            } catch (IOException e) {
                failure = e;
            }
            final IOException error = failure;
            final long readDuration = duration;
            handler.post(() -> onPrepared(thisPreparation, readDuration, error));
        }, "SimpleExoPlayer-prepare");
        loader.setDaemon(true);
        loader.start();
    }

    @Override
    public void stop() {
        if (released) return;
        freezePosition();
        preparation++;
        handler.removeCallbacks(endOfMedia);
        if (playbackState != STATE_IDLE) {
            playbackState = STATE_IDLE;
            notifyStateChanged();
        }
    }

    @Override
    public void release() {
        if (released) return;
        freezePosition();
        preparation++;
        released = true;
        handler.removeCallbacks(endOfMedia);
        playbackState = STATE_IDLE;
        listeners.clear();
    }

    private void onPrepared(int thisPreparation, long duration, IOException error) {
        if (released || thisPreparation != preparation) return;
        if (error != null) {
            playbackState = STATE_IDLE;
            notifyStateChanged();
            ExoPlaybackException exception = ExoPlaybackException.createForSource(error);
            for (Player.EventListener listener : listeners) listener.onPlayerError(exception);
            return;
        }
        durationMs = duration;
        if (durationMs != C.TIME_UNSET && basePositionMs > durationMs) basePositionMs = durationMs;
        clockStartMs = SystemClock.elapsedRealtime();
        playbackState = STATE_READY;
        scheduleEnd();
        notifyStateChanged();
    }

    private void onEndOfMedia() {
        if (released || playbackState != STATE_READY) return;
        basePositionMs = durationMs;
        clockStartMs = SystemClock.elapsedRealtime();
        playbackState = STATE_ENDED;
        notifyStateChanged();
    }

    private boolean isAdvancing() {
        return playbackState == STATE_READY && playWhenReady;
    }

    /** Moves the clock's start to now, so a state change does not lose or add played time. */
    private void freezePosition() {
        basePositionMs = getCurrentPosition();
        clockStartMs = SystemClock.elapsedRealtime();
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endOfMedia);
        if (isAdvancing() && durationMs != C.TIME_UNSET) {
            handler.postDelayed(endOfMedia, Math.max(0, durationMs - getCurrentPosition()));
        }
    }

    private void notifyStateChanged() {
        for (Player.EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }

    // --- source access, on the preparation thread ---

    private static OkHttpDataSourceFactory httpFactory(DataSource.Factory factory) {
        while (factory instanceof DefaultDataSourceFactory) {
            factory = ((DefaultDataSourceFactory) factory).getBaseDataSourceFactory();
        }
        return factory instanceof OkHttpDataSourceFactory ? (OkHttpDataSourceFactory) factory : null;
    }

    private static boolean isHttp(Uri uri) {
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    private static Map<String, String> headers(OkHttpDataSourceFactory factory) {
        Map<String, String> headers = new HashMap<>();
        if (factory == null) return headers;
        if (factory.getUserAgent() != null) headers.put("User-Agent", factory.getUserAgent());
        headers.putAll(factory.getDefaultRequestProperties().getSnapshot());
        return headers;
    }

    /** Asks an HTTP source for its first byte; a failed request or an error status is an IOException. */
    private static void checkReachable(Uri uri, DataSource.Factory factory) throws IOException {
        OkHttpDataSourceFactory http = httpFactory(factory);
        if (http == null || http.getCallFactory() == null || !isHttp(uri)) return;
        Request.Builder request = new Request.Builder().url(uri.toString()).header("Range", "bytes=0-0");
        for (Map.Entry<String, String> header : headers(http).entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        try (Response response = http.getCallFactory().newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("Response code: " + response.code() + " for " + uri);
            }
        }
    }

    /** The duration in milliseconds where the platform can read it, else {@link C#TIME_UNSET}. */
    private long readDuration(Uri uri, DataSource.Factory factory) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (isHttp(uri)) {
                retriever.setDataSource(uri.toString(), headers(httpFactory(factory)));
            } else {
                retriever.setDataSource(context, uri);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? Long.parseLong(duration) : C.TIME_UNSET;
        } catch (RuntimeException e) {
            return C.TIME_UNSET;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
