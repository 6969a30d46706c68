/*
 * Keeps the lap detail player's playbackState, elapsed time and seekPosition in step with the seek
 * bar, and notifies every LapDetailPage of each progress change. A drag start or a user progress
 * change moves Play to Wait and Stop to UserControll. Releasing the bar sets End at the maximum,
 * or otherwise returns Wait to Play and UserControll to Stop.
 */
package app.ui.callbacks

import android.widget.SeekBar
import androidx.fragment.app.Fragment
import app.analytics.Analytics
import app.model.PlaybackState
import app.screen.UiElementId
import e.h.a.o.model.LapDetailPage
import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment

class LapDetailSeekListener(private val fragment: LapDetailFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // The state switch is also applied here, not only in onStartTrackingTouch, so a user
        // progress change on its own moves Play to Wait or Stop to UserControll.
        if(fromUser){
            if(fragment.lapDetailViewModel.playbackState.value == PlaybackState.Play){
                fragment.lapDetailViewModel.playbackState.value = PlaybackState.Wait
            }
            else if(fragment.lapDetailViewModel.playbackState.value == PlaybackState.Stop){
                fragment.lapDetailViewModel.playbackState.value = PlaybackState.UserControll
            }
            // Elapsed time comes from the step index: with intervalMs 100 and progress 25, elapsed
            // becomes 2500.
            fragment.playbackState.elapsed = fragment.playbackState.intervalMs * progress.toLong()
            fragment.lapDetailViewModel.seekPosition.value = progress
            if(fragment.lapDetailViewModel.playbackState.value == PlaybackState.End
                    && seekBar != null && progress < seekBar.max){
                // 終了位置より前へ戻された場合は停止状態にする
                fragment.lapDetailViewModel.playbackState.value = PlaybackState.Stop
            }
        }

        // 各ページへ変更を通知する
        for (page in enumValues<LapDetailPage>()) {
            // Runs for programmatic changes too. This local shadows the fragment property for the
            // rest of the loop body, but its initializer still reads the property. When the page
            // order is below itemCount, createFragment supplies the page. Otherwise, or when there
            // is no adapter, fragmentsByType supplies it, and the result may be null.
            val fragment: Fragment? =
                fragment.pagerAdapter?.let { if (page.order < it.itemCount) it.createFragment(page.order) else null }
                    ?: fragment.fragmentsByType[page]
            page.onVisibilityChanged(fragment, fromUser)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        Analytics.logControlUse(UiElementId.LAP_DETAIL_PLAYER_SEEK_BAR)
        if(fragment.lapDetailViewModel.playbackState.value == PlaybackState.Play){
            fragment.lapDetailViewModel.playbackState.value = PlaybackState.Wait
        }
        else if(fragment.lapDetailViewModel.playbackState.value == PlaybackState.Stop){
            fragment.lapDetailViewModel.playbackState.value = PlaybackState.UserControll
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        // The max check comes first, so reaching the end gives End regardless of the state the
        // drag began from.
        if(seekBar != null && seekBar.max <= seekBar.progress) {
            fragment.lapDetailViewModel.playbackState.value = PlaybackState.End
        }
        else if(fragment.lapDetailViewModel.playbackState.value == PlaybackState.Wait) {
            fragment.lapDetailViewModel.playbackState.value = PlaybackState.Play
        }
        else if(fragment.lapDetailViewModel.playbackState.value == PlaybackState.UserControll){
            fragment.lapDetailViewModel.playbackState.value = PlaybackState.Stop
        }
    }
}
