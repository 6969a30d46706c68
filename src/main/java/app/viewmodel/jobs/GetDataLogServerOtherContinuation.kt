/*
 * Fetches other users' server data logs, newest first and filtered by otherUserId and place
 * replaceId, and publishes them as DataLogListData rows with a status. An entry is marked favorite
 * when its token is in the follow list. Names resolve the same way as in the local loader.
 * Whenever location is still unset, it is fetched from settingsStore, with no region or flag
 * check, and a failed fetch stores an empty list. An exception thrown while the status is still DO
 * ends in FAILURE01 rather than FAILURE02.
 */
package app.viewmodel.jobs

import app.analytics.Analytics
import app.datalog.repository.DataLogRepository2
import app.lap.model.DataLogListData
import app.model.DataLogSettingType
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.VsLogSelectViewModel
import app.logging.Logger

/**
 * 他ユーザーのサーバーデータを取得する
 */
internal suspend fun VsLogSelectViewModel.getDataLogServerOther(
    replaceId: String,
) {
    try {
        statusState.value = ProcessState.DO
        ArrayList<DataLogListData>().also { viewList ->
            val dataSource = repository.getSource(DataLogReferenceType.SERVER_OTHER)
            val pair = dataSource.getOtherDataLogList(
                userId = otherUserId.let {
                    // An empty string becomes null here and for placeId below; non-empty values
                    // are passed unchanged.
                    if (it == "") null else otherUserId
                },
                placeId = replaceId.let {
                    if (it == "") null else replaceId
                },
                sharing = DataLogRepository2.DataLogSort.DateDesc,
            )
            // Only the list half of the follow-list result is used, so its state is ignored. Each
            // entry's token is then tested against this list.
            val favorites = dataSource.getFollowList().second
            // The fallback to an empty MyLocationData keeps the !! dereference in the loop from
            // failing when the fetch does not succeed.
            if (location == null) {
                Logger.d("マイロケーション取得(VS)：getlocalDataLog")
                val pair = settingsStore.getMyLocation()
                location = if (pair.first == ProcessState.SUCCESS) {
                    pair.second
                } else MyLocationData(emptyList())
            }
            for (item in pair.second) {
                val isFavorite = item.token in favorites
                val dataLogType = DataLogSettingType.fromLocationId(item.email)
                // A DataLogSettingType name resource takes priority; otherwise the first location
                // with a matching id supplies the name, or "" when none matches.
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
                        lapNum = item.limit,
                        otherUserId = item.token,
                        favorite = isFavorite,
                        nickname = item.locale
                    )
                )
            }
            // SUCCESS becomes FAILURE01 when no rows were built, FAILURE02 to FAILURE04 are
            // copied, and other states leave statusState at DO.
            when (pair.first) {
                ProcessState.SUCCESS -> statusState.value =
                    if (viewList.size > 0) ProcessState.SUCCESS else ProcessState.FAILURE01
                ProcessState.FAILURE02 -> statusState.value = ProcessState.FAILURE02
                ProcessState.FAILURE03 -> statusState.value = ProcessState.FAILURE03
                ProcessState.FAILURE04 -> statusState.value = ProcessState.FAILURE04
                else -> {}
            }
            // The rows are published even after a failed fetch, replacing any list shown before.
            logsState.value = viewList
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Analytics.logError(e.message ?: "", "")
        // Only a still-in-progress status is replaced, so a result already set by the when block
        // is kept.
        if (statusState.value == ProcessState.DO) {
            statusState.value = ProcessState.FAILURE01
        }
    }
}
