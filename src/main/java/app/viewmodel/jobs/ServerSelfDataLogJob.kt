/*
 * Loads the user's own server logs, newest first, and turns each into list data with a location
 * name. It then publishes the list to logsState and a status to statusState. statusState is set to
 * DO first, so the catch block can tell whether a final status was already written. The location
 * list is fetched once and kept on the view model for later calls.
 */
package app.viewmodel.jobs

import app.analytics.Analytics
import app.datalog.repository.DataLogRepository2
import app.lap.model.DataLogListData
import app.logging.Logger
import app.model.DataLogSettingType
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.viewmodel.VsLogSelectViewModel

/*
 * ログ取得
 */
suspend fun serverSelfDataLogJob(viewModel: VsLogSelectViewModel, ownerId: String){

    try {
        viewModel.statusState.value = ProcessState.DO
        val list = mutableListOf<DataLogListData>()
        //ログロード
        val pair = viewModel.repository.getSource(DataLogReferenceType.SERVER_SELF).getDataLogList(ownerId, null, null, DataLogRepository2.DataLogSort.DateDesc)

        //現在ロケーションリスト未保持の場合取得
        if (viewModel.location == null) {
            Logger.info("マイロケーション取得(VS)：getlocalDataLog")
            val myLocationPair = viewModel.settingsStore.getMyLocation()
            if(myLocationPair.first == ProcessState.SUCCESS){
                // Kept on the view model, so later runs skip this fetch.
                viewModel.location = myLocationPair.second as MyLocationData //ログ一覧のロケーション名取得のため
            }else{ //現在地未取得のダミー対応
                // With an empty list, logs without a known setting type get an empty location
                // name.
                viewModel.location = MyLocationData(listOf())//ログ一覧のロケーション名取得のため
            }
        }

        for(data in pair.second){

            // The email field is matched against setting-type location ids first, then against the
            // cached location list.
            val mode = DataLogSettingType.fromLocationId(data.email)
            val locationName = if (mode != null) {
                viewModel.getApplication<MyApplication>().getString(mode.nameResId)
            } else {
                val location = viewModel.location!!.myLocationList.find { it.locationInfo.locationId == data.email }
                location?.locationInfo?.locationName ?: ""
            }

            list.add(DataLogListData(
                data.retention,
                data.lastBackup,
                data.lastSync,
                data.unitMode,
                data.sortOrder,
                locationName,
                data.email,
                data.theme,
                data.version,
                data.limit,
            ))
        }

        // Items were already built from pair.second, so failure states still publish whatever list
        // came back; states not listed here leave statusState at DO.
        when (pair.first) {

            ProcessState.SUCCESS ->{
                // A success with zero logs is reported as FAILURE01.
                if(list.size <= 0){
                    viewModel.statusState.value = ProcessState.FAILURE01
                }else{
                    viewModel.statusState.value = ProcessState.SUCCESS
                }
            }
            ProcessState.FAILURE02 -> viewModel.statusState.value = ProcessState.FAILURE02
            ProcessState.FAILURE03 -> viewModel.statusState.value = ProcessState.FAILURE03
            ProcessState.FAILURE04 -> viewModel.statusState.value = ProcessState.FAILURE04
            else -> {}

        }

        viewModel.logsState.value = list
    }catch (e: Exception) {
        e.printStackTrace()
        Analytics.logError(
            e.message ?: "",""
        )
        // Only DO is overwritten, so an exception thrown after a final status keeps that status.
        if(viewModel.statusState.value == ProcessState.DO){
            viewModel.statusState.value = ProcessState.FAILURE02
        }
    }
}
