/*
 * Observes the log display mode and updates the activity's edit tab bar to match. NONE hides the
 * whole bar, and any other mode shows the bar and sets each of its five tabs from that mode's
 * flags.
 */
package app.listener;

import android.view.View;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

import app.model.LogDisplayMode;

public final class ConnectionStateObserver implements Observer<Object> {

    public final MainActivity activity;

    public ConnectionStateObserver(final MainActivity activity) {
        this.activity = activity;
    }

    // Shows the edit tabs that the given display mode enables.
    @Override
    public final void onChanged(final Object t) {
        // The cast is unchecked: a value of another type throws ClassCastException, and null fails
        // in the else branch.
        LogDisplayMode mode = (LogDisplayMode) t;
        if (mode == LogDisplayMode.NONE) {
            // The child tabs keep the visibility the last other mode gave them.
            activity.binding.editTabBarLayout.setVisibility(View.GONE);
        } else {
            activity.binding.editTabBarLayout.setVisibility(View.VISIBLE);
            activity.binding.downloadTabLayout.setVisibility(mode.getDownloadVisible() ? View.VISIBLE : View.GONE);
            activity.binding.publicTabLayout.setVisibility(mode.getPublicVisible() ? View.VISIBLE : View.GONE);
            activity.binding.privateTabLayout.setVisibility(mode.getPrivateVisible() ? View.VISIBLE : View.GONE);
            activity.binding.deleteTabLayout.setVisibility(mode.getDeleteVisible() ? View.VISIBLE : View.GONE);
            activity.binding.bulkTabLayout.setVisibility(mode.getBulkVisible() ? View.VISIBLE : View.GONE);
        }
    }
}
