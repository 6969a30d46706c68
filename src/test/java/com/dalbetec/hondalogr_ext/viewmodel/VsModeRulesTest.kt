package com.dalbetec.hondalogr_ext.viewmodel

import android.os.Looper
import app.datalog.adapter.DataLogDateAdapter
import app.lap.model.DataLogListData
import app.lap.model.LapLog
import app.model.SortOrder
import app.lap.model.LapScoreData
import app.lap.model.VehicleLog
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.model.DBModel
import e.h.a.o.model.GraphAxis
import e.h.a.o.model.VsModeField
import e.h.a.o.model.VsRole
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** VS mode's rules: the logs offered for comparison, the summary rows of two laps side by side, and which lap is ahead at a place on the track. */
@RunWith(RobolectricTestRunner::class)
class VsModeRulesTest {
    private val db get() = DBModel(DBModel.getDatabase(MyApplication.instance))

    /** A record every 100 ms from [start], moving north by [step] degrees each time. */
    private fun drive(logId: Long, start: Long, count: Int, step: Double, speed: Float = 50f) = (0 until count).map { i ->
        val date = start + i * 100L
        VehicleLog("%08X%08X".format(logId, date), logId, date, date, speed + i, 0, 0f, 0f, 3, 4000, 80, 0, 20, 1013, 30, 25, 0, 0, 0, 0, 35.0 + i * step, 139.0)
    }

    @After
    fun clean() = runBlocking {
        db.recordDao.clearRecordTags()
        db.settingsDao.clearRecords()
        db.eventDao.clearMedia()
    }

    @Test
    fun theSummaryShowsBothLapsSideBySide() {
        runBlocking {
            db.recordDao.insertRecordTags(LapLog(logID = 1, locationID = "track-a"), LapLog(logID = 2, locationID = "track-a"))
            db.settingsDao.insertRecords(
                LapScoreData(key = LapScoreData.getDataKey(1, 2), logId = 1, lapId = 2, lapNo = 2, lapStartTime = 1_000, lapEndTime = 1_900, lapTime = 95_120),
                LapScoreData(key = LapScoreData.getDataKey(2, 1), logId = 2, lapId = 1, lapNo = 1, lapStartTime = 5_000, lapEndTime = 5_900, lapTime = 93_400),
            )
            db.eventDao.insertMedia(*(drive(1, 1_000, 10, 0.0001, 50f) + drive(2, 5_000, 10, 0.0002, 70f)).toTypedArray())
        }
        val vm = VsModeViewModel(MyApplication.instance)
        vm.loadDataLog(VsRole.SOURCE, false, DataLogReferenceType.LOCAL, 1, 2, null)
        vm.loadDataLog(VsRole.TARGET, false, DataLogReferenceType.LOCAL, 2, 1, null)
        repeat(100) {
            if (vm.comparisonRows.value == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }
        val rows = vm.comparisonRows.value!!.associateBy { it.type }
        assertEquals("#02 01:35.12" to "#01 01:33.40", rows[VsModeField.LapTime]!!.let { it.source.value to it.target.value })
        // The fastest record of each lap.
        assertTrue(rows[VsModeField.MaxSpeed]!!.source.value!!.startsWith("59"))
        assertTrue(rows[VsModeField.MaxSpeed]!!.target.value!!.startsWith("79"))
        // Only another user's nickname opens the user's details.
        assertEquals(false, rows[VsModeField.Nickname]!!.source.isClickable)
    }

    @Test
    fun onThePositionAxisTheFasterLapReachesEachPlaceEarlier() {
        val source = drive(1, 0, 21, 0.0001)
        // Twice as fast over the same road.
        val target = drive(2, 0, 21, 0.0002)
        val sourceSeries = VsModeViewModel.ChartSeries(0, 2_000, source, null)
        val targetSeries = VsModeViewModel.ChartSeries(0, 2_000, target, sourceSeries.recordsByType[GraphAxis.TIME])
        val along = sourceSeries.recordsByType[GraphAxis.POSITION]!!
        val paired = targetSeries.recordsByType[GraphAxis.POSITION]!!
        // Where the source is at 1.0 s, the target passed about 0.5 s in.
        val i = along.indexOfFirst { it.date == 1_000L }
        assertEquals(500L, paired[i].date)
        assertTrue((1 until paired.size).all { paired[it].date >= paired[it - 1].date })
    }

    @Test
    fun theTrackKeepsALapsLastPlaceAndALapOfOnePlaceStillPairs() {
        // Three records, each at its own place: three points on the track.
        val source = VsModeViewModel.ChartSeries(0, 200, drive(1, 0, 3, 0.0001), null)
        assertEquals(3, source.pointsByType[GraphAxis.TIME]!!.size)
        // A lap of a single record: each place of the other lap pairs with it.
        val target = VsModeViewModel.ChartSeries(0, 0, drive(2, 0, 1, 0.0), source.recordsByType[GraphAxis.TIME])
        assertEquals(3, target.recordsByType[GraphAxis.POSITION]!!.size)
    }

    @Test
    fun theLogsToCompareWithSortByStartOrBestLapAndFavouritesFilter() {
        fun log(id: Long, start: Long, best: Int, favourite: Boolean) =
            DataLogListData(id, start, start + 1, best, 0, "Track A", "track-a", 0, 0, 1, favorite = favourite)
        val logs = listOf(log(1, 100, 95_000, true), log(2, 300, 99_000, false), log(3, 200, 91_000, true))
        val adapter = DataLogDateAdapter(emptyList(), DataLogReferenceType.SERVER_OTHER, { _, _, _ -> }, MyApplication.instance)
        val order = { mode: SortOrder -> adapter.updateList(mode, logs); adapter.dataList.map { it.logID } }
        assertEquals(listOf(2L, 3L, 1L), order(SortOrder.TIME_NEW))
        assertEquals(listOf(3L, 1L, 2L), order(SortOrder.LAP_TIME))
        assertEquals(listOf(3L, 1L), order(SortOrder.FAVORITE))
        // An empty result keeps the rows shown, except for favourites, which empties the list.
        order(SortOrder.TIME_NEW)
        adapter.updateList(SortOrder.LAP_TIME, emptyList())
        assertEquals(listOf(2L, 3L, 1L), adapter.dataList.map { it.logID })
        adapter.updateList(SortOrder.FAVORITE, logs.filter { !it.favorite })
        assertEquals(emptyList<Long>(), adapter.dataList.map { it.logID })
    }
}
