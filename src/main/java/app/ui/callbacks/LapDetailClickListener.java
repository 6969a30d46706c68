/*
 * Click handler on the lap-detail score screen. It logs the start of the comparison-log selection
 * screen and navigates there, carrying five values from the fragment's view model as navigation
 * arguments. If the fragment has no view model, the click only logs.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.Analytics;
import app.screen.ScreenId;

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType;
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class LapDetailClickListener implements View.OnClickListener {
    public final LapDetailScoreFragment fragment;

    public LapDetailClickListener(LapDetailScoreFragment lapDetailScoreFragment) {
        this.fragment = lapDetailScoreFragment;
    }

    @Override
    public final void onClick(View view) {
        LapDetailScoreFragment lapDetailScoreFragment = this.fragment;
        int defaultIndex = LapDetailScoreFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(lapDetailScoreFragment, "this$0");
        Analytics analytics = Analytics.INSTANCE;
        // Logged before the view-model check, so the screen-start event is recorded even when no
        // navigation follows.
        Analytics.INSTANCE.logScreenStart(ScreenId.VS_SELECT);
        DataLogLapDetailViewModel dataLogLapDetailViewModel = lapDetailScoreFragment.viewModel;
        if (dataLogLapDetailViewModel != null) {
            // Each value goes through Intrinsics.e before use. The two Long values are also unboxed, and
            // unboxing a null throws NullPointerException.
            Long lapTimeMillis = dataLogLapDetailViewModel.lapTimeMillis;
            Intrinsics.checkNotNull(lapTimeMillis);
            // Both times are passed to the argument object as primitive longs.
            long lapTime = lapTimeMillis;
            Long currentLapTime = dataLogLapDetailViewModel.currentLapTime;
            Intrinsics.checkNotNull(currentLapTime);
            long currentLap = currentLapTime;
            DataLogReferenceType dataLogReferenceType = dataLogLapDetailViewModel.referenceType;
            Intrinsics.checkNotNull(dataLogReferenceType);
            // The session name fills the fourth argument position.
            String sessionName = dataLogLapDetailViewModel.sessionName;
            Intrinsics.checkNotNull(sessionName);
            // The value passed in the fifth argument position is the view model's sessionId.
            String locationName = dataLogLapDetailViewModel.sessionId;
            Intrinsics.checkNotNull(locationName);
            ActionLapDetailToVsLogSelectArgs action = new ActionLapDetailToVsLogSelectArgs(lapTime, currentLap, dataLogReferenceType, sessionName, locationName, null);
            Intrinsics.checkNotNullExpressionValue(action, "actionLapDetailToVsLogSe…rId!!, it.locationName!!)");
            Intrinsics.checkNotNullParameter(lapDetailScoreFragment, "$this$findNavController");
            // Throws IllegalStateException when the fragment is not inside a NavHost.
            NavController navController = NavHostFragment.findNavController(lapDetailScoreFragment);
            Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
            navController.navigate(action);
        }
    }
}
