/*
 * Marks lap-detail playback as finished by writing PlaybackState.End into the fragment's
 * view-model playback state.
 */
package app.ui.callbacks

import app.model.PlaybackState
import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment

/**
 * 終了の処理。
 */
internal class LapDetailEndAction(
    private val fragment: LapDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.lapDetailViewModel.playbackState.value = PlaybackState.End
    }
}
