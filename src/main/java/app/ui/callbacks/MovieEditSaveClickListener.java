/*
 * Handles the save tap on the movie edit screen. It reads the range slider's first and last values
 * as the trim bounds and starts a trim job in the view model, unless an earlier save job is still
 * active. The new job is stored as the view model's save job, and the next tap checks that job.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.ui.binding.RangeFilterBinding;
import app.viewmodel.jobs.MovieTrimCoroutine;

import com.dalbetec.hondalogr_ext.fragment.MovieEditFragment;
import com.dalbetec.hondalogr_ext.viewmodel.MovieEditViewModel;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class MovieEditSaveClickListener implements View.OnClickListener {
    public final MovieEditFragment fragment;
    public final RangeFilterBinding binding;

    public MovieEditSaveClickListener(MovieEditFragment fragment, RangeFilterBinding rangeFilterBinding) {
        this.fragment = fragment;
        this.binding = rangeFilterBinding;
    }

    @Override
    public final void onClick(View view) {
        MovieEditFragment this$0 = this.fragment;
        RangeFilterBinding $this_apply = this.binding;
        int i = MovieEditFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_apply, "$this_apply");
        Analytics.INSTANCE.logControlUse(UiElementId.MOVIE_EDIT_SAVE_BUTTON);
        MovieEditViewModel viewModel = this$0.getViewModel();
        List<Float> values = $this_apply.rangeSlider.getValues();
        Intrinsics.checkNotNullExpressionValue(values, "rangeSlider.values");
        // Float values are truncated toward zero, so slider values of 2.9 and 10.7 trim from 2 to
        // 10.
        int intValue = (int) ((Number) CollectionsKt.first(values)).floatValue();
        List<Float> values2 = $this_apply.rangeSlider.getValues();
        Intrinsics.checkNotNullExpressionValue(values2, "rangeSlider.values");
        int intValue2 = (int) ((Number) CollectionsKt.last(values2)).floatValue();
        Job saveJob = viewModel.getSaveJob();
        boolean isActive = false;
        // A null job (no save has run yet) and a finished job both count as inactive.
        if (!(saveJob == null) && saveJob.isActive()) {
            isActive = true;
        }
        // Start a new save only when no save is already running
        if (!isActive) {
            // The slider is read even when a save is running, but its values are used only when a
            // new job starts.
            viewModel.setSaveJob(viewModel.trim(intValue, intValue2));
        }
    }
}
