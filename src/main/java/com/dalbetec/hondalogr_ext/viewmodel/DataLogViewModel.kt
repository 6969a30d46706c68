/*
 * Holds the state of a data-log list screen. Three loaders fetch the signed-in user's server logs,
 * another user's server logs, or the device's local logs. Each turns every PrefsReader row into a
 * DataLogListData with a resolved location name and publishes a status code to fetchStatus and the
 * list to dataLogs. The three loaders share lastQuery and fetchJob, so a repeated identical
 * request is skipped and a new one cancels whatever fetch is running. locationData is loaded once
 * and then reused by later loads, and repository must be assigned before any loader's coroutine
 * runs. The other methods launch favourite, download and public-setting jobs into their own Job
 * fields, and the reset methods return status LiveData to NONE.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.viewModelScope
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.data.prefs.PrefsReader
import app.lap.model.DataLogListData
import app.model.DataLogSettingType
import app.model.ProcessState
import app.model.ServerRegion
import app.model.ViewMode
import app.datalog.repository.DataLogRepository2
import app.datalog.repository.SettingRepository
import app.datalog.repository.StartupRepository
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import app.logging.Logger
import app.viewmodel.jobs.downloadDataLogItem as downloadDataLogItemJob
import app.viewmodel.jobs.publicSettingDataLogJob
import app.viewmodel.jobs.addFavoriteJob
import app.viewmodel.jobs.UserIdLoader
import kotlin.jvm.internal.Ref
import app.viewmodel.jobs.deleteFavorite
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

class DataLogViewModel(app: Application) : AndroidViewModel(app), LifecycleObserver {

    // ========================================
    //    プロパティ宣言
    // ========================================

    class QueryKey(
        var referenceType: DataLogReferenceType,
        var startMillis: Long,
        var endMillis: Long,
        var otherUserId: String,
        var calendarMode: ViewMode
    ) {
        /**
         * Compares all five fields one by one. QueryKey is a plain class, so == between two keys
         * would only be true for the same instance; this method gives the value comparison the
         * loaders need.
         */
        fun isSameQuery(args : QueryKey) : Boolean {
            return this.referenceType == args.referenceType &&
                    this.startMillis == args.startMillis &&
                    this.endMillis == args.endMillis &&
                    this.otherUserId == args.otherUserId &&
                    this.calendarMode == args.calendarMode
        }
    }
    /**
     * Not read or written anywhere else in this class.
     */
    var isSelectionMode = false

    var locationData: MyLocationData? = null
    var count = 0
    /**
     * Shared by all three loaders. A self query built with otherUserId "" never matches an
     * other-user query for a non-empty id, so switching between them always refetches.
     */
    var lastQuery: QueryKey? = null
    /**
     * When true, every loader call refetches even if its key equals lastQuery.
     */
    var forceReload : Boolean = false

    /**
     * Must be set before a loader is called, otherwise the coroutine throws
     * UninitializedPropertyAccessException when it reaches getSource.
     */
    lateinit var repository : DataLogRepository2

    /**
     * fetchJob belongs to the three loaders. otherJob, localJob and pendingJob hold the last
     * favourite, public-setting and download jobs; each assignment replaces the reference without
     * cancelling the earlier job.
     */
    var loadJob: Job? = null
    var fetchJob : Job? = null
    var otherJob : Job? = null
    var localJob : Job? = null
    var pendingJob : Job? = null
    /**
     * Supplies both the selected id (getUsedLocation2) and the my-location list (getMyLocation)
     * used by every loader.
     */
    val locationSource = SettingRepository()
    val logCache = StartupRepository()

    /**
     * Replaced as a whole at the end of each load; getCheckedLogs filters the current value by
     * isChecked.
     */
    var dataLogs = MutableLiveData<List<DataLogListData>>()
    /**
     * Set to DO when a load starts and to a SUCCESS or FAILUREnn code when it ends; see the
     * mapping in each loader.
     */
    var fetchStatus = MutableLiveData(ProcessState.NONE)

    init {
        val date = Date()
        val calender: Calendar = Calendar.getInstance()
        calender.time = date

        val year = calender.get(Calendar.YEAR)
        val month = calender.get(Calendar.MONTH)
        val day = calender.get(Calendar.DATE)
        GregorianCalendar(year, month, day).time
    }

    var sectionStatus = MutableLiveData<ProcessState>()
    var detailStatus = MutableLiveData<ProcessState>()
    var exportStatus = MutableLiveData(ProcessState.NONE)
    var shareStatus = MutableLiveData(ProcessState.NONE)
    var itemCount = MutableLiveData(0)
    var statusWithCount = MutableLiveData(Pair(ProcessState.NONE,0))

    //現在のUser
    var userId = MutableLiveData<String>()
    /**
     * Refreshed at the start of each loader, from getUsedLocation2 or set to "" for a local load
     * without a server region.
     */
    var selectedUserId = MutableLiveData<String?>(null)

    //ログインしてる他ユーザ
    var otherUserIds = MutableLiveData<List<String>>()

    var errorMessage = MutableLiveData<String>()


    // ========================================
    //    Lifecycle Handlers
    // ========================================

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
        // The jobs are cancelled and cleared. lastQuery is cleared only when a fetch is still
        // running, so a restarted view repeats it; locationData is kept.
        if (fetchJob?.isActive == true) lastQuery = null
        // pendingJob is not cancelled here, so a download started by downloadDataLogItem keeps
        // running until viewModelScope ends when the view model is cleared.
        loadJob?.cancel()
        //本体キャンセル
        fetchJob?.cancel()
        otherJob?.cancel()
        localJob?.cancel()

        fetchJob = null
        otherJob = null
        loadJob = null
        localJob = null
    }


    // ========================================
    //    Public Handlers
    // ========================================

    /**
     * サーバーの本人データログを取得
     *
     * @param graphCalenderMode グラフから判断
     * @param comparisonStartDate グラフの幅
     * */
    fun loadServerSelfDataLog(
        referenceType: DataLogReferenceType,
        graphMode: ViewMode,
        passStartDate: Date,
        passEndDate: Date,
        favoriteStartDate:Date? ,
        favoriteEndDate:Date?,
    ) {
        var startMillis: Long
        var endMillis: Long
        // Calendar.timeInMillis is epoch milliseconds whatever the zone, so this yields
        // passStartDate.time; dividing by 1L leaves the value unchanged.
        val startCalender = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
        startCalender.time = passStartDate
        startMillis = startCalender.timeInMillis / 1L

        val endCalender = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
        endCalender.time = passEndDate
        endMillis = endCalender.timeInMillis / 1L

        //前回と同じ条件の取得ではないか
        val otherUserId = ""
        // referenceType only goes into the key; the fetch below uses SERVER_SELF regardless of its
        // value.
        val args = QueryKey(
            referenceType,
            startMillis,
            endMillis,
            otherUserId,
            graphMode
        )
        // The key is stored before the job starts; onViewStop clears it when it cancels a running
        // fetch. Otherwise the same query is skipped afterwards unless forceReload is true. This
        // class never resets forceReload.
        lastQuery?.let { last ->
            if (last.isSameQuery(args) && !forceReload) {
                return //前回取得と同じ内容であれば取得しない
            }
        }
        lastQuery = args
        // Cancelling before relaunching means a slower earlier load of any of the three kinds
        // cannot overwrite fetchStatus or dataLogs after this one.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            fetchStatus.value = ProcessState.DO
            val viewData = ArrayList<DataLogListData>()
            // The userId argument below passes this value through unchanged: null stays null and
            // "" stays "".
            selectedUserId.value = locationSource.getUsedLocation2()

            val result =
                repository.getSource(DataLogReferenceType.SERVER_SELF)
                .getDataLogList(
                    userId = if (selectedUserId.value != "") selectedUserId.value else "",
                    placeId = favoriteStartDate?.run{
                        // The favourite dates go to the parameters named placeId and measurement
                        // as epoch milliseconds; 1000L/1000L is 1, so no scaling happens, and a
                        // null date passes null.
                        val calerder = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault())).also{
                            it.time = this
                        }
                        calerder.timeInMillis / (1000L/1000L)
                    },
                    measurement = favoriteEndDate?.run{
                        val calerder = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault())).also{
                            it.time = this
                        }
                        calerder.timeInMillis / (1000L/1000L)
                    },
                    DataLogRepository2.DataLogSort.DateDesc

                )
            // The cast assumes the second part of the result is a list of PrefsReader.
            val logs = result.second as List<PrefsReader>
            // The location list is fetched only on the first load that needs it. A failed fetch
            // stores an empty list, which keeps the !! below from throwing and is not retried
            // later.
            if (locationData == null) {
                Logger.log("マイロケーション取得：getSeverDataLog")
                //マイロケーション取得
                locationData = locationSource.getMyLocation().let { pair ->
                    if (pair.first == ProcessState.SUCCESS) {
                        pair.second as MyLocationData
                    } else MyLocationData(listOf())
                }
            }
            // Name lookup order: the string resource of a known DataLogSettingType for i.email,
            // then a my-location entry whose locationId equals i.email, else "".
            for (i in logs) {
                val resId = DataLogSettingType.fromLocationId(i.email)?.nameResId

                val locationName =
                    resId?.run { getApplication<MyApplication>().getString(this) }
                        ?: locationData!!.myLocationList.find { a ->
                            a.locationInfo.locationId == i.email
                        }?.locationInfo?.locationName ?: ""

                val dataLogListData = DataLogListData(
                    i.retention,
                    i.lastBackup,
                    i.lastSync,
                    i.unitMode,
                    i.sortOrder,
                    locationName,
                    i.email,
                    i.theme,
                    i.version,
                    i.limit
                )
                //取得を追加
                viewData.add(dataLogListData)
            }
            // Repository failure codes are shifted up by one, so FAILURE01 can mean a successful
            // fetch with zero rows. Example: SUCCESS with 0 rows gives FAILURE01, and repository
            // FAILURE02 gives FAILURE03. Any other code leaves the status at DO.
            when (result.first) {
                ProcessState.SUCCESS -> {
                    fetchStatus.value =
                        if (viewData.size > 0) ProcessState.SUCCESS else ProcessState.FAILURE01
                }
                ProcessState.FAILURE01 -> fetchStatus.value = ProcessState.FAILURE02
                ProcessState.FAILURE02 -> fetchStatus.value = ProcessState.FAILURE03
                ProcessState.FAILURE03 -> fetchStatus.value = ProcessState.FAILURE04
                else -> { }
            }
            // Set after fetchStatus, so a status observer runs before the new list arrives.
            dataLogs.value = viewData
        }
    }

    /**
     * サーバーから他ユーザのデータ一覧を取得
     * @param graphCalenderMode グラフから判断
     * @param comparisonStartDate グラフの幅
     * @param userId 他ユーザのID
     * */
    fun loadServerOtherDataLog(
        referenceType: DataLogReferenceType,
        graphMode: ViewMode,
        startDate: Date,
        endDate: Date,
        userId: String,
    ) {
        // The dates are turned into keys the same way as in loadServerSelfDataLog; here the key
        // carries the other user's id.
        var startMillis: Long
        var endMillis: Long
        val startCalender = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
        startCalender.time = startDate
        startMillis = startCalender.timeInMillis / 1L

        val endCalender = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
        endCalender.time = endDate
        endMillis = endCalender.timeInMillis / 1L

        //前回と同じ条件の取得ではないか
        val args = QueryKey(
            referenceType,
            startMillis,
            endMillis,
            userId,
            graphMode
        )
        lastQuery?.let { last ->
            if (last.isSameQuery(args) && !forceReload) {
                return //前回取得と同じ内容であれば取得しない
            }
        }
        lastQuery = args
        fetchJob?.cancel()
        // Runs without a try block, unlike loadLocalDataLog, so an exception from the repository
        // or a cast propagates out of this coroutine.
        fetchJob = viewModelScope.launch {
            fetchStatus.value = ProcessState.DO
            val viewData = ArrayList<DataLogListData>()
            selectedUserId.value = locationSource.getUsedLocation2()

            // FAILURE05 is set only when both the requested user id and the selected id are empty.
            // dataLogs is then left at its previous value.
            if (userId == "" && (selectedUserId.value == null || selectedUserId.value=="")) {
                fetchStatus.value = ProcessState.FAILURE05
                return@launch
            }

            // The same source object serves both the log list and the follow list below.
            val other = repository.getSource(DataLogReferenceType.SERVER_OTHER)
            val result = other
                                        .getOtherDataLogList(
                                        userId = userId,
                                        placeId = selectedUserId.value ?: "",
                                        DataLogRepository2.DataLogSort.DateDesc,
                                    )
            val logs = result.second as List<PrefsReader>

            //ログイン中の他ユーザID
            val loginedIds = other.getFollowList().second as List<String>
            if (locationData == null) {
                Logger.log("マイロケーション取得：getSeverOtherDataLog")
                //マイロケーション取得
                locationData = locationSource.getMyLocation().let { pair ->
                    if (pair.first == ProcessState.SUCCESS) {
                        pair.second as MyLocationData
                    } else MyLocationData(listOf())
                }
            }
            // isLogin is true when the row's token appears in the follow list fetched just above;
            // this row type also carries token and locale.
            for (i in logs) {
                val isLogin = loginedIds.any { itloginedIds ->
                    itloginedIds == i.token
                }
                val resId = DataLogSettingType.fromLocationId(i.email)?.nameResId

                val locationName = resId?.run { getApplication<MyApplication>().getString(this) }
                    ?: locationData!!.myLocationList.find { a ->
                        a.locationInfo.locationId == i.email
                    }?.locationInfo?.locationName ?: ""

                val dataLogListData = DataLogListData(
                    i.retention,
                    i.lastBackup,
                    i.lastSync,
                    i.unitMode,
                    i.sortOrder,
                    locationName,
                    i.email,
                    i.theme,
                    i.version,
                    i.limit,
                    i.token,
                    isLogin,
                    i.locale
                )
                //取得を追加
                viewData.add(dataLogListData)
            }
            // Waits 100 ms before publishing. A cancellation during the wait ends the coroutine,
            // so none of the results are published.
            delay(100)
            when (result.first) {
                ProcessState.SUCCESS -> {
                    fetchStatus.value =
                        if (viewData.size > 0) ProcessState.SUCCESS else ProcessState.FAILURE01
                }
                ProcessState.FAILURE01 -> fetchStatus.value = ProcessState.FAILURE02
                ProcessState.FAILURE02 -> fetchStatus.value = ProcessState.FAILURE03
                ProcessState.FAILURE03 -> fetchStatus.value = ProcessState.FAILURE04
                else -> { }
            }
            dataLogs.value = viewData
            // Published last, after both fetchStatus and dataLogs.
            otherUserIds.value = loginedIds
        }
    }

    /**
     * 端末の本人データログを取得
     * ※例外処理あり
     *
     * @param graphCalenderMode グラフから判断
     * @param comparisonStartDate グラフの幅
     * @param hasServer サーバーとの連携が行われているか
     * */
    fun loadLocalDataLog(
        referenceType: DataLogReferenceType,
        graphMode: ViewMode,
        passStartDate: Date,
        passEndDate: Date,
        isShareEnabled : Boolean,
        favoriteStartDate:Date? ,
        favoriteEndDate:Date?,
    ) {
        // The date handling and the same-query check match the server self loader.
        var startMillis: Long
        var endMillis: Long
        val startCalender = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
        startCalender.time = passStartDate
        startMillis = startCalender.timeInMillis / 1L

        val endCalender = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
        endCalender.time = passEndDate
        endMillis = endCalender.timeInMillis / 1L

        //前回と同じ条件の取得ではないか
        val otherUserId = ""
        val args = QueryKey(
            referenceType,
            startMillis,
            endMillis,
            otherUserId,
            graphMode
        )
        lastQuery?.let { last ->
            if (last.isSameQuery(args) && !forceReload) {
                return //前回取得と同じ内容であれば取得しない
            }
        }
        lastQuery = args

        fetchJob?.cancel()
        // The whole body is wrapped so that any non-cancellation failure ends in FAILURE02 with an
        // empty list instead of leaving the status at DO.
        fetchJob = viewModelScope.launch {
            try{
                fetchStatus.value = ProcessState.DO

                // Without a server region, the selected id is forced to "", which the call below
                // turns into a null userId.
                if(HelpUrls.getVariation().area != ServerRegion.NONE){
                    selectedUserId.value = locationSource.getUsedLocation2()
                }else{
                    selectedUserId.value = ""
                }
                val result =  repository.getSource(DataLogReferenceType.LOCAL)
                                        .getDataLogList(
                                        userId = if (selectedUserId.value == "") null else selectedUserId.value,
                                        placeId = favoriteStartDate?.run{
                                            val calerder = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault())).also{
                                                it.time = this
                                            }
                                            calerder.timeInMillis / (1000L/1000L)
                                        },
                                        measurement = favoriteEndDate?.run{
                                            val calerder = Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault())).also{
                                                it.time = this
                                            }
                                            calerder.timeInMillis / (1000L/1000L)
                                        },
                                        DataLogRepository2.DataLogSort.DateDesc
                                    )

                val viewData = ArrayList<DataLogListData>()

                // A null list leaves viewData empty, so a SUCCESS result then maps to FAILURE01.
                val logs = result.second as List<PrefsReader>?
                if (logs != null) {
                    // When there is no server region or sharing is off, an empty location list is
                    // cached instead of fetched. Later loads of any kind reuse it, because they
                    // only fetch while locationData is null.
                    if (HelpUrls.getVariation().area == ServerRegion.NONE || !isShareEnabled) {
                        //マイロケーション
                        Logger.log("マイロケーション取得しない")
                        if (locationData == null) {
                            locationData = MyLocationData(listOf())
                        }
                    } else {
                        //マイロケーション取得
                        if (locationData == null) {
                            Logger.log("マイロケーション取得：getlocalDataLog")
                            locationData = locationSource.getMyLocation().let { pair ->
                                if (pair.first == ProcessState.SUCCESS) {
                                    pair.second as MyLocationData
                                } else MyLocationData(listOf())
                            }
                        }
                    }

                    for (i in logs) {
                        val resId = DataLogSettingType.fromLocationId(i.email)?.nameResId

                        val locationName =
                            resId?.run { getApplication<MyApplication>().getString(this) }
                                ?: locationData!!.myLocationList.find { a ->
                                    a.locationInfo.locationId == i.email
                                }?.locationInfo?.locationName ?: ""

                        val dataLogListData = DataLogListData(
                            i.retention,
                            i.lastBackup,
                            i.lastSync,
                            i.unitMode,
                            i.sortOrder,
                            locationName,
                            i.email,
                            i.theme,
                            i.version,
                            i.limit
                        )
                        //取得を追加
                        viewData.add(dataLogListData)
                    }
                }
                // Same status mapping as the server loaders.
                when (result.first) {
                    ProcessState.SUCCESS -> {
                        fetchStatus.value =
                            if (viewData.size > 0) ProcessState.SUCCESS else ProcessState.FAILURE01
                    }
                    ProcessState.FAILURE01 -> fetchStatus.value = ProcessState.FAILURE02
                    ProcessState.FAILURE02 -> fetchStatus.value = ProcessState.FAILURE03
                    ProcessState.FAILURE03 -> fetchStatus.value = ProcessState.FAILURE04
                    else -> { }
                }
                dataLogs.value = viewData
            }catch (e: Exception){
                // Rethrowing keeps cancellation from fetchJob?.cancel() or onViewStop from being
                // reported as FAILURE02.
                if (e is CancellationException) throw e
            e.printStackTrace()
            Analytics.logError(e.message ?: "", "")
            fetchStatus.value = ProcessState.FAILURE02
            dataLogs.value = arrayListOf()
            }
        }
    }

    /**  取得済みのリスト内からチェック済みのものだけ返す  */
    fun getCheckedLogs(): List<DataLogListData> {
        // Throws if dataLogs has never been given a value, that is, before any loader has
        // published a list.
        return dataLogs.value!!.filter { it.isChecked }
    }

    //処理結果メッセージ系
    fun resetExportStatus() = run { exportStatus.value = ProcessState.NONE }
    /**
     * Each reset puts its LiveData back to NONE (and the count to 0). A LiveData hands its latest
     * value to every new observer, so without a reset a reattached view would see the last result
     * again.
     */
    fun resetStatusWithCount() = run { statusWithCount.value = Pair(ProcessState.NONE,0) }
    fun resetShareStatus() = run { shareStatus.value = ProcessState.NONE }

    fun resetSectionStatus() = run { sectionStatus.value = ProcessState.NONE }
    fun resetDetailStatus() = run { detailStatus.value = ProcessState.NONE }

    /** Publishes the signed-in user's id ("" when nobody is signed in) through UserIdLoader. */
    fun loadUserIdList() {
        // Launched without being stored, so onViewStop does not cancel it.
        viewModelScope.launch {
            // The ObjectRef is a mutable holder starting at "" that is handed to UserIdLoader
            // along with this view model.
            UserIdLoader(this@DataLogViewModel, Ref.ObjectRef<String>().apply { element = "" }).run()
        }
    }

    /** Adds another user to the favourites (up to the limit); shareStatus follows the request. */
    fun executeRegisterFavorite(userId: String) {
        // Stored in otherJob, which onViewStop cancels. A second call before the first finishes
        // replaces the reference, so only the later job is cancelled on stop.
        otherJob = viewModelScope.launch {
            addFavoriteJob(this@DataLogViewModel, userId)
        }
    }

    /** Removes another user from the favourites; shareStatus follows the request. */
    fun executeUnRegisterFavorite(userId: String) {
        // Shares otherJob with executeRegisterFavorite, so whichever was started last is the one
        // onViewStop cancels.
        otherJob = viewModelScope.launch {
            deleteFavorite(userId)
        }
    }

    /** Downloads the logs into the local tables (and, when isMoveOperation, deletes them from the server). */
    fun downloadDataLogItem(logIds: List<Long>, isMoveOperation: Boolean) {
        // pendingJob is never cancelled by onViewStop.
        pendingJob = viewModelScope.launch {
            downloadDataLogItemJob(logIds, isMoveOperation)
        }
    }

    /** Makes the logs public on the server; detailStatus follows the request. */
    fun launchPublicSettingDataLog(logIds: List<Long>, dataLogReferenceType: DataLogReferenceType) {
        // Stored in localJob, which onViewStop cancels and clears.
        localJob = viewModelScope.launch {
            publicSettingDataLogJob(this@DataLogViewModel, dataLogReferenceType, logIds)
        }
    }
}
