/*
 * On click, logs use of the sync correction update button, dismisses the owning MovieSyncDialog
 * when it has a dialog, and hands the seek bar position, divided by 100, to the owner's onApply
 * callback.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.ui.binding.SeekBinding;

public final class SyncApplyClickListener implements View.OnClickListener {

    public final MovieSyncDialog owner;

    public final SeekBinding binding;

    @Override
    public final void onClick(final View view) {
        MovieSyncDialog owner = this.owner;
        SeekBinding binding = this.binding;
        Analytics.INSTANCE.logControlUse(UiElementId.MOVIE_PLAY_SYNC_CORRECTION_UPDATE_BUTTON);
        // If getDialog() is null, nothing is dismissed, but onApply still runs.
        Dialog dialog = owner.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Float division keeps the fraction, so progress 250 becomes 2.5F; onApply belongs to the
        // owner instance rather than being static, and it is called directly.
        owner.onApply.invoke(binding.seekBar.getProgress() / 100.0F);
    }

    public SyncApplyClickListener(MovieSyncDialog owner, SeekBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

}
