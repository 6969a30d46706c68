/*
 * Keeps the state of an auto-score screen: a list of scores grouped by day, a graph of the best
 * score per period, and the set of days that have scores for a calendar. `loadItems`,
 * `loadGraphItems` and `loadCalendarItems` each build a `QueryArgs` from the observable settings
 * and return early if it equals the last one or if no repository is set. Otherwise they cancel
 * their earlier job and launch a new one in `viewModelScope`. That job marks its `ListStateHolder`
 * as in progress, fetches from the repository and publishes either items or the exception.
 * `onViewStop` is bound to `ON_STOP` and cancels all of these jobs.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import timber.log.Timber
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import app.datalog.adapter.TreeItem
import app.viewmodel.jobs.ReverseScoreComparator
import app.chart.core.point.Displayable
import app.data.stats.AutoScoreSummary
import app.map.livedata.ListStateHolder
import app.map.livedata.ObservableValue
import app.map.livedata.ProcessedValue
import app.map.livedata.SegmentSelector
import app.map.livedata.StateHolder
import app.screen.UiElementId
import app.model.scene.AutoScoreScene
import app.model.scene.AutoScoreSortOrder
import app.model.scene.LoadingIconState
import app.datalog.repository.AutoScoreRepository
import app.analytics.Analytics
import app.analytics.DateUtils
import app.analytics.DateUtils.TimeUnit
import jp.co.honda.logr2.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

class AutoScoreViewModel : ViewModel(),LifecycleObserver {

    enum class RangeType(
        val id:Int,
        val titleResId:Int,
        val visible:Boolean = true,
        val controlId:UiElementId? = null
    ) : Displayable {
        year(0, R.string.autoScore_001_003_1, controlId =  UiElementId.AUTO_SCORE_GRAPH_RANGE_YEAR) {
            // Here `time` is the end of the graph range and `base` is the start of one score, so
            // every score from the same calendar month gets the same key. The key is `time` minus
            // (months between the two dates + 1) × 30 days. For example, an end in June and a
            // start in April give 2 + 1 = 3, so the key is end − 90 days.
            override fun adjustTime(time: Long, base:Long):Long {
                fun yearOf(t:Long) = with(Calendar.getInstance()) {
                    Date(t).let { this.time = it }

                    get(Calendar.YEAR)
                }
                fun monthOf(t:Long) = with(Calendar.getInstance()) {
                    Date(t).let { this.time = it }

                    get(Calendar.MONTH)
                }
                val baseTime = DateUtils.toDayStartMillis(base)

                val deltaTime = Calendar.getInstance().run {
                    val d = DateUtils.toDayStartMillis(time)
                    this.time = DateUtils.unitsToDate(d, TimeUnit.milisecond)
                    this.time
                }.let {

                    DateUtils.dateToUnits(it, TimeUnit.milisecond)
                }.let {


                    ((yearOf(it) - yearOf(baseTime))*12 + (monthOf(it)+1 - (monthOf(baseTime)+1)) +1L)*30*24*60*60*1000


                }
                return time - deltaTime;
            }
        },
        month(1, R.string.autoScore_001_003_2, controlId = UiElementId.AUTO_SCORE_GRAPH_RANGE_MONTH) {
            // In the month range every score is keyed by the start of its own day, so each graph
            // point covers one day.
            override fun adjustTime(time:Long, base:Long):Long = DateUtils.toDayStartMillis(base)
        },
        ;

        override fun isVisible() = visible
        abstract fun adjustTime(time:Long, base:Long):Long
        /**
         * `Displayable` reads the id as the X offset and the title string resource as the Y
         * offset.
         */
        override fun getOffsetX() = id
        override fun getOffsetY() = titleResId
    }

    class QueryArgs(
            var reference:AutoScoreReferenceType,
            var startTime:Long,
            var endTime:Long,
            var sortId: AutoScoreSortOrder
    ) {
        /**
         * Two queries match only when all four fields are equal, so a change of reference, range
         * or sort order always counts as a new request.
         */
        fun isSameQuery(args:QueryArgs):Boolean = reference == args.reference &&
                startTime == args.startTime &&
                endTime == args.endTime &&
                sortId == args.sortId

    }

    //オートスコアのデータをSelectableItemに詰め替え
    class SelectableItem(data: AutoScoreSummary, selected: Boolean = false, highlighted: Boolean = false) {
        var id: Long? = data.autoLogID
        var time: Long? = data.startDate
        /**
         * `value` holds the end date of the score, while `time` holds its start date.
         */
        var value: Long? = data.endDate
        var score: Int? = data.avgScore
        var selected: Boolean = selected
        var highlighted: Boolean = highlighted
    }

    class DateGroup(var date: Long, var item: List<SelectableItem>) : TreeItem<SelectableItem> {
        val items: List<SelectableItem> get() = item

        override fun getChildCount(): Int = item.size

        override fun getChild(index: Int): SelectableItem = item[index]

        companion object {

            /**
             * Keys are the day start of each item's time, and groups keep the order in which each
             * day first appears. An item with a null time throws here.
             */
            fun groupItemsByTime(item:List<SelectableItem>): List<DateGroup> = item.groupBy { c ->
                val t = DateUtils.toDayStartMillis(c.time!!)
                date@t
            }.map {
                val date = it.key
                val list = it.value
                DateGroup(date, list)
            }


            /**
             * When `group` is true, the data is sorted with `ReverseScoreComparator`, and each run
             * of neighbouring items on the same day becomes one group. In that case a day can
             * appear more than once, for example days A, B, A give three groups. Otherwise all
             * items of a day share one group, ordered by first appearance. Empty data returns an
             * empty list. A null `startDate` throws.
             */
            fun groupItemsByDate(data: List<AutoScoreSummary>, group: Boolean, highlight: Boolean): MutableList<DateGroup> {

                val groupItem = mutableListOf<DateGroup>()

                if (group) {
                    var children = mutableListOf<SelectableItem>()

                    val sorted = data.sortedWith(ReverseScoreComparator<AutoScoreSummary>())
                    sorted.forEachIndexed { idx, c ->

                        val time = DateUtils.toDayStartMillis(c.startDate!!)

                        // A day change closes the group built so far, keyed by the previous item's
                        // day.
                        if (idx>0) {
                            if(time != DateUtils.toDayStartMillis(sorted[idx-1].startDate!!)) {
                                groupItem.add(DateGroup(DateUtils.toDayStartMillis(sorted[idx-1].startDate!!), children))
                                children = mutableListOf()
                            }
                        }

                        children.add(SelectableItem(sorted[idx], highlighted = highlight))
                        // The last item closes the final group, because no later day change would
                        // add it.
                        if (idx == sorted.size-1) {
                            groupItem.add(DateGroup(DateUtils.toDayStartMillis(sorted[idx].startDate!!), children))
                        }
                    }


                } else {

                    data.groupBy { c ->
                        val t = DateUtils.toDayStartMillis(c.startDate!!)
                        date@ t
                    }.forEach {
                        val date = it.key
                        val list = it.value.map { group ->
                            SelectableItem(group, highlighted = highlight)
                        }
                        groupItem.add(DateGroup(date, list))
                    }
                }
                return groupItem
            }

        }

    }

    /**
     * Each score field holds the highest value of that field among the summaries sharing one graph
     * key.
     */
    class GraphPoint(targetDate: Long, data: List<AutoScoreSummary>) {

        var targetDate: Long? = targetDate

        var accelerationScore: Int? = aggregateScores(data) {it.avgAcc}
        var decelerationScore: Int? = aggregateScores(data) { it.avgDec}
        var turningScore: Int? = aggregateScores(data) {it.avgTur}
        var straightScore: Int? = aggregateScores(data) {it.avgStr}
        var compositeScore: Int? = aggregateScores(data) {it.avgCom}

        var totalScore: Int? = aggregateScores(data) { it.avgScore}


        /**
         * Values below 10 and nulls are dropped before taking the maximum, and null is returned if
         * none remain. For example, [5, 12, null, 30] gives 30 and [5, null] gives null.
         */
        fun aggregateScores(list:List<AutoScoreSummary>, field: (AutoScoreSummary) -> Int?):Int? = list.filter {
            score-> (field(score)?:0) >= 10
        }.map {
            field(it)!!
        }.maxOrNull()
    }

    // UIの状態
    val emptyEvent = StateHolder()
    val errorEvent = StateHolder()

    val refreshing = MutableLiveData<Boolean>()

    /**
     * Every date set here is cut to local midnight, keeping year, month and day.
     */
    val selectedDate = ProcessedValue<Date>(process = {

        val c = Calendar.getInstance()
        c.time = it
        GregorianCalendar(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).time

    })

    val referenceType = ObservableValue<AutoScoreReferenceType>() // 参照先
    val sortOrder = ObservableValue<AutoScoreSortOrder>() // 並び順
    val scoreEnabled = ObservableValue<Boolean>()

    // アイテムリスト
    val itemsState = ListStateHolder<DateGroup>()
    //Calendar
    val baseDate:Date = with(Calendar.getInstance()) {
        time = Date()
        GregorianCalendar(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH)).time
    }
    val scrollDirection = MutableLiveData<SegmentSelector.Direction>()

    /**
     * Every scene starts in `LoadingTrue`. `loadGraphItems` relies on each entry having a non-null
     * value.
     */
    var graphLoadingMap: MutableMap<AutoScoreScene, MutableLiveData<LoadingIconState>> = mutableMapOf<AutoScoreScene,MutableLiveData<LoadingIconState>>().apply{

        AutoScoreScene.values().forEach {
            put(it, MutableLiveData<LoadingIconState>().apply {
                value = LoadingIconState.LoadingTrue
            })
        }
    }

    val rangeType = ObservableValue<RangeType>()


    /**
     * Year range: go back 13 months, then to the first of that month, so 2024-06-15 gives
     * 2023-05-01. Otherwise go back to the Sunday of the current week, since `Calendar.SUNDAY` is
     * 1, and then 5 more weeks, so Wednesday 2024-06-12 gives 2024-06-09 and then 2024-05-05.
     */
    fun getRangeStart():Date = with(Calendar.getInstance()) {
        time = baseDate
        if (rangeType.value == RangeType.year) {
            add(Calendar.MONTH, -13)
            add(Calendar.DAY_OF_YEAR, -get(Calendar.DAY_OF_MONTH) + 1)
        } else {
            Timber.d("targetGraphStartDate c.get(Calendar.DAY_OF_WEEK) = ${get(Calendar.DAY_OF_WEEK)}")
            add(Calendar.DAY_OF_YEAR, -(get(Calendar.DAY_OF_WEEK) - 1))
            add(Calendar.WEEK_OF_YEAR, -5)
        }
        time
    }

    /**
     * Year range: the last day of the current month, so 2024-06-15 moves to 2024-07-15, minus 15
     * days gives 2024-06-30. Month range: the Saturday of the current week, so Wednesday
     * 2024-06-12 plus 7 − 4 days gives 2024-06-15. With no range set, the result is `baseDate`
     * itself.
     */
    fun getRangeEnd():Date = with(Calendar.getInstance()) {
        time = baseDate
        when(rangeType.value) {
            RangeType.year -> Calendar.YEAR
            RangeType.month -> Calendar.MONTH
            else -> -1
        }.let { range ->

            if (range == Calendar.YEAR) {
                add(Calendar.MONTH, 1)
                add(Calendar.DAY_OF_YEAR, -get(Calendar.DAY_OF_MONTH))
            } else if (range == Calendar.MONTH) {
                add(Calendar.DAY_OF_YEAR, 7 - get(Calendar.DAY_OF_WEEK))
            }
        }
        time
    }

    val graphState = ListStateHolder<GraphPoint>()
    var itemsJob: Job? = null
    var lastItemsArgs: QueryArgs? = null
    var graphJob: Job? = null
    var lastGraphArgs: QueryArgs? = null
    var calendarJob: Job? = null
    var lastCalendarArgs: QueryArgs? = null
    var ioJob: Job? = null
    var pendingJob:Job? = null
    var repository:AutoScoreRepository? = null
    var loaded:Boolean = false

    val targetDate = ObservableValue<Date>()
    val timestampsState = ListStateHolder<Long>()

    var count = 0

    /**
     * The loaders dereference `referenceType`, `targetDate`, `selectedDate` and `sortOrder` with
     * `!!`, so these defaults must be set before any load runs.
     */
    init {
        selectedDate.mode = ProcessedValue.ProcessMode.ProcAfterChangeOnly
        selectedDate.setValue(baseDate)
        targetDate.value = baseDate
        rangeType.value = RangeType.year
        referenceType.value = AutoScoreReferenceType.server
        sortOrder.value = AutoScoreSortOrder.DateDesc
        scoreEnabled.value = false
        scrollDirection.value = SegmentSelector.Direction.left
        refreshing.value = false

    }

    /**
     * Covers the first of the month three months before `targetDate` through four months after it,
     * less one second. For a target of 2024-06-10 at midnight, that is 2024-03-01 00:00 to
     * 2024-10-09 23:59:59, always read oldest first.
     */
    fun   loadCalendarItems(   ) {

        val type = referenceType.value!!

        val startTime = with(Calendar.getInstance()) {
            time = targetDate.value!!
            add(Calendar.MONTH, -3)
            GregorianCalendar(get(Calendar.YEAR), get(Calendar.MONTH), 1).time
        }.let {
            with(Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))) {
                time = it
                timeInMillis/1.toLong()
            }
        }

        val endTime = with(Calendar.getInstance()) {
            time = targetDate.value!!
            mapOf(Calendar.MONTH to 4, Calendar.SECOND to -1).forEach { (unit, value) -> add(unit, value) }
            time
        }.let {
            with(Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))) {
                time = it
                timeInMillis/1.toLong()
            }
        }
        val args = QueryArgs(
                type,
                startTime,
                endTime,
                AutoScoreSortOrder.DateAsc
        )

        if(lastCalendarArgs?.isSameQuery(args) == true ) {
            return
        }

        lastCalendarArgs = args
        // The args are stored before this check, so the same request made after a repository is
        // set is still seen as already done.
        val repository = repository ?: return

        Timber.d("${args.reference}.readAutoScoreCalendarItems(${DateUtils.formatMillisDefault(args.startTime)}, ${DateUtils.formatMillisDefault(args.endTime)})")

        calendarJob?.cancel()
        calendarJob = viewModelScope.launch {

            timestampsState.setState(ListStateHolder.LoadState.Progress)

            try {

                // Only the distinct day starts of scores that have a start date are kept, one per
                // day that has any score.
                val data = repository.getAutoScoreList(
                        args.startTime,
                        args.endTime,
                        args.sortId

                ).filter { it.startDate != null }.map { c ->
                    DateUtils.toDayStartMillis(c.startDate!!)
                }.distinct()


                timestampsState.setItems(data)

            } catch (ex: Exception) {
                if (ex is CancellationException) throw ex

                timestampsState.errorLiveData.value = ex
                timestampsState.handleUpdate(ListStateHolder.UpdateType.Exception)

            }
        }
    }




    /**
     * Bound to `ON_STOP` by the `LifecycleObserver` annotation.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onViewStop() {
        // Cancels every running load when the view stops, then drops the references. The args of
        // a load cut short are cleared, so the same request loads again.
        if (itemsJob?.isActive == true) lastItemsArgs = null
        if (calendarJob?.isActive == true) lastCalendarArgs = null
        if (graphJob?.isActive == true) lastGraphArgs = null
        itemsJob?.cancel()
        calendarJob?.cancel()
        graphJob?.cancel()
        ioJob?.cancel()
        pendingJob?.cancel()

        itemsJob = null
        calendarJob = null
        graphJob = null
        ioJob = null
        pendingJob = null

    }

    /**
     * Flattens every group and keeps only the selected items that have an id.
     */
    val checkedItems: List<SelectableItem> get() {
        return mutableListOf<SelectableItem>().apply {
            itemsState.getItems().forEach { addAll(it.item) }
        }.filter { (it.selected && it.id != null) }
    }

    fun loadGraphItems() {

        val type = referenceType.value!!
        val startTime = DateUtils.dateToUnits(getRangeStart(), TimeUnit.milisecond)
        val endTime = DateUtils.dateToUnits(getRangeEnd(), TimeUnit.milisecond)

        val args = QueryArgs(
            type,
            startTime,
            endTime,
            AutoScoreSortOrder.DateAsc
        )

        if (lastGraphArgs?.isSameQuery(args) == true) return
        lastGraphArgs = args
        // The same applies as in the calendar load: the args are recorded even when this returns.
        val repository = repository ?: return

        Timber.d("readAutoScoreGraphItems(${DateUtils.formatDateWithPattern(getRangeStart(), "yyyy/MM/dd HH:mm:ss")}-${DateUtils.formatDateWithPattern(getRangeEnd(), "yyyy/MM/dd HH:mm:ss")})")

        graphJob?.cancel()
        graphJob = viewModelScope.launch {
            graphState.setState(ListStateHolder.LoadState.Progress)

            /*
             * ローディングアイコンの状態を切り替える
            */
            graphLoadingMap.values.forEach {
                // Each scene's loading icon is switched to the state that `findDisabledMatch`
                // returns for its current state.
                it.value = it.value!!.findDisabledMatch()
            }

            try {

                val data = repository.getAutoScoreList(args.startTime, args.endTime, args.sortId).filter { it.startDate != null }.groupBy {

                    // The key base is the end of the graph range, recomputed for each score and
                    // passed to `adjustTime` together with that score's start date.
                    val timestamp = with(Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))) {
                        time = getRangeEnd()
                        timeInMillis/(1000/ TimeUnit.milisecond.unitsPerSecond).toLong()
                    }

                    val groupTimestamp = rangeType.value!!.adjustTime(timestamp, it.startDate!!)

                    groupTimestamp
                }.map {
                    // Each key becomes one point, and the points are sorted by key so the graph
                    // runs oldest first.
                    AutoScoreViewModel.GraphPoint(it.key,it.value)
                }.sortedBy { it.targetDate }


                graphState.setItems(data)
                Timber.d(" autoScoreGraphItems.listItems.size = ${graphState.getItems().size}")
            } catch (ex: Exception) {
                if (ex is CancellationException) throw ex
                Timber.d("readAutoScoreGraphItems exception = $ex")
                graphState.errorLiveData.value = ex
                graphState.handleUpdate(ListStateHolder.UpdateType.Exception)
            }
        }
    }


    /**
     * 一覧表示するオートスコアを読み込む。
     */
    fun loadItems(   ) {

        val type = referenceType.value!!

        // The left direction lists everything from epoch 0 up to today's midnight. Any other
        // direction lists only the selected day.
        val startTime = if(scrollDirection.value == SegmentSelector.Direction.left) {
            0L
        } else {
            with(Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))) {
                time =  selectedDate.getValue()!!
                timeInMillis/1.toLong()
            }
        }

        val endTime = if(scrollDirection.value == SegmentSelector.Direction.left) {
            baseDate
        } else {
            with(Calendar.getInstance()) {
                time = (selectedDate.getValue()!!)
                // Adding one day and taking away one second gives the last second of the selected
                // day, 23:59:59.
                mapOf(Calendar.DAY_OF_MONTH to 1, Calendar.SECOND to -1).forEach { (unit, value) -> add(unit, value) }

                time
            }

        }.let {
            with(Calendar.getInstance(TimeZone.getTimeZone(ZoneId.systemDefault()))) {
                time = it
                timeInMillis/1.toLong()
            }
        }

        val args = QueryArgs(
                type,
                startTime,
                endTime,
                sortOrder.value!!
        )

        // `sortOrder` is part of the args, so changing the sort reloads even though the fetch
        // below always reads newest first.
        if (lastItemsArgs?.isSameQuery(args) == true) return

        lastItemsArgs = args

        val repository = repository ?: return

        // The repository's reference is set before the job starts, and the job checks it to decide
        // whether to clear.
        repository.referenceType = args.reference

        Timber.d("${args.reference.name}.readAutoScoreItems(${DateUtils.formatMillisDefault(args.startTime)}, ${DateUtils.formatMillisDefault(args.endTime)}, ${args.sortId.name})")

        // A newer request replaces a running one, so a late answer for the old reference or range
        // cannot overwrite the list.
        itemsJob?.cancel()
        itemsJob = viewModelScope.launch {
            itemsState.setState(ListStateHolder.LoadState.Progress)

            try {
                // ローカル以外を参照するときはクリアしてから取得する。

                if (repository.referenceType != AutoScoreReferenceType.local) {
                    repository.clear()
                }

                val data = repository.getAutoScoreList(args.startTime, args.endTime, AutoScoreSortOrder.DateDesc)

                // Grouping by score order is used only for `ScoreDesc`. Every item is flagged
                // highlighted when scores are enabled.
                itemsState.setItems(DateGroup.groupItemsByDate(data, args.sortId == AutoScoreSortOrder.ScoreDesc, scoreEnabled.value?:false))

                Timber.d("autoScoreItems.listItems.size = ${itemsState.getItems().size}")
            } catch (ex: Exception) {
                // A cancelled (replaced or stopped) load ends quietly and leaves the list alone.
                if (ex is CancellationException) throw ex
                Timber.d("readAutoScoreItems exception = $ex")
                itemsState.errorLiveData.value = ex
                itemsState.handleUpdate(ListStateHolder.UpdateType.Exception)
            }
        }
    }

    /**
     * コントロールタップ
     */
    fun onControlTap(controlID: UiElementId) {
        // Control use is logged only once the list has left the waiting and loading states.
        if( itemsState.getState() != ListStateHolder.LoadState.Wait &&
                itemsState.getState() != ListStateHolder.LoadState.Progress )
            Analytics.logControlUse(controlID)
    }
}
