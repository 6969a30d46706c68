/*
 * Logs the name already held in the view model's logData, renames the title when new data arrives,
 * and records the screen start in analytics even when the data is null.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.logging.Logger
import app.lap.model.MixedMovieData
import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment

class MoviePlayDataHandler(private val fragment: MovieMixPlayFragment) : (MixedMovieData?) -> Unit {
    override fun invoke(data: MixedMovieData?) {
        Logger.d("moviePlayViewModel.mixedMovieData.name = ${fragment.viewModel.logData.value?.name}")
        data?.let {
            // タイトルを変更
            MovieMixPlayFragment.updateMovieName(fragment, it.name)
        }
        Analytics.logScreenStart(fragment.screenId)
    }
}
