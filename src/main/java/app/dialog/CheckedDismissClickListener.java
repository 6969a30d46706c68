/*
 * On click, closes the owning DownloadCheckDialog if it still has a dialog, then passes the
 * checked state of the bound switch panel's toggle to the static DownloadCheckDialog.onConfirm
 * callback.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.ui.binding.SwitchPanelBinding;
import kotlin.jvm.functions.Function1;

public final class CheckedDismissClickListener implements View.OnClickListener {

    public final DownloadCheckDialog owner;

    public final SwitchPanelBinding binding;

    @Override
    public final void onClick(final View view) {
        DownloadCheckDialog owner = this.owner;
        SwitchPanelBinding binding = this.binding;
        // getDialog() can return null, so the dismiss is guarded; the toggle is read afterwards
        // from the binding held since construction.
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Function1 listener = DownloadCheckDialog.onConfirm;
        if (listener != null) {
            // Reports whether the box is ticked at the moment of the click. onConfirm runs even
            // when getDialog() is null.
            listener.invoke(binding.toggle.isChecked());
        }
    }

    public CheckedDismissClickListener(DownloadCheckDialog owner, SwitchPanelBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

}
