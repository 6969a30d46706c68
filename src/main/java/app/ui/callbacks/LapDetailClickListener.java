package app.ui.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.Analytics;
import app.model.AnalyticsEvent.ScreenId;

import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType;
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapDetailViewModel;

import h.y.c.m_2;

public final class LapDetailClickListener implements View.OnClickListener {
    public final LapDetailScoreFragment fragment;

    public LapDetailClickListener(LapDetailScoreFragment lapDetailScoreFragment) {
        this.fragment = lapDetailScoreFragment;
    }

    /**
     * The screen-start event is logged even when viewModel is null and nothing navigates.
     */
    @Override
    public final void onClick(View view) {
        LapDetailScoreFragment lapDetailScoreFragment = this.fragment;
        int defaultIndex = LapDetailScoreFragment.DEFAULT_INDEX;
        m_2.h(lapDetailScoreFragment, "this$0");
        Analytics analytics = Analytics.INSTANCE;
        Analytics.logScreenStart(ScreenId.VS_SELECT);
        DataLogLapDetailViewModel dataLogLapDetailViewModel = lapDetailScoreFragment.viewModel;
        if (dataLogLapDetailViewModel != null) {
            // Each value goes through m_2.e before use. The two Long values are also unboxed, and
            // unboxing a null throws NullPointerException.
            Long lapTimeMillis = dataLogLapDetailViewModel.lapTimeMillis;
            m_2.e(lapTimeMillis);
            long lapTime = lapTimeMillis;
            Long currentLapTime = dataLogLapDetailViewModel.currentLapTime;
            m_2.e(currentLapTime);
            long currentLap = currentLapTime;
            DataLogReferenceType dataLogReferenceType = dataLogLapDetailViewModel.referenceType;
            m_2.e(dataLogReferenceType);
            String sessionName = dataLogLapDetailViewModel.sessionName;
            m_2.e(sessionName);
            String locationName = dataLogLapDetailViewModel.locationName;
            m_2.e(locationName);
            // The last constructor argument is always null here.
            ActionLapDetailToVsLogSelect action = new ActionLapDetailToVsLogSelect(lapTime, currentLap, dataLogReferenceType, sessionName, locationName, null);
            m_2.g(action, "actionLapDetailToVsLogSe…rId!!, it.locationName!!)");
            m_2.i(lapDetailScoreFragment, "$this$findNavController");
            NavController navController = NavHostFragment.v0(lapDetailScoreFragment);
            m_2.d(navController, "NavHostFragment.findNavController(this)");
            navController.f(action);
        }
    }
}
