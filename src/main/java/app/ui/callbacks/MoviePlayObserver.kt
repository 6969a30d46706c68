/*
 * Observes the selected combined movie: a non-null value loads that movie by name, and screen
 * completion is logged on every emission, null included.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.lap.model.MixedMovieData
import com.dalbetec.hondalogr_ext.fragment.MoviePlayFragment

//複合動画表示観測
    class MoviePlayObserver(val fragment: MoviePlayFragment) : Function1<MixedMovieData?, Unit> {
        override fun invoke(movie: MixedMovieData?) {
            if(movie != null) {
                //動画名の反映
                fragment.loadMovie(movie.name)
            }
            //正常動作のログ取得
            Analytics.logScreenComplete(fragment.screen)
        }
    }
