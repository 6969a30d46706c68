/*
 * Opens the display-data selection dialog of the lap-detail graph. A click logs the button use,
 * then shows a CheckListDialog seeded with the view model's currently checked vehicle data types.
 * The dialog is wired to the fragment's vehicle-data toggle action and its selected-list action.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.analytics.Analytics;
import app.dialog.CheckListDialog;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapDetailViewModel;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class LapDataSelectClickListener implements View.OnClickListener {
    public final LapDetailGraphFragment fragment;

    public LapDataSelectClickListener(LapDetailGraphFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        List checkedDataTypes;
        LiveData checkedDataTypesLiveData;
        LapDetailGraphFragment this$0 = this.fragment;
        int i2 = LapDetailGraphFragment.ZERO_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(UiElementId.LAP_DETAIL_DISPLAY_DATA_SELECT_BUTTON);
        CheckListDialog.Companion companion = CheckListDialog.Companion;
        DataLogLapDetailViewModel dataLogLapDetailViewModel = this$0.getViewModel();
        // A null view model and a null LiveData both lead to a null list here.
        if (dataLogLapDetailViewModel != null && (checkedDataTypesLiveData = dataLogLapDetailViewModel.checkedVehicleDataTypes) != null) {
            checkedDataTypes = (List) checkedDataTypesLiveData.getValue();
        } else {
            checkedDataTypes = null;
        }
        LapDetailGraphFragment.VehicleDataToggleAction vehicleDataToggleAction = LapDetailGraphFragment.VehicleDataToggleAction.INSTANCE;
        // A null list is swapped for an empty list, so the dialog is always given a list. It is
        // shown on the parent fragment manager with no tag.
        CheckListDialog.Companion.newInstance(checkedDataTypes == null ? EmptyList.INSTANCE : checkedDataTypes, vehicleDataToggleAction, new LapDetailGraphFragment.SelectedDataListAction(this$0), 6).show(this$0.getParentFragmentManager(), (String) null);
    }
}
