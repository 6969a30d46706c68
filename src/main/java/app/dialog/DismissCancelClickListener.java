package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissCancelClickListener implements View.OnClickListener {

    public final DownloadCheckDialog owner;

    @Override
    public final void onClick(final View view) {
        DownloadCheckDialog owner = this.owner;
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // The dismiss comes first, then the static onCancel. With getDialog() null the callback still runs.
        // Nothing runs when it is unset.
        Function0<Unit> callback = DownloadCheckDialog.onDownloadCheckChanged;
        if (callback != null) {
            callback.invoke();
        }
    }

    public DismissCancelClickListener(DownloadCheckDialog owner) {
        this.owner = owner;
    }

}
