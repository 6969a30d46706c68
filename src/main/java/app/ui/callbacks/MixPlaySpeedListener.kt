/*
 * Takes a new sync correction value, shows it on the overlay first, and then stores it in the
 * mixed playback view model.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.MovieMixPlayFragment
import kotlin.jvm.internal.Lambda

class MixPlaySpeedListener(private val fragment: MovieMixPlayFragment) : Lambda<Unit>(1), Function1<Float, Unit> {

    override fun invoke(value: Float) {
        fragment.binding.overlayView.showSyncCorrectValue(value)
        fragment.viewModel.updateSyncCorrectValue(value)
    }
}
