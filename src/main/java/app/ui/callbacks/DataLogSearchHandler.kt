/*
 * Starts a LocationNameLoader for the searched ID and stores the job in fetchJob, but only when
 * the current variation's area is not ServerRegion.NONE.
 */
package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import app.analytics.HelpUrls
import app.model.ServerRegion
import app.viewmodel.jobs.LocationNameLoader
import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import kotlinx.coroutines.launch

class DataLogSearchHandler(private val fragment: DataLogFragment) : (String?) -> Unit {
    override fun invoke(id: String?) {
        if (HelpUrls.currentVariation.area != ServerRegion.NONE) {
            val vm = fragment.dataLogViewModel
            // A null ID is passed on as an empty string.
            vm.fetchJob = vm.viewModelScope.launch { LocationNameLoader(id ?: "", vm).run() }
        }
    }
}
