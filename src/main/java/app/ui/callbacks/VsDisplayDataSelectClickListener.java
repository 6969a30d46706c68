package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel;

import app.analytics.Analytics;
import app.constants.AnalyticsIds;
import app.dialog.CheckListDialog;

import java.util.List;

public final class VsDisplayDataSelectClickListener implements View.OnClickListener {
    public final VsDisplayFragment fragment;

    @Override
    public final void onClick(View view) {
        // Opens the data-type check list, seeded with the currently checked vehicle data types.
        VsDisplayFragment vsDisplayFragment = this.fragment;
        h.y.c.m_2.h(vsDisplayFragment, "this$0");
        Analytics.INSTANCE.logControlUse(AnalyticsIds.UiElementId.VS_DISPLAY_DATA_SELECT_BUTTON);
        CheckListDialog nullInstance = CheckListDialog.nullInstance;
        List list = null;
        VsModeViewModel vsModeViewModel = vsDisplayFragment.viewModel;
        LiveData liveData = vsModeViewModel != null ? vsModeViewModel.checkedVehicleDataTypes : null;
        if (liveData != null) {
            list = (List) liveData.d();
        }
        // When there is no view model, or its value is null, h.t.p.o is passed in place of the
        // checked list.
        if (list == null) {
            list = h.t.p.o;
        }
        CheckListDialog.newInstance(list, VsDisplayOption.INSTANCE, new VsDisplayDataSelectCallback(vsDisplayFragment), 3).show(vsDisplayFragment.v(), (String) null);
    }

    public VsDisplayDataSelectClickListener(VsDisplayFragment vsDisplayFragment) {
        this.fragment = vsDisplayFragment;
    }
}
