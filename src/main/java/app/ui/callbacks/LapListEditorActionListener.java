/*
 * Clears focus from the lap list's memo field when the editor action with id 6 fires; every other
 * action id is ignored.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.widget.TextView;

import app.ui.binding.LapListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LapListEditorActionListener implements TextView.OnEditorActionListener {

    public final LapListBinding binding;

    public LapListEditorActionListener(LapListBinding binding) {
        this.binding = binding;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        LapListBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        if (actionId == 6) {
            binding.memoEditText.clearFocus();
        }
        // Returning false leaves the event unconsumed, so the platform's default handling for the
        // action still runs.
        return false;
    }
}
