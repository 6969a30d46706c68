/*
 * Writes a new horizontal graph scale to the view model's graphScaleX from a pinch gesture;
 * nothing happens if the view model or LiveData is null.
 */
package app.ui.callbacks

import android.view.ScaleGestureDetector

class ScaleGestureHandler(
    private val fragment: AutoScoreSceneDetailGraphFragment
) : (ScaleGestureDetector) -> Unit {
    override fun invoke(detector: ScaleGestureDetector) {
        fragment.viewModel?.graphScaleX?.let { liveData ->
            val scaleFactor = detector.scaleFactor
            // The value is twice the gesture's scale factor minus one, so a factor of 1.1 stores
            // 1.2.
            liveData.value = detector.scaleFactor + scaleFactor - 1.0f
        }
    }
}
