/*
 * On click, logs use of the setting limit cancel control and dismisses the owning
 * ValuePickerDialog when it has a dialog; unlike the select listener it calls no callback, so the
 * chosen value is dropped.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

public final class SettingLimitCancelClickListener implements View.OnClickListener {

    public final ValuePickerDialog owner;

    @Override
    public final void onClick(final View view) {
        ValuePickerDialog owner = this.owner;
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LIMIT_SELECT_CANCEL);
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public SettingLimitCancelClickListener(ValuePickerDialog owner) {
        this.owner = owner;
    }

}
