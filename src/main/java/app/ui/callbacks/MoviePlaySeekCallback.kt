/*
 * Applies each seek value in two places: the overlay view's sync value and the view model's sync
 * correction.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MoviePlayFragment

class MoviePlaySeekCallback(val fragment: MoviePlayFragment) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        fragment.binding.overlayView.setSyncValue(value)
        fragment.viewModel.updateSyncCorrect(value)
    }
}
