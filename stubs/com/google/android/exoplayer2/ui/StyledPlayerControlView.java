// Stand-in for ExoPlayer 2's StyledPlayerControlView (com.google.android.exoplayer2.ui), not the
// library: a play/pause button for a player, shown or hidden, that tells its VisibilityListeners
// when that changes.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import com.google.android.exoplayer2.Player;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Once shown, the control stays until hide() is called, unlike the library's control, which hides
 * itself after its show timeout (5000 ms by default).
 */
public class StyledPlayerControlView extends FrameLayout {
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    private final ImageButton playPause;
    private final CopyOnWriteArrayList<VisibilityListener> visibilityListeners = new CopyOnWriteArrayList<>();
    private final Player.Listener iconUpdater = new Player.Listener() {
        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            updateIcon();
        }
    };
    private Player player;

    public StyledPlayerControlView(Context context) {
        this(context, null);
    }

    public StyledPlayerControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    public void addVisibilityListener(VisibilityListener listener) {
        visibilityListeners.addIfAbsent(listener);
    }

    public void removeVisibilityListener(VisibilityListener listener) {
        visibilityListeners.remove(listener);
    }

    public boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    public void show() {
        changeVisibility(View.VISIBLE);
    }

    public void hide() {
        changeVisibility(View.GONE);
    }

    private void changeVisibility(int visibility) {
        if (getVisibility() == visibility) {
            return;
        }
        setVisibility(visibility);
        for (VisibilityListener listener : visibilityListeners) {
            listener.onVisibilityChange(visibility);
        }
    }

    private void updateIcon() {
        // The icon follows getPlayWhenReady() alone; the library's control also shows the play
        // icon while the player is idle or ended.
        boolean playing = player != null && player.getPlayWhenReady();
        playPause.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
