/*
 * Selects a vs-mode tab by writing the position fixed at construction into the view model's tab
 * index.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.VsModeFragment

class VsModeSelectAction(private val fragment: VsModeFragment, private val position: Int) : () -> Unit {

    override fun invoke() {
        fragment.vsModeViewModel.tabIndex.value = position
    }
}
