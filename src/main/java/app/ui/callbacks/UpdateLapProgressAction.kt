/*
 * Updates the lap detail title time and seek bar for one progress index. It picks either the
 * recorded time offset at that index or the index times the playback interval, caps the result at
 * the current lap size and formats it into the title.
 */
package app.ui.callbacks

import app.analytics.TimeFormatter
import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment
import kotlin.math.min

// LapDetailFragment で進捗位置 index に合わせて時間表示とシークバーを更新するラムダ
class UpdateLapProgressAction(
    private val fragment: LapDetailFragment,
    private val index: Int,
) : Function0<Unit> {
    override fun invoke() {
        val timestampList = fragment.lapDetailViewModel.currentLapRecords.value
        // Nothing is updated while the lap records are null.
        if (timestampList != null) {
            // indexはシークバーの進捗の位置。
            val duration = fragment.lapDetailViewModel.currentLap.value?.size ?: 0
            // 基準時刻: ログの先頭からの経過時間。index がログの範囲外なら動画の長さ
            val referenceTime = if (index < timestampList.size) {
                (timestampList[index].date - timestampList[0].date).toInt()
            } else {
                duration
            }
            // 基準時刻と index×間隔 のずれが1間隔未満なら基準時刻を使い、そうでなければ index×間隔 を使う
            val pt = fragment.playbackState.intervalMs
            val list = referenceTime - pt * index
            // For example, with intervalMs 100 and index 5, an offset of 530 differs from 500 by
            // 30, so 530 is used, while an offset of 700 differs by 200, so 500 is used.
            var currentTime = if (list in -(pt - 1)..(pt - 1))
                referenceTime
            else
                pt * index
            // 動画の長さを超えないようにする
            currentTime = min(currentTime, duration)

            fragment.binding.title.text = TimeFormatter.formatTimeOrMasked(currentTime, false)

            // The seek bar moves unless the timer state says not to; a null state or a null flag
            // still updates it.
            if (fragment.lapDetailViewModel.timerState.value?.isSeekBarUpdate != false)
                fragment.binding.seekBar.setProgress(index, true)
        }
    }
}
