/*
 * Holds state for comparing laps: a repository, a time window, a load job, the compared items,
 * progress and the selected index. Each ComparatorItem seeds its time, number and speed values
 * from its chart type and keeps its own marker list. Each LapMarker takes a start stamp and chart
 * coordinates from one snapshot.
 */
package app.viewmodel.jobs

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.prefs.PrefsSnapshot
import app.datalog.repository.DataLogRepository2
import app.map.livedata.ListStateHolder
import app.map.livedata.ObservableValue
import e.h.a.o.model.LapChartType
import kotlinx.coroutines.Job

class LapComparatorViewModel : ViewModel() {

    var repository: DataLogRepository2? = null

    var startTime: Long? = null

    var endTime: Long? = null

    var loadJob: Job? = null

    val comparedLaps = ListStateHolder<ComparatorItem>()

    val progress = MutableLiveData<Int>()

    val selectedIndex = ObservableValue<Int>().also {
        it.value = 0
    }

    class ComparatorItem(
        val type: LapChartType,
        context: Context
    ) {


        /**
         * postValue dispatches to the main thread later, so these values read null right after
         * construction.
         */
        val timeLive = MutableLiveData<Int>().also {
            it.postValue(type.timeValue)
        }

        val numberLive = MutableLiveData<Int>().also {
            it.postValue(type.numberValue)
        }

        val speedLive = MutableLiveData<Int>().also {
            it.postValue(type.speedValue)
        }

        val markerList = ListStateHolder<LapMarker>()

        val sectorLive = MutableLiveData<Int>()
    }

    class LapMarker(detail: LapChartType, data: PrefsSnapshot) {
        /**
         * Throws if the snapshot has no start stamp.
         */
        val time = data.startStamp!!
        val x = detail.xValue(data)
        val y = detail.yValue(data)
    }
}
