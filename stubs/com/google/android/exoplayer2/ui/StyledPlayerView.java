// Stand-in for ExoPlayer 2's StyledPlayerView (com.google.android.exoplayer2.ui), not the
// library: a black view (no video is drawn) holding a StyledPlayerControlView. A tap shows or
// hides the control, when the control is in use, and its visibility listener is told.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.Player;

public class StyledPlayerView extends FrameLayout {
    private final StyledPlayerControlView controller;
    private boolean useController = true;
    private StyledPlayerControlView.VisibilityListener controllerVisibilityListener;

    public StyledPlayerView(Context context) {
        this(context, null);
    }

    public StyledPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        controller = new StyledPlayerControlView(context);
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Player getPlayer() {
        return controller.getPlayer();
    }

    public void setPlayer(Player player) {
        controller.setPlayer(player);
    }

    public boolean getUseController() {
        return useController;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
        if (!useController) {
            controller.hide();
        }
    }

    public void setControllerVisibilityListener(StyledPlayerControlView.VisibilityListener listener) {
        if (controllerVisibilityListener != null) {
            controller.removeVisibilityListener(controllerVisibilityListener);
        }
        controllerVisibilityListener = listener;
        if (listener != null) {
            controller.addVisibilityListener(listener);
        }
    }

    public boolean isControllerFullyVisible() {
        return controller.isVisible();
    }

    public void showController() {
        if (useController) {
            controller.show();
        }
    }

    public void hideController() {
        controller.hide();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap toggles the control even when no player is set; the library's view ignores touches
        // until it has a player.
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
        if (controller.isVisible()) {
            hideController();
        } else {
            showController();
        }
        return true;
    }
}
