/*
 * Runnable driving a MoviePhotographFragment's recording clock: each run adds 1000 to the
 * fragment's recordingSeconds value, which therefore holds milliseconds, writes the elapsed time
 * as hh:mm:ss into the binding's caption, and posts the fragment's timer runnable to its handler
 * again 1000 ms later. The clock keeps ticking only as long as that runnable stays posted.
 */
package app.ui.callbacks;

import android.widget.TextView;

import com.dalbetec.hondalogr_ext.fragment.MoviePhotographFragment;

import app.ui.binding.TextureBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PhotographTimerTask implements Runnable {
    public final MoviePhotographFragment fragment;

    public PhotographTimerTask(MoviePhotographFragment moviePhotographFragment) {
        this.fragment = moviePhotographFragment;
    }

    @Override
    public final void run() {
        MoviePhotographFragment moviePhotographFragment = this.fragment;
        int defaultIndex = MoviePhotographFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(moviePhotographFragment, "this$0");
        // The count is advanced before the binding is checked, so it still increases when a null
        // binding makes this run throw.
        moviePhotographFragment.setRecordingSeconds(moviePhotographFragment.getRecordingSeconds() + 1000);
        TextureBinding textureBinding = moviePhotographFragment.binding;
        if (textureBinding != null) {
            TextView textView = textureBinding.caption;
            // Worked case: 3,725,000 ms gives 3725 s and 62 min, so the hours are 62 / 60 = 1, the
            // minutes 62 % 60 = 2, the seconds 3725 % 60 = 5, and the caption reads 01:02:05.
            long totalSeconds = ((long) moviePhotographFragment.getRecordingSeconds()) / 1000;
            long sixty = (long) 60;
            long totalMinutes = totalSeconds / sixty;
            // hh:mm:ss, each part padded to two digits
            textView.setText(kotlin.text.StringsKt.padStart(String.valueOf(totalMinutes / sixty), 2, '0') + ":" + kotlin.text.StringsKt.padStart(String.valueOf(totalMinutes % sixty), 2, '0') + ":" + kotlin.text.StringsKt.padStart(String.valueOf(totalSeconds % sixty), 2, '0'));
            // Reschedules the fragment's own timer runnable; stopping the clock means removing
            // that runnable from the handler.
            moviePhotographFragment.getHandler().postDelayed(moviePhotographFragment.getTimerRunnable(), 1000);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
