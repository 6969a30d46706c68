/*
 * Prepares playback in MovieMixPlayFragment when a movie arrives, and sets up the overlay drawn
 * over the player. For non-null data it passes the sync correction to the overlay and resolves the
 * matching VideoQuality. It then posts a MovieMixPlayRunnable and, once the player is laid out,
 * sizes the overlay to the quality's aspect ratio.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.view.doOnLayout
import app.lap.model.MovieData
import app.model.VideoQuality
import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment
import app.logging.Logger

internal class MoviePlayStateObserver(
   private val fragment: MovieMixPlayFragment
) : (MovieData?) -> Unit {
   override fun invoke(movieData: MovieData?) {
      if (movieData != null) {
         Logger.d("moviePlayViewModel.movieData.name = " + fragment.viewModel.syncData.value?.name)
         MovieMixPlayFragment.prepareMovie(fragment, movieData.name)
         val syncCorrection = movieData.syncCorrectValue
         fragment.binding.overlayView
            .setSyncValue(syncCorrection)
         // A resolution with no matching quality code throws NullPointerException here, before the
         // runnable is posted.
         val quality = VideoQuality.values().firstOrNull { it.code == movieData.resolution }
            ?: throw NullPointerException()
         fragment.binding.overlayView.post(MovieMixPlayRunnable(fragment))
         // The fit waits for the player's first layout, which the movie's row can come before.
         fragment.binding.playerView.doOnLayout {
            val params = fragment.binding.overlayView.layoutParams
            // Fit the overlay into the player view using the quality's aspect ratio
            val scaledWidth = quality.widthRatio * fragment.binding.playerView.height
            val width = scaledWidth / quality.heightRatio
            val height =
               (quality.heightRatio * fragment.binding.playerView.width / quality.widthRatio).toInt()
            // Example with ratios 16 and 9 on a 1080×1000 player: width 1777 exceeds 1080, so
            // height 607 is used, giving 1080×607. If neither fits, params stay unchanged.
            if (width < fragment.binding.playerView.width) {
               params.width = width
               params.height = fragment.binding.playerView.height
            } else if (height < fragment.binding.playerView.height) {
               params.width = fragment.binding.playerView.width
               params.height = height
            }
            fragment.binding.overlayView.layoutParams = params
         }
         fragment.binding.overlayView.elevation = 1F
         fragment.binding.overlayView.visibility = View.INVISIBLE
      }
   }
}
