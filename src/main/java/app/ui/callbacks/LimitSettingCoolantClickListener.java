/*
 * Opens the value picker for the engine coolant limit when its view is tapped. It logs the control
 * use, sets the view model's limit text to "coolant" and reads it back as the dialog title. It
 * then copies the fragment's current coolant and oil limits, temperature unit and coolant options
 * into the dialog's companion settings. Finally it shows a new dialog whose confirm handler is a
 * LimitSettingUnitHandler bound to the fragment.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.dialog.ValuePickerDialog;
import app.screen.UiElementId;
import com.dalbetec.hondalogr_ext.fragment.LimitSettingFragment;
import com.dalbetec.hondalogr_ext.viewmodel.LimitSettingViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LimitSettingCoolantClickListener implements View.OnClickListener {

    public final LimitSettingFragment fragment;

    @Override
    public final void onClick(View view) {
        LimitSettingFragment limitSettingFragment = this.fragment;
        int defaultIndex = LimitSettingFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(limitSettingFragment, "this$0");
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LIMIT_ENGINE_WATER_TEMP);
        LimitSettingViewModel limitSettingViewModel = limitSettingFragment.getLimitViewModel();
        // Fails with NullPointerException here, before any dialog state is touched, if the
        // fragment has no limit view model.
        Objects.requireNonNull(limitSettingViewModel);
        limitSettingViewModel.setLimitText("coolant");
        // The title is whatever getLimitText returns after setLimitText("coolant"), not the
        // literal itself.
        String itemTitle = limitSettingFragment.getLimitViewModel().getLimitText();
        int coolantValue = limitSettingFragment.coolantLimit;
        int oilValue = limitSettingFragment.oilLimit;
        int unitSystem = limitSettingFragment.temperatureUnit;
        // toArray with a zero-length array makes the list allocate one of its own size; an empty
        // option list gives an empty picker array.
        String[] pickerArray = limitSettingFragment.coolantOptions.toArray(new String[0]);
        LimitSettingUnitHandler onConfirmed = new LimitSettingUnitHandler(limitSettingFragment);
        Intrinsics.checkNotNullParameter(itemTitle, "itemTitle");
        Intrinsics.checkNotNullParameter(pickerArray, "pickerArray");
        // The dialog reads its settings from static fields
        ValuePickerDialog.Companion.setValueType(itemTitle);
        ValuePickerDialog.Companion.setCoolantValue(coolantValue);
        ValuePickerDialog.Companion.setOilValue(oilValue);
        ValuePickerDialog.Companion.setDisplayedValues(pickerArray);
        ValuePickerDialog.Companion.setUnitSystem(unitSystem);
        // A cancel button is requested for this picker.
        ValuePickerDialog.Companion.setShowCancel(true);
        ValuePickerDialog.Companion.setOnConfirmed(onConfirmed);
        // The dialog is added to the parent fragment manager under the fragment's pickerDialogTag,
        // so a later lookup by that tag in the same manager finds it.
        new ValuePickerDialog().show(limitSettingFragment.getParentFragmentManager(), limitSettingFragment.pickerDialogTag);
    }

    public LimitSettingCoolantClickListener(LimitSettingFragment fragment) {
        this.fragment = fragment;
    }
}
