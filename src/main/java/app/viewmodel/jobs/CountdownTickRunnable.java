/*
 * On each run, adds one to the view model's progress value and reposts the view model's pending
 * task on its main handler until progress reaches thresholdHigh. At that point it clears
 * pendingTask. It expects progressLiveData to hold a value and pendingTask to be set while
 * ticking, and the null checks throw otherwise.
 */
package app.viewmodel.jobs;

import android.os.Handler;

import com.dalbetec.hondalogr_ext.viewmodel.MovieMixedViewModel;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

public final class CountdownTickRunnable implements Runnable {
    public final MovieMixedViewModel viewModel;
    public final long delayMillis;

    public CountdownTickRunnable(MovieMixedViewModel viewModel, long delayMillis) {
        this.viewModel = viewModel;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        MovieMixedViewModel viewModel = this.viewModel;
        long delayMillis = this.delayMillis;
        MutableLiveData<Integer> progressLiveData = viewModel.progressLiveData;
        Object value = progressLiveData.getValue();
        Intrinsics.checkNotNull(value);

        int currentValue = ((Number) value).intValue();
        // setValue updates the stored value at once, so the read below sees the incremented
        // number. LiveData requires this call on the main thread.
        progressLiveData.setValue(currentValue + 1);

        value = viewModel.progressLiveData.getValue();
        Intrinsics.checkNotNull(value);

        currentValue = ((Number) value).intValue();
        // keep ticking until the threshold is reached, then release the task
        if (currentValue < viewModel.thresholdHigh) {
            Handler handler = viewModel.mainHandler;
            Runnable task = viewModel.pendingTask;
            Intrinsics.checkNotNull(task);
            handler.postDelayed(task, delayMillis);
        } else {
            viewModel.pendingTask = null;
        }
    }
}
