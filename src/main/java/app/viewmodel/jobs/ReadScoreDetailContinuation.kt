/*
 * Loads lap data for timestamp into comparedLaps, with one ComparatorItem per LapChartType, each
 * holding a marker for every lap. The items are created and set to Progress before the repository
 * check, so a null repository returns with every item left in Progress. For the lap whose
 * startStamp equals targetId, progress takes its heading, and each item's sectorLive takes the
 * comment id of that sector's flag.
 */
package app.viewmodel.jobs

import android.content.Context
import app.datalog.repository.DataLogRepository2
import app.map.livedata.ListStateHolder
import e.h.a.o.model.LapChartType
import app.viewmodel.jobs.LapComparatorViewModel.ComparatorItem
import app.viewmodel.jobs.LapComparatorViewModel.LapMarker
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import app.logging.Logger

/**
 * スコアカードデータを読み込む
 *
 * @param referenceType 参照先
 */
internal suspend fun LapComparatorViewModel.readScoreDetail(
    referenceType: DataLogReferenceType,
    timestamp: Long,
    context: Context,
    targetId: Long?
) {
    comparedLaps.setState(ListStateHolder.LoadState.Progress)
    // Items are built in enum order, one for each LapChartType value.
    ArrayList<ComparatorItem>(LapChartType.values().size).also { sectors ->
        repeat(LapChartType.values().size) {
            sectors.add(ComparatorItem(LapChartType.values()[it], context))
        }
        comparedLaps.setItems(sectors)
        for (item in comparedLaps.getItems()) {
            item.markerList.setState(ListStateHolder.LoadState.Progress)
        }
    }

    val dataRepository = repository ?: return
    val dataSource = dataRepository.getSource(referenceType)
    // When getLapList returns null, the items keep their Progress state and get no markers.
    dataSource.getLapList(timestamp, DataLogRepository2.DataLogSort.DateAsc)?.also { chartData ->
        chartData.find {
            it.startStamp == targetId
        }?.also { skyLapRecord ->
            progress.value = skyLapRecord.heading
        }

        LapChartType.values().forEach { sector ->
            comparedLaps.getItems().find {
                // Items are matched to sectors by sort rather than by list position.
                it.type.sort == sector.sort
            }?.also { item ->
                item.markerList.setItems(
                    chartData.map {
                        LapMarker(
                            sector,
                            it
                        )
                    }
                )

                for (marker in item.markerList.getItems()) {
                    Logger.d("")
                }

                chartData.find {
                    it.startStamp == targetId
                }?.also { lapDetail ->
                    val comment = sector.flagFor(lapDetail)?.commentId
                    // sectorLive is written even when flagFor gives no flag, so any earlier
                    // comment is replaced by null.
                    item.sectorLive.value = comment
                }
            }
        }
    }
}
