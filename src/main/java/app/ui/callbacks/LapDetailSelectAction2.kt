/*
 * Selects a lap in the lap detail screen by writing the fixed index into the view model's
 * selectedIndex.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.LapDetailFragment

internal class LapDetailSelectAction2(
    private val fragment: LapDetailFragment,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        fragment.lapDetailViewModel.selectedIndex.value = index
    }
}
