/*
 * Places the two dividers of the seek layout symmetrically by setting the first divider's end
 * margin and the second's start margin. When run, it reads the seek bar's current width, so its
 * results depend on layout having already given the bar a width.
 */
package app.dialog

import android.view.ViewGroup
import app.ui.binding.SeekBinding

class MarginAdjuster(val owner: MovieSyncDialog, val binding: SeekBinding) : Runnable {
    ////////////////////////////////////////////////////////////
    // マージン調整処理
    ////////////////////////////////////////////////////////////
    override fun run() {
        val resource = owner.requireContext().resources
        val metrics = resource.displayMetrics
        // Takes the bar width minus 30dp and splits it in four; at density 1, a 330px bar gives
        // (330-30)/4 = 75, so each margin becomes 75 + 15 = 90px.
        val dividerOffset = (binding.seekBar.width.toFloat() - ((10 + 10 + 10) * metrics.density)) / 4

        // 区切り線の位置調整
        binding.dividerFirst.layoutParams = (binding.dividerFirst.layoutParams as ViewGroup.MarginLayoutParams).also { params ->
            params.marginEnd = dividerOffset.toInt() + (15 * metrics.density).toInt()
        }
        binding.dividerSecond.layoutParams = (binding.dividerSecond.layoutParams as ViewGroup.MarginLayoutParams).also { params ->
            params.marginStart = dividerOffset.toInt() + (15 * metrics.density).toInt()
        }
    }
}
