/*
 * Runnable that starts saving the mixed movie. It takes the movie file path from the play view
 * model and the memo from the fragment's navigation arguments, then launches a SaveMovieJob in the
 * view model's coroutine scope and stores the returned Job as the sync job.
 */
package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment;
import com.dalbetec.hondalogr_ext.viewmodel.MoviePlayViewModel;

import app.viewmodel.jobs.SaveMovieJob;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class MixedMoviePlayStarter implements Runnable {
    public final MovieMixPlayFragment fragment;

    public MixedMoviePlayStarter(MovieMixPlayFragment movieMixPlayFragment) {
        this.fragment = movieMixPlayFragment;
    }

    @Override
    public final void run() {
        MovieMixPlayFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        int i = MovieMixPlayFragment.index;
        MoviePlayViewModel viewModel = fragment.getViewModel();
        String str = fragment.getViewModel().getMovieFilePath();
        String string = fragment.getArgs().getMemo();
        Intrinsics.checkNotNullExpressionValue(string, "args.memo");
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(str, "mixedMoviePath");
        Intrinsics.checkNotNullParameter(string, "memo");
        // Saving starts only if sync data is present. If its value is still null, the run does
        // nothing and nothing here retries it.
        if (viewModel.getSyncData().getValue() != null) {
            // The new Job replaces the sync job the view model held. Because it runs in the view
            // model scope, it is cancelled when the view model is cleared.
            viewModel.setSyncJob(BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SaveMovieJob(viewModel, str, string).run(continuation)));
        }
    }
}
