/*
 * On click, dismisses the owning MovieModeSelectDialog when it has a dialog, then hands the movie
 * id and thumbnail file name held statically on MovieModeSelectDialog.Companion to the
 * onMixedSelected callback.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function2;

public final class ConfirmAltTextClickListener implements View.OnClickListener {

    public final MovieModeSelectDialog owner;

    @Override
    public final void onClick(final View view) {
        MovieModeSelectDialog owner = this.owner;
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // This runs even when getDialog() was null and is skipped only when onMixedSelected is
        // unset.
        Function2 listener = MovieModeSelectDialog.Companion.getOnMixedSelected();
        if (listener != null) {
            listener.invoke(MovieModeSelectDialog.Companion.getMovieId(), MovieModeSelectDialog.Companion.getThumbFileName());
        }
    }

    public ConfirmAltTextClickListener(MovieModeSelectDialog owner) {
        this.owner = owner;
    }

}
