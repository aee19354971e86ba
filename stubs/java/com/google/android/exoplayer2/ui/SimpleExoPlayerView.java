// Stand-in for ExoPlayer 2.8 (com.google.android.exoplayer2), whose 2.8-era API no served version has:
// the view that shows a player (layouts name it). Nothing is rendered (see SimpleExoPlayer); it holds the
// player and shows the playback controls on touch, hiding them after the show timeout.
package com.google.android.exoplayer2.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout {

    private final PlaybackControlView controller;
    private SimpleExoPlayer player;
    private boolean useController = true;

    public SimpleExoPlayerView(Context context) {
        this(context, null);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleExoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        controller = new PlaybackControlView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SimpleExoPlayer getPlayer() {
        return player;
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        controller.setPlayer(player);
    }

    public boolean getUseController() {
        return useController;
    }

    /** Without a controller, touches do nothing and the controls stay hidden. */
    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) controller.hide();
    }

    public int getControllerShowTimeoutMs() {
        return controller.getShowTimeoutMs();
    }

    public void setControllerShowTimeoutMs(int controllerShowTimeoutMs) {
        controller.setShowTimeoutMs(controllerShowTimeoutMs);
    }

    public void setControllerVisibilityListener(PlaybackControlView.VisibilityListener listener) {
        controller.setVisibilityListener(listener);
    }

    public void showController() {
        if (useController) controller.show();
    }

    public void hideController() {
        controller.hide();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController || player == null || event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        if (controller.isVisible()) controller.hide(); else controller.show();
        return true;
    }
}
