package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.dialog.ValuePickerDialog;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.LimitSettingFragment;

/**
 * Opens the value picker for the engine oil temperature limit, filled from the fragment's current
 * picker range, items and selection.
 */
public final class LimitSettingClickListener implements View.OnClickListener {
    public final LimitSettingFragment fragment;

    public LimitSettingClickListener(LimitSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LIMIT_ENGINE_OIL_TEMP);
        // selectedItem is set before it is read back, so the picker title is always "oil" here.
        fragment.getViewModel().selectedItem = "oil";
        String itemTitle = fragment.getViewModel().selectedItem;
        int minValue = fragment.pickerMinValue;
        int maxValue = fragment.pickerMaxValue;
        // toArray builds a new array, so later changes to pickerItems do not reach this dialog.
        String[] pickerArray = fragment.pickerItems.toArray(new String[0]);
        int selectedValue = fragment.pickerSelectedValue;
        LimitValueSelectedListener listener = new LimitValueSelectedListener(fragment);
        // The picker dialog reads its settings from static fields
        ValuePickerDialog.itemTitle = itemTitle;
        ValuePickerDialog.minValue = minValue;
        ValuePickerDialog.maxValue = maxValue;
        ValuePickerDialog.pickerArray = pickerArray;
        ValuePickerDialog.selectedValue = selectedValue;
        ValuePickerDialog.fromLimitSetting = true;
        ValuePickerDialog.listener = listener;
        new ValuePickerDialog().show(fragment.getParentFragmentManager(), fragment.pickerDialogTag);
    }
}
