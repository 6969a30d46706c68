/*
 * Passes a selected position to the notifyPosition extension from VsModeFragment's companion,
 * called on the given fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.VsModeFragment.Companion.notifyPosition
import com.dalbetec.hondalogr_ext.fragment.VsModeFragment

class VsModeSelectAction2(private val fragment: VsModeFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.notifyPosition(position)
    }
}
