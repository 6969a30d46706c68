package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ConfirmTextClickListener implements View.OnClickListener {

    public final MovieModeSelectDialog owner;

    @Override
    public final void onClick(final View view) {
        MovieModeSelectDialog owner = this.owner;
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Function2 listener = MovieModeSelectDialog.Companion.getOnPlaySelected();
        if (listener != null) {
            // Passes the static item and text as they are at click time. The dismiss runs only
            // when getDialog() is set.
            listener.invoke(MovieModeSelectDialog.Companion.getMovieId(), MovieModeSelectDialog.Companion.getThumbFileName());
        }
    }

    public ConfirmTextClickListener(MovieModeSelectDialog owner) {
        this.owner = owner;
    }

}
