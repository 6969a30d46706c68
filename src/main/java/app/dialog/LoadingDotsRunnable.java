/*
 * Animates a dots label in a ProgressDetailDialog: each run advances the owner's dotCount, shows
 * that many dots in unitText and posts dotsTask again after 700 ms, repeating until that task is
 * removed from the handler.
 */
package app.dialog;

import android.os.Handler;

import app.ui.binding.ProgressPanelBinding;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDotsRunnable implements Runnable {

    public final ProgressDetailDialog owner;

    public final ProgressPanelBinding binding;

    @Override
    public final void run() {
        ProgressDetailDialog owner = this.owner;
        ProgressPanelBinding binding = this.binding;
        // Cycle the dot count through 0..3
        int count = owner.dotCount;
        int i = 1;
        // Increments and then wraps: 0 becomes 1, 1 becomes 2, 2 becomes 3, and 3 becomes 4, which
        // is reset to 0, so the label shows empty, ".", "..", "..." in turn.
        if ((owner.dotCount = count + 1) > 3) {
            owner.dotCount = 0;
        }
        String dots = "";
        int dotCount = owner.dotCount;
        if (dotCount != 0 && 1 <= dotCount) {
            while (true) {
                dots = dots + '.';
                if (i == dotCount) {
                    break;
                }
                i++;
            }
        }
        binding.unitText.setText(dots);
        Handler handler = owner.handler;
        Runnable runnable = owner.dotsTask;
        Intrinsics.checkNotNull(runnable);
        handler.postDelayed(runnable, 700L);
    }

    public LoadingDotsRunnable(ProgressDetailDialog owner, ProgressPanelBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

}
