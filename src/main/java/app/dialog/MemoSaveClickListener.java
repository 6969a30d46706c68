/*
 * On click, dismisses the owning MovieMemoDialog when it has a dialog, logs use of the memo update
 * button, and passes the static movie id and the input field's current text to the onMemoUpdated
 * callback.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.ui.binding.InputRowBinding;
import kotlin.jvm.functions.Function2;

public final class MemoSaveClickListener implements View.OnClickListener {

    public final MovieMemoDialog owner;

    public final InputRowBinding binding;

    @Override
    public final void onClick(final View view) {
        MovieMemoDialog owner = this.owner;
        InputRowBinding binding = this.binding;
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Analytics.INSTANCE.logControlUse(UiElementId.MOVIE_LIST_MEMO_UPDATE_BUTTON);
        Function2 listener = MovieMemoDialog.Companion.getOnMemoUpdated();
        if (listener != null) {
            // The text is read at click time and passed as a String; the callback runs even when
            // getDialog() was null and only when it is set.
            listener.invoke(MovieMemoDialog.Companion.getMovieId(), binding.input.getText().toString());
        }
    }

    public MemoSaveClickListener(MovieMemoDialog owner, InputRowBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

}
