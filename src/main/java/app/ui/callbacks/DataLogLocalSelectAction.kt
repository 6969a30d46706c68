/*
 * Replaces the data log fragment's arguments with a bundle whose isLocal is true, then selects
 * position zero in its first spinner.
 */
package app.ui.callbacks

import android.os.Bundle
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment

class DataLogLocalSelectAction(private val fragment: DataLogFragment) : () -> Unit {
    override fun invoke() {
        val bundle = Bundle().apply { putBoolean("isLocal", true) }
        fragment.arguments = bundle
        fragment.binding.firstSpinner.setSelection(0)
    }
}
