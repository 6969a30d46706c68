/*
 * Moves from the lap detail screen to the score detail screen. A click logs the score-detail
 * screen start, then builds a LapDetailToScoreDetailAction from three values held by the
 * fragment's lap-detail view model and navigates with it.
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

public final class LapDetailToScoreDetailClickListener implements View.OnClickListener {
    public final LapDetailScoreFragment fragment;

    public LapDetailToScoreDetailClickListener(LapDetailScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LapDetailScoreFragment this$0 = this.fragment;
        int i2 = LapDetailScoreFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Analytics analytics = Analytics.INSTANCE;
        // The screen start is logged even when the view model is null and no navigation follows.
        Analytics.INSTANCE.logScreenStart(ScreenId.SCORE_DETAIL);
        DataLogLapDetailViewModel dataLogLapDetailViewModel = this$0.viewModel;
        if (dataLogLapDetailViewModel != null) {
            Long logId = dataLogLapDetailViewModel.lapTimeMillis;
            // Each of the three values is asserted non-null; a null one throws before navigation
            // but after the screen start has been logged.
            Intrinsics.checkNotNull(logId);
            long logIdValue = logId;
            Long lapId = dataLogLapDetailViewModel.currentLapTime;
            Intrinsics.checkNotNull(lapId);
            long lapIdValue = lapId;
            DataLogReferenceType refType = dataLogLapDetailViewModel.referenceType;
            Intrinsics.checkNotNull(refType);
            // The view model's lapTimeMillis fills the first argument and currentLapTime the
            // second, followed by the reference type, with null passed last.
            LapDetailToScoreDetailAction actionLapDetailToScoreDetail = new LapDetailToScoreDetailAction(logIdValue, lapIdValue, refType, null);
            Intrinsics.checkNotNullExpressionValue(actionLapDetailToScoreDetail, "actionLapDetailToScoreDe…it.lapId!!, it.refType!!)");
            Intrinsics.checkParameterIsNotNull(this$0, "$this$findNavController");
            // findNavController walks up to the NavHostFragment that hosts this fragment and
            // throws IllegalStateException if there is none.
            NavController navController = NavHostFragment.findNavController(this$0);
            Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
            navController.navigate(actionLapDetailToScoreDetail);
        }
    }
}
