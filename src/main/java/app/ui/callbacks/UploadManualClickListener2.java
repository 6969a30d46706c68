/*
 * Opens the upload manual screen from the data log screen. It logs the screen start, looks up the
 * fragment's NavController, and navigates with the global upload-manual action and an empty
 * Bundle.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.Analytics;
import app.screen.ScreenId;

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment;

import jp.co.honda.logr2.R;

public final class UploadManualClickListener2 implements View.OnClickListener {
    public final DataLogFragment owner;

    public UploadManualClickListener2(DataLogFragment dataLogFragment) {
        this.owner = dataLogFragment;
    }

    @Override
    public final void onClick(View view) {
        DataLogFragment dataLogFragment = this.owner;
        int defaultZero = DataLogFragment.defaultZero;
        // The screen start is logged before the destination check, so it is recorded even when
        // navigation is skipped.
        Analytics.INSTANCE.logScreenStart(ScreenId.UPLOAD_MANUAL);
        NavController navController = NavHostFragment.findNavController(dataLogFragment);
        NavDestination currentDestination = navController.getCurrentDestination();
        // NavController.navigate throws IllegalArgumentException when the current destination
        // cannot resolve the action. Checking getAction first turns that case, and a null current
        // destination, into a no-op.
        if (currentDestination != null && currentDestination.getAction(R.id.action_global_to_upload_manual) != null) {
            navController.navigate(R.id.action_global_to_upload_manual, new Bundle());
        }
    }
}
