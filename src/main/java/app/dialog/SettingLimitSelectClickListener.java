/*
 * On click, logs use of the setting limit complete control, dismisses the owning ValuePickerDialog
 * when it has a dialog, and passes the owner's selected value to the static onConfirmed callback.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;
import kotlin.jvm.functions.Function1;

public final class SettingLimitSelectClickListener implements View.OnClickListener {

    public final ValuePickerDialog owner;

    @Override
    public final void onClick(final View view) {
        ValuePickerDialog owner = this.owner;
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LIMIT_SELECT_COMPLETE);
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Function1 listener = ValuePickerDialog.Companion.getOnConfirmed();
        if (listener != null) {
            // The value is read from the owner after the dismiss; the callback runs even when
            // getDialog() was null and only when it is set.
            listener.invoke(owner.getSelectedValue());
        }
    }

    public SettingLimitSelectClickListener(ValuePickerDialog owner) {
        this.owner = owner;
    }

}
