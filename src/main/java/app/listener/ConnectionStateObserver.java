package app.listener;

import android.view.View;

import b.r.b0;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

import app.model.LogDisplayMode;

public final class ConnectionStateObserver implements b0 {

    public final MainActivity activity;

    public ConnectionStateObserver(final MainActivity activity) {
        this.activity = activity;
    }

    // Shows the header buttons that the given display mode enables.
    @Override
    public final void a(final Object t) {
        // The value must be a non-null LogDisplayMode. Another type throws ClassCastException, and
        // null fails at the first flag read.
        LogDisplayMode mode = (LogDisplayMode) t;
        // NONE hides the whole row, so the per-button flags are not consulted.
        if (mode == LogDisplayMode.NONE) {
            activity.binding.headerButtons.setVisibility(View.GONE);
        } else {
            // The row is shown again before each button is set from its own flag.
            activity.binding.headerButtons.setVisibility(View.VISIBLE);
            activity.binding.graphButton.setVisibility(mode.showsGraph ? View.VISIBLE : View.GONE);
            activity.binding.mapButton.setVisibility(mode.showsMap ? View.VISIBLE : View.GONE);
            activity.binding.listButton.setVisibility(mode.showsList ? View.VISIBLE : View.GONE);
            activity.binding.filterButton.setVisibility(mode.showsFilter ? View.VISIBLE : View.GONE);
            activity.binding.commentButton.setVisibility(mode.showsComment ? View.VISIBLE : View.GONE);
        }
    }
}
