/*
 * Turns data-log records into monthly groups for a graph, for the location of the most recent
 * record and within a window picked by periodSelection. The window ends at the start of the month
 * after the selected day and reaches 13, 39 or 66 months back. The groups go to graphItems, sorted
 * by month, and the location name goes to graphTitle. The selected day is fixed at construction,
 * and stopping the view cancels any grouping still running.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import com.dalbetec.hondalogr_ext.data.api.setting.MyLocationData
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiModel
import app.lap.model.DataLogListData
import app.map.livedata.ListStateHolder
import app.map.livedata.ObservableValue
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.model.DBModel
import jp.co.honda.logr2.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.util.Calendar.DATE
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Calendar.getInstance
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

class DataLogGraphViewModel : ViewModel(), LifecycleObserver {


    private val apiModel = ApiModel()
    private val dbModel: DBModel = DBModel()
    /**
     * Midnight of the day the view model was created, in the default time zone; set once in init,
     * so it stays on that day if the view model outlives it.
     */
    private val selectedDate: Date
    val periodSelection = ObservableValue<DataLogPeriod>()
    private var readJob: Job? = null

    /**
     * Summarises one non-empty group: monthStart is the local midnight opening the first record's
     * month (isMonth true) or day (false), in epoch milliseconds, and bestLapTime is the group's
     * smallest bestLapTime.
     */
    class MonthGroup(data: List<DataLogListData>, isMonth: Boolean) {
        var monthStart: Long?
        var bestLapTime: Int?

        init {
            val firstItem = data.first().startDate
            // 1000 / 1000 is 1 in integer math, so startDate is read as epoch milliseconds.
            var startDateItem = Date(firstItem * (1000 / 1000))
            val calendar = getInstance()
            calendar.time = startDateItem

            startDateItem = if (isMonth) {
                GregorianCalendar(calendar.get(YEAR), calendar.get(MONTH), 1).time
            } else {
                GregorianCalendar(calendar.get(YEAR), calendar.get(MONTH), calendar.get(DATE)).time
            }

            val calendarUTC = getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
            calendarUTC.time = startDateItem

            monthStart = calendarUTC.timeInMillis / (1000/1000)
            bestLapTime = data.minByOrNull { it.bestLapTime }?.bestLapTime
        }
    }

    /**
     * labelResId is each period's string resource; loadGraphData maps oneYear to 13 months back,
     * threeYear to 39 and any other value to 66.
     */
    enum class DataLogPeriod constructor(val index : Int, val labelResId : Int) {
        oneYear(0, R.string.dataLog_001_006_1),
        threeYear(1, R.string.dataLog_001_006_2),
        fiveYear(2, R.string.dataLog_001_006_3),
    }

    val graphItems = ListStateHolder<MonthGroup>()
    // year Select + title
    var graphTitle = MutableLiveData<Pair<Int?,String?>>()


    /**
     * Returns local midnight on day 1 of the month after selectedDate; set keeps the time of day,
     * already midnight, and add rolls December into January of the next year.
     */
    fun getNextMonthStart(): Date {
        var currentCal = getInstance()
        currentCal.time = selectedDate
        currentCal.set(currentCal.get(YEAR), currentCal.get(MONTH), 1)
        currentCal.add(MONTH, 1)

        return currentCal.time
    }

    fun loadGraphData(dataLogReferenceType: DataLogReferenceType,resultData : List<DataLogListData>?) {
        var currentCal = getInstance()
        currentCal.time = selectedDate
        currentCal = GregorianCalendar(currentCal.get(YEAR), currentCal.get(MONTH), currentCal.get(
            DATE)
        )
        // 表示する開始日付をセット
        val startDate = currentCal.time
        val calendarUTC = getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))
        // For oneYear on day d of month m, the window opens on day d of month m-13 and closes at
        // the start of month m+1. Months m-13 through m can then each form a group, the first one
        // only from day d on.
        val yearOffset = if(periodSelection.value == DataLogPeriod.oneYear){
            -13
        }else if(periodSelection.value == DataLogPeriod.threeYear){
            -39
        }else{
            -66
        }

        var previousCal = getInstance()
        previousCal.time = startDate
        previousCal.add(MONTH, yearOffset)

        var targetDate = previousCal.time
        calendarUTC.setTime(targetDate)

        // 表示対象の期間の絞込み用の開始日付
        val targetDateMilis = calendarUTC.timeInMillis / (1000 / 1000)
        // 表示対象の期間の絞込み用の終了日付
        val nextMonthStart = getNextMonthStart()
        calendarUTC.setTime(nextMonthStart)
        val nextDate = calendarUTC.timeInMillis / (1000 / 1000)


        // A null list leaves graphItems and graphTitle as they were, while an empty list clears
        // them below.
        if(resultData == null){
            return
        }
        if(resultData.size > 0 ){
            // Runs on viewModelScope's main dispatcher, so the LiveData values are set directly;
            // the job is kept so onViewStop can cancel it.
            readJob = viewModelScope.launch {
                val latestItem = resultData!!.maxByOrNull{ it.startDate}
                val latestLocationId = latestItem?.locationId ?: ""


                val groupedRecords = resultData!!
                    .filter {
                        // Both bounds are inclusive, so a record exactly at the next month's start
                        // passes and forms a group of its own.
                        it.locationId.equals(latestLocationId) &&
                                targetDateMilis <= it.startDate &&
                                nextDate >= it.startDate
                    }
                    .groupBy { record ->
                        val startDateItem = Date(record.startDate * (1000 / 1000))
                        val calendar = getInstance()
                        calendar.time = startDateItem

                        val date = GregorianCalendar(calendar.get(YEAR), calendar.get(MONTH), 1).time

                        date
                    }


                val monthsGroup: MutableList<MonthGroup> = ArrayList()
                groupedRecords.forEach { monthGroup ->
                    val record = MonthGroup(monthGroup.value, true)
                    monthsGroup.add(record)
                }

                // groupBy keeps the order in which months first appear, so sorting by monthStart
                // puts the groups in time order.
                val sortedItems = monthsGroup.sortedBy { it.monthStart }
                graphItems.setItems(sortedItems)


                graphTitle.value = Pair(null,latestItem?.locationName ?: "")
            }
        }else{
            graphItems.setItems(emptyList())

            graphTitle.value = Pair(null,null)
        }
    }

    init {
        // today at midnight
        val todayCal = getInstance()
        todayCal.time = Date()
        selectedDate = GregorianCalendar(todayCal.get(YEAR), todayCal.get(MONTH), todayCal.get(DATE)).time
        periodSelection.value = DataLogPeriod.oneYear
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
        readJob?.cancel()
        readJob = null
    }

    /** Opens the app's database, which the graph's local data comes from. */
    fun initializeDatabase(context: Context) {
        DBModel.getDatabase(context)
    }

    /** The user's my-locations and the location in use, as the Data Log list handed them over. */
    var myLocationList: MyLocationData? = null
    var id = ""
}
