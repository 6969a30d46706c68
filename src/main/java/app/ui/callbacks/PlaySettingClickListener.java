/*
 * Handles the confirm click on the movie play settings screen. It first writes every overlay log
 * item from the list adapter through the view model's overlay repository and logs the movie play
 * screen start. It then reads the chosen log reference (local or server) and display mode (day or
 * night) from two radio groups, and navigates to movie play with the movie id from the navigation
 * arguments.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.dalbetec.hondalogr_ext.enum_class.LogReferenceType;
import com.dalbetec.hondalogr_ext.enum_class.MovieLogDisplayMode;
import com.dalbetec.hondalogr_ext.enum_class.MovieType;
import com.dalbetec.hondalogr_ext.fragment.MoviePlaySettingFragment;
import com.dalbetec.hondalogr_ext.viewmodel.MoviePlaySettingViewModel;

import app.datalog.adapter.LogDataListAdapter;
import app.datalog.repository.MovieRepository;
import app.model.OverlayLogData;
import app.ui.binding.MovieSettingBinding;

import java.util.Objects;

import jp.co.honda.logr2.R;
import kotlin.jvm.internal.Intrinsics;

public final class PlaySettingClickListener implements View.OnClickListener {
    public final LogDataListAdapter adapter;
    public final MoviePlaySettingFragment fragment;

    public PlaySettingClickListener(MoviePlaySettingFragment moviePlaySettingFragment, LogDataListAdapter logDataListAdapter) {
        this.fragment = moviePlaySettingFragment;
        this.adapter = logDataListAdapter;
    }

    @Override
    public final void onClick(View view) {
        LogReferenceType logReferenceType;
        MovieLogDisplayMode movieLogDisplayMode;
        MoviePlaySettingFragment moviePlaySettingFragment = this.fragment;
        LogDataListAdapter logDataListAdapter = this.adapter;
        int i = MoviePlaySettingFragment.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(moviePlaySettingFragment, "this$0");
        Intrinsics.checkNotNullParameter(logDataListAdapter, "$adapter");
        MoviePlaySettingViewModel viewModel = moviePlaySettingFragment.getViewModel();
        Iterable<OverlayLogData> iterable = logDataListAdapter.getLogDataList();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(iterable, "updateDataList");
        // Items are saved one by one with updateItem, in adapter order. An empty list saves
        // nothing, and navigation still proceeds.
        for (OverlayLogData overlayLogData : iterable) {
            MovieRepository overlayRepository = viewModel.getOverlayRepository();
            Objects.requireNonNull(overlayRepository);
            Intrinsics.checkNotNullParameter(overlayLogData, "overlayLogDataID");
            overlayRepository.updateItem(overlayLogData);
        }
        app.analytics.Analytics.INSTANCE.logScreenStart(app.screen.ScreenId.MOVIE_PLAY);

        // The movie id comes from this fragment's navigation arguments, while the movie type
        // passed on is always PHOTOGRAPH.
        long movieId = ((MoviePlaySettingFragmentArgs) moviePlaySettingFragment.getNavArgs()).getMovieId();
        MovieType movieType = MovieType.PHOTOGRAPH;

        MovieSettingBinding movieSettingBinding = moviePlaySettingFragment.binding;
        // The binding must exist. If it is null, UninitializedPropertyAccessException for binding
        // is thrown after the repository updates and the analytics event have already happened.
        if (movieSettingBinding != null) {
            int checkedRadioButtonId = movieSettingBinding.logReferenceGroup.getCheckedRadioButtonId();
            // Maps the checked button to a reference type. With neither button checked, RadioGroup
            // reports -1, the value stays null and checkNotNull throws NullPointerException.
            if (checkedRadioButtonId == R.id.local_radio_button) {
                logReferenceType = LogReferenceType.LOCAL;
            } else if (checkedRadioButtonId == R.id.server_radio_button) {
                logReferenceType = LogReferenceType.SERVER;
            } else {
                logReferenceType = null;
            }
            Intrinsics.checkNotNull(logReferenceType);
            MovieSettingBinding movieSettingBinding2 = moviePlaySettingFragment.binding;
            if (movieSettingBinding2 != null) {
                int checkedRadioButtonId2 = movieSettingBinding2.logModeGroup.getCheckedRadioButtonId();
                // The day or night mode uses the same mapping; no selection again ends in
                // NullPointerException.
                if (checkedRadioButtonId2 == R.id.day_mode_radio_button) {
                    movieLogDisplayMode = MovieLogDisplayMode.DAY_MODE;
                } else if (checkedRadioButtonId2 == R.id.night_mode_radio_button) {
                    movieLogDisplayMode = MovieLogDisplayMode.NIGHT_MODE;
                } else {
                    movieLogDisplayMode = null;
                }
                Intrinsics.checkNotNull(movieLogDisplayMode);
                // Builds the navigation action from the movie id, type, reference type and display
                // mode, then navigates with it through the NavController that hosts this fragment.
                ActionMoviePlaySettingToMoviePlay actionMoviePlaySettingToMoviePlay = new ActionMoviePlaySettingToMoviePlay(movieId, movieType, logReferenceType, movieLogDisplayMode);
                Intrinsics.checkNotNullExpressionValue(actionMoviePlaySettingToMoviePlay, "actionMoviePlaySettingTo\u2026onId)!!\n                )");
                Intrinsics.checkParameterIsNotNull(moviePlaySettingFragment, "$this$findNavController");
                NavController findNavController = NavHostFragment.findNavController(moviePlaySettingFragment);
                Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                findNavController.navigate(actionMoviePlaySettingToMoviePlay);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
