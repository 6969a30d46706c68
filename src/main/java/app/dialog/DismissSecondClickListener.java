/*
 * On click, dismisses the given dialog and, when MovieMenuDialog's static onClickShare callback is
 * set, passes it the movie held statically on MovieMenuDialog.Companion.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.lap.model.MovieListItemData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DismissSecondClickListener implements View.OnClickListener {

    public final Dialog dialog;

    @Override
    public final void onClick(final View view) {
        Dialog dialog = this.dialog;
        dialog.dismiss();
        Function1 listener = MovieMenuDialog.Companion.getOnClickShare();
        if (listener != null) {
            MovieListItemData movie = MovieMenuDialog.Companion.getMovie();
            // Intrinsics.checkNotNull throws if onClickShare is set while the static movie is
            // null.
            Intrinsics.checkNotNull(movie);
            listener.invoke(movie);
        }
    }

    public DismissSecondClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

}
