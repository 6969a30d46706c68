package app.ui.callbacks

import app.analytics.Analytics
import app.lap.model.MixedMovieData
import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment

class MoviePlayDataHandler(private val fragment: MovieMixPlayFragment) : (MixedMovieData?) -> Unit {
    override fun invoke(data: MixedMovieData?) {
        "moviePlayViewModel.mixedMovieData.name = ${fragment.movieMixedViewModel.mixedMovieData.value?.name}".も()
        // Null data leaves the title unchanged.
        data?.let {
            // タイトルを変更
            MovieMixPlayFragment.updateMovieName(fragment, it.name)
        }
        // Logged on every emission, null included.
        Analytics.logScreenStart(fragment.screenType)
    }
}
