/*
 * Checks each repository comparator against rows read back from the DAOs in no set order. Each
 * test inserts rows into a new in-memory database, loads them through DBModel's DAOs and sorts
 * them with one comparator. The expected id list is the order that comparator has to produce, e.g.
 * newest first for logs and movies. Setup matches DBModelTest: a direct executor and
 * allowMainThreadQueries keep every DAO call on the test thread inside runBlocking.
 */
package com.dalbetec.hondalogr_ext.model

import androidx.room.Room
import app.datalog.repository.AutoScoreComparator
import app.datalog.repository.MixedMovieDateComparator
import app.datalog.repository.MovieDataIdComparator
import app.datalog.repository.SortByBaseStampAscending
import app.datalog.repository.SortByBaseStampDescending
import app.datalog.repository.SortByLastBackupDescending
import app.datalog.repository.SortBySizeAscending
import app.lap.model.LapLog
import app.lap.model.LapScoreData
import app.lap.model.MixedMovieData
import app.lap.model.MovieData
import app.vsdata.autoscore.AutoScoreRecordLocalData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.Executor

/**
 * The DAO queries have no ORDER BY; the repositories order what they read with these comparators.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataOrderTest {

    private lateinit var db: DBModel.Companion.MyDatabase
    private lateinit var model: DBModel

    @Before
    fun open() {
        // Runs each task on the calling thread, so suspending DAO calls finish inside runBlocking.
        val direct = Executor { it.run() }
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DBModel.Companion.MyDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor(direct).setTransactionExecutor(direct).build()
        model = DBModel(db)
    }

    @After
    fun close() = db.close()

    /**
     * Every lap belongs to log 1, so loadRecords(1) reads them all back.
     */
    private fun lap(lapId: Long, start: Long, time: Int) =
        LapScoreData(key = LapScoreData.getDataKey(1, lapId), logId = 1, lapId = lapId, lapStartTime = start, lapTime = time)

    @Test
    fun lapsOrderByStartTimeAndByLapTime() = runBlocking {
        // Laps 1, 2 and 3 start at 300, 100 and 200 and take 90, 70 and 80, so neither order
        // matches the insertion order.
        model.settingsDao.insertRecords(lap(1, 300, 90), lap(2, 100, 70), lap(3, 200, 80))
        val laps = model.settingsDao.loadRecords(1)
        // Starts ascending, 100, 200, 300, give laps 2, 3, 1.
        assertEquals(listOf(2L, 3L, 1L), laps.sortedWith(SortByBaseStampAscending<Any>()).map { it.lapId })
        // The descending comparator reverses that order.
        assertEquals(listOf(1L, 3L, 2L), laps.sortedWith(SortByBaseStampDescending<Any>()).map { it.lapId })
        // Lap times ascending, 70, 80, 90, give laps 2, 3, 1.
        assertEquals(listOf(2L, 3L, 1L), laps.sortedWith(SortBySizeAscending<Any>()).map { it.lapId })
    }

    @Test
    fun logsOrderNewestFirst() = runBlocking {
        model.recordDao.insertRecordTags(LapLog(logID = 1, startDate = 100), LapLog(logID = 2, startDate = 300), LapLog(logID = 3, startDate = 200))
        // Start dates 300, 200, 100 give logs 2, 3, 1.
        assertEquals(listOf(2L, 3L, 1L), model.recordDao.getAllRecordTags().sortedWith(SortByLastBackupDescending<Any>()).map { it.logID })
    }

    @Test
    fun moviesOrderByEditedEndDateNewestFirst() = runBlocking {
        model.reportDao.saveThreshold(MovieData(movieId = 1, endDate = 100))
        model.reportDao.saveThreshold(MovieData(movieId = 2, endDate = 300, editEndDate = 50))
        model.reportDao.saveThreshold(MovieData(movieId = 3, endDate = 200))
        // Movie 2 ends at 300 but has an edited end of 50, and it sorts last, so the edited end is
        // used when set: 200, 100, 50 give 3, 1, 2.
        assertEquals(listOf(3L, 1L, 2L), model.reportDao.getAllThresholds().sortedWith(MovieDataIdComparator()).map { it.movieId })
    }

    @Test
    fun mixedMoviesOrderNewestFirst() = runBlocking {
        model.exportDao.saveSetting(MixedMovieData(mixedMovieId = 1, date = 100))
        model.exportDao.saveSetting(MixedMovieData(mixedMovieId = 2, date = 200))
        // Dates 200 then 100 give movies 2, 1.
        assertEquals(listOf(2L, 1L), model.exportDao.getAllSettings().sortedWith(MixedMovieDateComparator()).map { it.mixedMovieId })
    }

    @Test
    fun autoScoreRecordsOrderByDate() = runBlocking {
        model.profileDao.insertTracks(AutoScoreRecordLocalData("b", autoLogID = 1, date = 20), AutoScoreRecordLocalData("a", autoLogID = 1, date = 10))
        // Inserted as dates 20 then 10 and sorted ascending by date.
        assertEquals(listOf(10L, 20L), model.profileDao.loadTracks(1, 0, 30).sortedWith(AutoScoreComparator()).map { it.date })
    }
}
