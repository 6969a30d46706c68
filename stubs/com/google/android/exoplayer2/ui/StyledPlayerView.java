// Stand-in for ExoPlayer 2's StyledPlayerView (com.google.android.exoplayer2.ui), not the
// library: a black view (no video is drawn) with a play/pause control. A tap shows or hides the
// control, when the control is in use, and tells the ControllerVisibilityListener.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import com.google.android.exoplayer2.Player;

public class StyledPlayerView extends FrameLayout {
    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    private final ImageButton playPause;
    private final Player.Listener iconUpdater = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            updateIcon();
        }
    };
    private Player player;
    private boolean useController = true;
    private ControllerVisibilityListener controllerVisibilityListener;

    public StyledPlayerView(Context context) {
        this(context, null);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        playPause = new ImageButton(context);
        playPause.setBackgroundColor(Color.TRANSPARENT);
        playPause.setOnClickListener(v -> {
            if (player == null) return;
            if (player.getPlayWhenReady()) player.pause(); else player.play();
            updateIcon();
        });
        addView(playPause, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        updateIcon();
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        if (this.player != null) {
            this.player.removeListener(iconUpdater);
        }
        this.player = player;
        if (player != null) {
            player.addListener(iconUpdater);
        }
        updateIcon();
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            setControllerShown(false);
        }
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        this.controllerVisibilityListener = listener;
    }

    public boolean isControllerFullyVisible() {
        return playPause.getVisibility() == View.VISIBLE;
    }

    public void showController() {
        setControllerShown(true);
    }

    public void hideController() {
        setControllerShown(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!useController) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (useController) {
            setControllerShown(!isControllerFullyVisible());
        }
        return true;
    }

    private void setControllerShown(boolean shown) {
        int visibility = shown && useController ? View.VISIBLE : View.GONE;
        if (playPause.getVisibility() == visibility) {
            return;
        }
        playPause.setVisibility(visibility);
        if (controllerVisibilityListener != null) {
            controllerVisibilityListener.onVisibilityChanged(visibility);
        }
    }

    private void updateIcon() {
        boolean playing = player != null && player.getPlayWhenReady();
        playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
