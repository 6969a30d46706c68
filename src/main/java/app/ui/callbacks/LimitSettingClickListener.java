/*
 * Handles a tap on the engine-oil limit setting. It logs the control use and marks the view
 * model's limit text as oil. It then configures a value picker and shows it, with confirmation
 * going to a LimitSettingUnitUpdater built for the same fragment.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.dialog.ValuePickerDialog;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.LimitSettingFragment;

public final class LimitSettingClickListener implements View.OnClickListener {
    public final LimitSettingFragment fragment;

    public LimitSettingClickListener(LimitSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LIMIT_ENGINE_OIL_TEMP);
        fragment.getLimitViewModel().setLimitText("oil");
        // Reads back the value just set, so setLimitText must run first for the picker title to
        // reflect the oil entry.
        String itemTitle = fragment.getLimitViewModel().getLimitText();
        // The fragment's current coolant and oil limits, its oil option list and its temperature
        // unit seed the picker.
        int minValue = fragment.coolantLimit;
        int maxValue = fragment.oilLimit;
        String[] pickerArray = fragment.oilOptions.toArray(new String[0]);
        int selectedValue = fragment.temperatureUnit;
        LimitSettingUnitUpdater listener = new LimitSettingUnitUpdater(fragment);
        // The picker dialog reads its settings from static fields
        ValuePickerDialog.Companion.setValueType(itemTitle);
        ValuePickerDialog.Companion.setCoolantValue(minValue);
        ValuePickerDialog.Companion.setOilValue(maxValue);
        ValuePickerDialog.Companion.setDisplayedValues(pickerArray);
        ValuePickerDialog.Companion.setUnitSystem(selectedValue);
        ValuePickerDialog.Companion.setShowCancel(true);
        ValuePickerDialog.Companion.setOnConfirmed(listener);
        // Every setter runs before show, so the new dialog picks up this tap's settings; it is
        // shown on the parent fragment manager under the fragment's picker tag.
        new ValuePickerDialog().show(fragment.getParentFragmentManager(), fragment.pickerDialogTag);
    }
}
