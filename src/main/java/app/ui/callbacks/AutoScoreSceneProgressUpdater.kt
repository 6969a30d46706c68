/*
 * Shows the scene playback time for a progress index in the detail title and moves the seek bar to
 * it. The shown time is the recorded timestamp offset when it lies within one interval of index
 * times interval, otherwise that product, capped at the range duration.
 */
package app.ui.callbacks

import app.analytics.TimeFormatter
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneDetailFragment

/**
 * 進捗再描画アクション
 * @param fragment フラグメント
 * @param index 進捗
 */
internal class AutoScoreSceneProgressUpdater(
    private val fragment: AutoScoreSceneDetailFragment,
    private val index: Int) :
    () -> Unit
{
    /**
     * 呼び出し
     */
    override fun invoke() {
        val recordData = fragment.viewModel.recordData?.value
        if (recordData != null) {
            val defaultDuration = fragment.viewModel.dateRangeData.value?.duration() ?: 0L
            val duration = if (index < recordData.size) {
                // 進捗位置での再生時間を計算
                recordData[index].timestamp -
                   recordData[0].timestamp
            } else {
                // Past the last record, the range duration is used, or 0 without a range.
                defaultDuration
            }

            // 進捗から現在位置の再生時間を算出
            val cursorTime = index.toLong() * fragment.timing.interval

            // 実測値と現在位置の差にマージンを設け、範囲外なら現在位置を表示する
            val epsilon = fragment.timing.interval.toLong()
            // With interval 100 and index 5, cursorTime is 500: a measured 540 is shown as 540,
            // while a measured 700 falls outside and 500 is shown.
            val showTime = if (-epsilon <= duration - cursorTime && duration - cursorTime <= epsilon) {
                // マージンの範囲内であれば実測値を表示する
                duration
            } else {
                // マージンの範囲外であれば現在位置を表示する
                cursorTime
            }.coerceAtMost(defaultDuration)
            fragment.binding.title.text = TimeFormatter.formatTime(showTime, true)
        }

        // With no playback state, the seek bar is still moved.
        val seekBarUpdate = fragment.viewModel.playbackState.value?.isSeekBarUpdate ?: true
        if (seekBarUpdate) {
            fragment.binding.seekBar.setProgress(index, true)
        }
    }
}
