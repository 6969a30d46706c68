/*
 * Ends versus-mode playback by setting playbackState to End; LiveData.value assignment must run on
 * the main thread.
 */
package app.ui.callbacks

import app.model.PlaybackState
import com.dalbetec.hondalogr_ext.fragment.VsModeFragment

class VsModeEndAction(private val fragment: VsModeFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.vsModeViewModel.playbackState.value = PlaybackState.End
    }
}
