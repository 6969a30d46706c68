/*
 * Sort-order change callback: casts its argument to AutoScoreSortOrder, logs the name, then asks
 * the fragment's view model to reload items.
 */
package app.ui.callbacks

import app.model.scene.AutoScoreSortOrder
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import timber.log.Timber

class SoatTypeChangeListener(val fragment: AutoScoreFragment): (Any)->Unit{
    override fun invoke(soatType: Any) {
        val type: AutoScoreSortOrder = soatType as AutoScoreSortOrder
        Timber.d("Cange by[soatType] ${type.name}")
        fragment.viewModel.loadItems()
    }
}
