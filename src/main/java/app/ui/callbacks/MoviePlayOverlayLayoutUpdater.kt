/*
 * When movie data arrives, this loads the video, sets up the overlay's sync correction controls,
 * and sizes the overlay to the video's aspect ratio once the player has a layout. Null data leaves
 * everything untouched. The overlay ends hidden at elevation 1, and the posted runnable runs after
 * the current UI message.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.view.doOnLayout
import app.lap.model.MovieData
import app.model.VideoQuality
import app.ui.listeners.MovieOverlayTapListener
import com.dalbetec.hondalogr_ext.fragment.MoviePlayFragment
import kotlin.jvm.internal.Lambda

class MoviePlayOverlayLayoutUpdater(private val fragment: MoviePlayFragment) : Lambda<Unit>(1), Function1<MovieData?, Unit> {
    override fun invoke(movieData: MovieData?) {
        if (movieData != null) {
            fragment.loadMovie(movieData.name)
            val syncCorrectValue = movieData.syncCorrectValue
            fragment.binding.overlayView.setSyncCorrectVisible(true)
            // The sync button's clicks go to a tap listener that wraps the dialog handler made
            // here.
            val speedDialogListener = MoviePlaySpeedDialogHandler(fragment)
            fragment.binding.overlayView.setSyncValue(syncCorrectValue)
            val changeButton = fragment.binding.overlayView.syncChangeButton!!
            changeButton.setOnClickListener(MovieOverlayTapListener(speedDialogListener))
            // The resolution must match a VideoQuality code, or !! throws here before the overlay
            // is posted or sized.
            val videoQuality = VideoQuality.values().firstOrNull { k -> k.code == movieData.resolution }!!
            fragment.binding.overlayView.post(MoviePlayRunnable(fragment))
            // The fit waits for the player's first layout, which the log's load can come before.
            fragment.binding.playerView.doOnLayout {
                // Sizes use integer division, so fractions are dropped; assigning params back
                // requests a new layout.
                val params = fragment.binding.overlayView.layoutParams
                // Fits the overlay to the video aspect ratio. With ratios 16 and 9 and a 2400x1080
                // player, w1 = 17280/9 = 1920 < 2400, giving 1920x1080. If neither fits, params
                // stay unchanged.
                val scaledHeight = fragment.binding.playerView.height * videoQuality.widthRatio
                val ratio1 = scaledHeight / videoQuality.heightRatio
                val w1 = ratio1
                val h1 = fragment.binding.playerView.width * videoQuality.heightRatio / videoQuality.widthRatio
                if (w1 < fragment.binding.playerView.width) {
                    params.width = w1
                    params.height = fragment.binding.playerView.height
                } else if (h1 < fragment.binding.playerView.height) {
                    params.width = fragment.binding.playerView.width
                    params.height = h1
                }
                fragment.binding.overlayView.layoutParams = params
            }
            fragment.binding.overlayView.elevation = 1F
            fragment.binding.overlayView.visibility = View.INVISIBLE
        }
    }
}
