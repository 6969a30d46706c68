/*
 * Backs a settings screen. It loads vehicle and user settings, changes single setting values, and
 * registers, deletes and lists favourite locations. It also stores which location is in use. Every
 * write runs in a coroutine held in activeJob, so at most one write is in flight, and a call made
 * meanwhile is dropped rather than queued. Each write sets requestType, then moves requestStatus
 * through DO, the repository result and NONE. The update methods that read settingData need it to
 * hold a value already, or the `!!` throws inside the coroutine.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.datalog.repository.DeleteMyLocation
import app.datalog.repository.SettingRepository
import app.datalog.repository.registerMyLocationCoroutine
import app.model.PreferenceKey
import app.model.ProcessState
import app.model.SettingItem
import app.model.ThemeColor
import app.viewmodel.jobs.SettingDataLoader
import app.viewmodel.jobs.UpdateUserInfoContinuation
import app.viewmodel.jobs.UpdateVehicleItemListContinuation
import com.dalbetec.hondalogr_ext.data.api.setting.DisplayItemData
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterMyLocationData
import com.dalbetec.hondalogr_ext.data.api.setting.SettingData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("unused")
class SettingViewModel(
    app: Application
) : AndroidViewModel(app), LifecycleObserver {

    /**
     * A single repository instance serves every job here, and its `store` also holds preferences
     * such as USE_LOCATION.
     */
    val repository = SettingRepository()

    /**
     * Guards only the load, so repeated calls to loadMachineAndUserInfo while one is running start
     * no second loader.
     */
    private var loadJob: Job? = null
    /**
     * Guards only the list fetch, so it can run alongside a write held in activeJob.
     */
    private var myLocationListJob: Job? = null
    /**
     * Shared by the register, delete, every update* method and updateVehicleItemList, so any one
     * of them blocks all the others until it completes.
     */
    var activeJob: Job? = null

    var loadingFlag = false
    var savingFlag = false
    var currentLocationId = ""

    val settingData = MutableLiveData<SettingData>()

    /**
     * Set before requestStatus goes to DO, so an observer of requestStatus can tell which setting
     * a result belongs to.
     */
    var requestType: SettingItem? = null
    val statusLiveData = MutableLiveData(ProcessState.NONE)
    /**
     * LiveData.setValue on the main thread dispatches to active observers at once. Observers
     * therefore see DO, then the result, then NONE, and the NONE resets the status for the next
     * request.
     */
    val requestStatus = MutableLiveData(ProcessState.NONE)
    var pendingInt: Int? = null

    /**
     * Goes through DO, then the fetch result or FAILURE01, then NONE.
     */
    val listStatus = MutableLiveData(ProcessState.NONE)
    val myLocationLiveData = MutableLiveData<MyLocationData>()
    val registerLiveData = MutableLiveData<RegisterMyLocationData>()
    val locationIdLiveData = MutableLiveData<String>()

    // 車両情報・ユーザ情報の取得
    fun loadMachineAndUserInfo() {
        if (loadJob?.isActive == true) return
        loadJob = viewModelScope.launch { SettingDataLoader(this@SettingViewModel).run() }
    }

    // ユーザー情報（ニックネーム・コメント）変更
    suspend fun updateUserInfo(nickname: String, comment: String) {
        // Suspends in the caller's coroutine and is not checked against activeJob, so it can
        // overlap the guarded writes.
        UpdateUserInfoContinuation(this, nickname, comment).execute()
    }

    // お気に入り地点登録
    fun registerMyLocation(
        locationId: String,
        locationData: RegisterMyLocationData
    ) {
        if (activeJob?.isActive == true) return
        activeJob = viewModelScope.launch {
            requestType = SettingItem.REGISTER_MY_LOCATION
            requestStatus.value = ProcessState.DO

            registerLiveData.value = locationData
            val result = registerMyLocationCoroutine(
                repository,
                locationId,
                registerLiveData.value!!
            )
            requestStatus.value = result
            requestStatus.value = ProcessState.NONE
        }
    }

    // お気に入り地点削除
    fun deleteMyLocation(locationId: String) {
        if (activeJob?.isActive == true) return
        activeJob = viewModelScope.launch {
            requestType = SettingItem.DELETE_MY_LOCATION
            requestStatus.value = ProcessState.DO

            // Builds the deleter and runs it through its invoke operator; the trailing `()`
            // performs the call.
            val result = DeleteMyLocation(
                repository,
                locationId
            )()
            requestStatus.value = result
            requestStatus.value = ProcessState.NONE
        }
    }

    // お気に入り地点情報リスト取得
    fun getMyLocationList() {
        if (myLocationListJob?.isActive == true) return
        myLocationListJob = viewModelScope.launch {
            listStatus.value = ProcessState.DO

            // The repository returns a pair: a ProcessState first, then the list data, which may
            // be null.
            val response = repository.getMyLocation()
            val result = response.first
            val myLocationData = response.second

            // 各座標が数値として解釈できることを確認する
            if (myLocationData != null) try {
                // Null data skips this check and is still published with the result below. With
                // data, each entry's eight coordinate strings must parse: "35.68" passes, while
                // "abc" throws.
                for (myLocationId in 0 until myLocationData.myLocationList.size) {
                    // Any coordinate that isn't a number throws NumberFormatException here, before
                    // the writes below, so a list with a bad entry is never published and
                    // listStatus reports FAILURE01.
                    myLocationData.myLocationList[myLocationId].locationInfo.startLatitude1.toDouble()
                    myLocationData.myLocationList[myLocationId].locationInfo.startLongitude1.toDouble()
                    myLocationData.myLocationList[myLocationId].locationInfo.startLatitude2.toDouble()
                    myLocationData.myLocationList[myLocationId].locationInfo.startLongitude2.toDouble()
                    myLocationData.myLocationList[myLocationId].locationInfo.endLatitude1.toDouble()
                    myLocationData.myLocationList[myLocationId].locationInfo.endLongitude1.toDouble()
                    myLocationData.myLocationList[myLocationId].locationInfo.endLatitude2.toDouble()
                    myLocationData.myLocationList[myLocationId].locationInfo.endLongitude2.toDouble()

                }
            } catch (e: NumberFormatException) {
                // The early return leaves myLocationLiveData holding whatever it held before this
                // fetch.
                listStatus.value = ProcessState.FAILURE01
                listStatus.value = ProcessState.NONE
                return@launch
            }

            // Data is set before the status, so an observer reacting to listStatus already reads
            // the new list.
            myLocationLiveData.value = myLocationData
            listStatus.value = result
            listStatus.value = ProcessState.NONE
        }
    }

    // 利用地点を保存
    fun useLocation(usedLocation: String) {
        // Writes the preference at once without any job guard, then refreshes the shown name from
        // what was stored.
        repository.store.putString(PreferenceKey.USE_LOCATION, usedLocation)
        postUsedLocationName()
    }

    /** Posts the name of the location in use (pref USE_LOCATION) to locationIdLiveData, which the data-log settings show. */
    fun postUsedLocationName() = viewModelScope.launch {
        // Reads the stored location back through getUsedLocation2 and looks up its name, which
        // comes as a pair of an optional string resource id and an optional name.
        val (resId, name) = repository.fetchLapLocationName(repository.getUsedLocation2())
        // A resource id wins and is resolved to a localized string. Otherwise the name is used,
        // and a null name becomes an empty string.
        locationIdLiveData.value = resId?.let { getApplication<Application>().getString(it) } ?: name.orEmpty()
    }


    // オイル温しきい値変更
    fun updateOilTempLimit(oilTempLimit: Int) {
        if (activeJob?.isActive == true) return
        activeJob = viewModelScope.launch {
            requestType = SettingItem.OIL_TEMP_LIMIT
            requestStatus.value = ProcessState.DO
            // apply changes the existing SettingData in place. Changing it alone notifies no one,
            // so the next line sets the value again to push the change to observers.
            val data = settingData.value!!.apply { vehicleDataSetting.limitValueOilTemp = oilTempLimit }
            settingData.value = data
            // Passes the item set at the start of this job so the repository knows which setting
            // changed; activeJob keeps other writes from replacing requestType meanwhile.
            val result = repository.updateSettingData(data, requestType!!)
            requestStatus.value = result
            requestStatus.value = ProcessState.NONE
        }
    }

    // 水温しきい値変更
    fun updateWaterTempLimit(waterTempLimit: Int) {
        if (activeJob?.isActive == true) return
        activeJob = viewModelScope.launch {
            requestType = SettingItem.WATER_TEMP_LIMIT
            requestStatus.value = ProcessState.DO
            // Same in-place edit, reassignment and send as the oil temperature update, here for
            // the water temperature limit.
            val data = settingData.value!!.apply { vehicleDataSetting.limitValueWaterTemp = waterTempLimit }
            settingData.value = data
            val result = repository.updateSettingData(data, requestType!!)
            requestStatus.value = result
            requestStatus.value = ProcessState.NONE
        }
    }

    // データログ自動削除
    fun updateDataLogAutoDelete(dataLogAutoDelete: Int) {
        if (activeJob?.isActive == true) return
        activeJob = viewModelScope.launch {
            requestType = SettingItem.DATA_LOG_AUTO_DELETE
            requestStatus.value = ProcessState.DO
            // Same in-place edit, reassignment and send, here for the data log auto-delete value
            // under deleteSetting.
            val data = settingData.value!!.apply { deleteSetting.autoDeleteDataLog = dataLogAutoDelete }
            settingData.value = data
            val result = repository.updateSettingData(data, requestType!!)
            requestStatus.value = result
            requestStatus.value = ProcessState.NONE
        }
    }

    // スコア自動削除
    fun updateAutoScoreAutoDelete(autoScoreAutoDelete: Int) {
        if (activeJob?.isActive == true) return
        activeJob = viewModelScope.launch {
            requestType = SettingItem.AUTO_SCORE_AUTO_DELETE
            requestStatus.value = ProcessState.DO
            // Same in-place edit, reassignment and send, here for the auto score auto-delete
            // value.
            val data = settingData.value!!.apply { deleteSetting.autoDeleteAutoScore = autoScoreAutoDelete }
            settingData.value = data
            val result = repository.updateSettingData(data, requestType!!)
            requestStatus.value = result
            requestStatus.value = ProcessState.NONE
        }
    }

    // 送信優先設定
    fun updateComm(comm: Int) {
        if (activeJob?.isActive == true) return
        activeJob = viewModelScope.launch {
            requestType = SettingItem.COMM
            requestStatus.value = ProcessState.DO
            // Same in-place edit, reassignment and send, here for the upload communication
            // priority.
            val data = settingData.value!!.apply { uploadSetting.communicationPriority = comm }
            settingData.value = data
            val result = repository.updateSettingData(data, requestType!!)
            requestStatus.value = result
            requestStatus.value = ProcessState.NONE
        }
    }

    // 車両カラー
    fun updateVehicleColor(vehicleColor: ThemeColor) {
        if (activeJob?.isActive == true) return
        activeJob = viewModelScope.launch {
            requestType = SettingItem.VEHICLE_COLOR
            requestStatus.value = ProcessState.DO
            val data = settingData.value!!.apply {
                // Only the first entry of colorList is written, so the list must hold at least one
                // colour, or indexing throws.
                colorSetting.colorList[0].rValue = vehicleColor.red
                colorSetting.colorList[0].gValue = vehicleColor.green
                colorSetting.colorList[0].bValue = vehicleColor.blue
            }
            settingData.value = data

            val result = repository.updateSettingData(data, requestType!!)
            requestStatus.value = result
            requestStatus.value = ProcessState.NONE
        }
    }

    // 車種別項目の表示順変更（"Meter" または "DA"）
    fun updateVehicleItemList(displayItems: List<DisplayItemData>, category: String) {
        if (activeJob?.isActive == true) return
        activeJob = viewModelScope.launch {
            // Receives this ViewModel and runs inside activeJob, so it cannot overlap any other
            // guarded write.
            UpdateVehicleItemListContinuation(this@SettingViewModel, category, displayItems).execute()
        }
    }
}
