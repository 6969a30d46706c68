/*
 * Click handler on the lap-line fragment that logs a screen-start event. It then pops back with
 * navigateUp instead of moving to a new destination.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetec.hondalogr_ext.fragment.LapLineFragment;

public final class LapLineUseLocationClickListener implements View.OnClickListener {
    public final LapLineFragment fragment;

    @Override
    public final void onClick(View v) {
        app.analytics.Analytics.INSTANCE.logScreenStart(app.screen.ScreenId.SETTING_USE_LOCATION);

        NavController controller = NavHostFragment.findNavController(fragment);
        // If there is no destination to go up to, navigateUp returns false and the tap has no
        // effect beyond the analytics call.
        controller.navigateUp();
    }

    public LapLineUseLocationClickListener(LapLineFragment fragment) {
        this.fragment = fragment;
    }
}
