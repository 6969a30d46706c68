/*
 * Observer for the graph period: each time a period arrives, it reloads graph data from the host's
 * log list using the main view model's reference type.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.viewmodel.DataLogGraphViewModel.DataLogPeriod
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel

class GraphPeriodObserver(val host: DataLogGraphFragment) : Function1<DataLogPeriod, Unit> {
    /**
     * The period argument itself is not read. A null logList skips the reload, and
     * mainViewModel.value must hold a MainViewModel or the cast throws.
     */
    override fun invoke(period: DataLogPeriod) {
        if (host.logList != null) {
            host.dataLogViewModel.loadGraphData((host.mainViewModel.value as MainViewModel).referenceType, host.logList!!)
        }
    }
}
