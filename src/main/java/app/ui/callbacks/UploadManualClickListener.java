package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment;

import app.analytics.Analytics;
import app.screen.ScreenId;

import jp.co.honda.logr2.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler on the auto score screen that opens the upload manual. It logs a screen-start
 * event and navigates through the global action, but only when the current destination offers that
 * action.
 */
public final class UploadManualClickListener implements View.OnClickListener {
    public final AutoScoreFragment fragment;

    public UploadManualClickListener(AutoScoreFragment autoScoreFragment) {
        this.fragment = autoScoreFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AutoScoreFragment autoScoreFragment = this.fragment;
        int i2 = AutoScoreFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(autoScoreFragment, "this$0");
        // Logged before the reachability check, so the event is recorded even when no navigation
        // follows.
        Analytics.INSTANCE.logScreenStart(ScreenId.UPLOAD_MANUAL);
        Intrinsics.checkNotNullParameter(autoScoreFragment, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(autoScoreFragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        // Null when no graph has been set on the controller. In that case the click ends after
        // logging.
        NavDestination destination = navController.getCurrentDestination();
        // Navigate only when the action is reachable from the current destination.
        if (destination != null && destination.getAction(R.id.action_global_to_upload_manual) != null) {
            // Passes an empty Bundle, so the destination receives no arguments from this click.
            navController.navigate(R.id.action_global_to_upload_manual, new Bundle());
        }
    }
}
