/*
 * Opens a check-list dialog for choosing the vehicle data shown on the Vs display. A click logs
 * the button use and reads the checked data types from the fragment's view model. It then shows
 * the dialog on the parent fragment manager, with a callback bound to the fragment.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.dalbetec.hondalogr_ext.viewmodel.VsModeViewModel;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.dialog.CheckListDialog;

import java.util.List;

import kotlin.collections.EmptyList;

public final class VsDisplayDataSelectClickListener implements View.OnClickListener {
    public final VsDisplayFragment fragment;

    @Override
    public final void onClick(View view) {
        VsDisplayFragment vsDisplayFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vsDisplayFragment, "this$0");
        Analytics.INSTANCE.logControlUse(UiElementId.VS_DISPLAY_DATA_SELECT_BUTTON);
        CheckListDialog.Companion companion = CheckListDialog.Companion;
        List list = null;
        VsModeViewModel vsModeViewModel = vsDisplayFragment.getViewModel();
        // A missing view model leaves liveData null, so list stays null and is replaced below.
        LiveData liveData = vsModeViewModel != null ? vsModeViewModel.getCheckedVehicleDataTypes() : null;
        if (liveData != null) {
            list = (List) liveData.getValue();
        }
        // When there is no view model, or its value is null, EmptyList.INSTANCE is passed in place of the
        // checked list.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        // The checked list is read once at click time and handed to the dialog. The dialog is
        // shown with a null tag.
        CheckListDialog.Companion.newInstance(list, VsDisplayFragment.VsDisplayOption.INSTANCE, new VsDisplayFragment.VsDisplayDataSelectCallback(vsDisplayFragment), 3).show(vsDisplayFragment.getParentFragmentManager(), (String) null);
    }

    public VsDisplayDataSelectClickListener(VsDisplayFragment vsDisplayFragment) {
        this.fragment = vsDisplayFragment;
    }
}
