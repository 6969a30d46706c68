/*
 * Loads the local data-log list for replaceId, sorted newest first, turns each entry into a
 * DataLogListData row, and publishes a status and the rows through the view model's state.
 * statusState is set to DO first. location is then filled once: from settingsStore when a server
 * region is set and isAcquireLocation is true, or as an empty MyLocationData otherwise. Each row's
 * location name is resolved through location, and logsState is written after statusState. location
 * is shared view-model state, so a value left by an earlier call is reused and not fetched again.
 */
package app.viewmodel.jobs

import app.analytics.Analytics
import app.analytics.HelpUrls
import app.datalog.repository.DataLogRepository2
import app.lap.model.DataLogListData
import app.model.DataLogSettingType
import app.model.ProcessState
import app.model.ServerRegion
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.VsLogSelectViewModel
import app.logging.Logger

internal suspend fun VsLogSelectViewModel.getDataLogLocal(
    replaceId: String,
    isAcquireLocation: Boolean,
) {
    try {
        // DO marks the load as in progress, and the catch block checks for it to tell whether a
        // result status was already published.
        statusState.value = ProcessState.DO
        ArrayList<DataLogListData>().also { viewList ->
            val dataSource = repository.getSource(DataLogReferenceType.LOCAL)
            val pair = dataSource.getDataLogList(
                userId = replaceId,
                placeId = null,
                measurement = null,
                sharing = DataLogRepository2.DataLogSort.DateDesc
            )
            // A location is fetched only when a server region is configured and the caller asks
            // for one; a failed fetch still stores an empty list, so later calls skip the fetch.
            if (HelpUrls.currentVariation.area != ServerRegion.NONE && isAcquireLocation) {
                if (location == null) {
                    Logger.d("マイロケーション取得(VS)：getlocalDataLog")
                    val pair = settingsStore.getMyLocation()
                    location = if (pair.first == ProcessState.SUCCESS) {
                        pair.second
                    } else MyLocationData(emptyList())
                }
            } else {
                Logger.d("マイロケーション取得しない")
                // location must be non-null even without a fetch, because the loop below
                // dereferences it with !!.
                if (location == null) {
                    location = MyLocationData(emptyList())
                }
            }
            for (item in pair.second) {
                val dataLogType = DataLogSettingType.fromLocationId(item.email)
                // An id that maps to a DataLogSettingType with a name resource uses that string;
                // otherwise the first location entry with a matching id supplies the name, falling
                // back to "" when none matches.
                val detail = if (dataLogType?.nameResId !== null)
                    getApplication<MyApplication>().getString(dataLogType.nameResId)
                else
                    location!!.myLocationList.firstOrNull {
                        it.locationInfo.locationId == item.email
                    }?.locationInfo?.locationName ?: ""
                viewList.add(
                    DataLogListData(
                        logID = item.retention,
                        startDate = item.lastBackup,
                        endDate = item.lastSync,
                        bestLapTime = item.unitMode,
                        bestLapScore = item.sortOrder,
                        locationName = detail,
                        locationId = item.email,
                        status = item.version,
                        lapMeasurement = item.theme,
                        lapNum = item.limit
                    )
                )
            }
            // A successful fetch with no rows is reported as FAILURE01; for example, SUCCESS with
            // 3 entries gives SUCCESS and SUCCESS with 0 gives FAILURE01. FAILURE02 to FAILURE04
            // pass through, and any other state leaves statusState at DO.
            when (pair.first) {
                ProcessState.SUCCESS -> {
                    statusState.value =
                        if (viewList.size > 0) ProcessState.SUCCESS else ProcessState.FAILURE01
                }

                ProcessState.FAILURE02 -> statusState.value = ProcessState.FAILURE02
                ProcessState.FAILURE03 -> statusState.value = ProcessState.FAILURE03
                ProcessState.FAILURE04 -> statusState.value = ProcessState.FAILURE04
                else -> {
                }
            }
            // The rows are published whatever the fetch state was, so a failed fetch still
            // replaces the list with whatever rows were built.
            logsState.value = viewList
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Analytics.logError(e.message ?: "", "")
        // Only a status still at DO is overwritten, so a status already set by the when block
        // survives an exception thrown after it.
        if (statusState.value == ProcessState.DO) {
            statusState.value = ProcessState.FAILURE02
        }
    }
}
