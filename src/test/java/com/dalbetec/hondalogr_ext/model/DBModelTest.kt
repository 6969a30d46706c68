/*
 * Exercises the DAOs reached through DBModel against an in-memory Room database that is built
 * before each test and closed after it. Each test inserts rows of one or more entities and reads
 * them back through the DAO's load, query, update and delete methods. Every DAO call runs inside
 * runBlocking, and the direct executor used for both queries and transactions makes each call
 * finish on the test thread before the next assertion. No test sees another's rows, so their order
 * does not matter. Only the last two tests leave this database: one uses the instance from
 * DBModel.getDatabase, and one calls the Defaults converter directly.
 */
package com.dalbetec.hondalogr_ext.model

import androidx.room.Room
import app.lap.model.LapLog
import app.lap.model.LapScoreData
import app.lap.model.MixedMovieData
import app.lap.model.MovieData
import app.lap.model.UserInfoData
import app.lap.model.VehicleLog
import app.lap.model2.LapRecord
import app.lap.model2.LogMetadata
import app.lap.model2.SensorSample
import app.vsdata.autoscore.AutoScorePointLocalData
import app.vsdata.autoscore.AutoScorePointServerData
import app.vsdata.autoscore.AutoScoreRecordLocalData
import app.vsdata.autoscore.AutoScoreRecordServerData
import app.vsdata.autoscore.AutoScoreSummaryData
import app.vsdata.autoscore.DrivingSummaryRecord
import app.vsdata.autoscore.SceneScoreEntry
import app.vsdata.autoscore.SceneScoreRecord
import com.dalbetec.hondalogr_ext.data.api.datalog.GetDataLogListInfoData
import com.dalbetec.hondalogr_ext.data.api.datalog.GetDataLogListResponseData
import com.dalbetec.hondalogr_ext.data.api.datalog.GetDataLogListValueData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.Date
import java.util.concurrent.Executor

/**
 * The app's DAOs on Robolectric's SQLite, through DBModel over an in-memory MyDatabase. A plain
 * Application stands in for MyApplication, which is not in the build yet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DBModelTest {

    /**
     * Built new by open for each test; openingCreatesAllSeventeenTables also reads its openHelper
     * directly to list the schema.
     */
    private lateinit var db: DBModel.Companion.MyDatabase
    /**
     * Wraps db, so every DAO property used below reads and writes this in-memory database.
     */
    private lateinit var model: DBModel

    @Before
    fun open() {
        // Runs each task on the calling thread. As both the query and the transaction executor, it
        // lets suspending DAO calls complete inside runBlocking with no background pool.
        val direct = Executor { it.run() }
        // An in-memory database is empty when built, so every test starts with all tables empty.
        // allowMainThreadQueries lets the synchronous sqlite_master query run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), DBModel.Companion.MyDatabase::class.java)
            .allowMainThreadQueries().setQueryExecutor(direct).setTransactionExecutor(direct).build()
        model = DBModel(db)
    }

    /**
     * Closing releases the in-memory database; the next open builds a new one.
     */
    @After
    fun close() = db.close()

    /**
     * The key is logID and date as eight upper-case hex digits each, e.g. logID 1 and date 100
     * give 0000000100000064, so two calls with the same pair give the same key. date is passed
     * twice, and 35.0 is read back as the latitude.
     */
    private fun record(logID: Long, date: Long) =
        VehicleLog("%08X%08X".format(logID, date), logID, date, date, 50f, 0, 0.1f, 0.2f, 3, 4000, 80, 0, 20, 1013, 30, 25, 0, 0, 0, 0, 35.0, 139.0)

    /**
     * lapNo copies lapId, and lapTime is end minus start, e.g. lap(1, 1, 100, 400) has lapTime
     * 300, which dataLogWithLapsAndRecordsReadsBack reads back.
     */
    private fun lap(logId: Long, lapId: Long, start: Long, end: Long) =
        LapScoreData(key = LapScoreData.getDataKey(logId, lapId), logId = logId, lapId = lapId, lapNo = lapId.toInt(),
            lapTime = (end - start).toInt(), lapStartTime = start, lapEndTime = end, score = 80)

    @Test
    fun openingCreatesAllSeventeenTables() {
        // Leaves out the bookkeeping tables of SQLite, Android and Room, so only the app's own
        // tables are counted.
        val cursor = db.openHelper.readableDatabase.query(
            "SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence')")
        val names = mutableSetOf<String>()
        while (cursor.moveToNext()) names.add(cursor.getString(0))
        cursor.close()
        // Any table added to or removed from MyDatabase changes this count.
        assertEquals(17, names.size)
        // Checks five names by value; the other twelve tables are only counted.
        assertTrue(names.containsAll(listOf("DataLogData", "DataLogLapData", "DataLogRecordData", "UserInfoData", "MixedMovieData")))
    }

    @Test
    fun dataLogWithLapsAndRecordsReadsBack() = runBlocking {
        // Under logID 1 this test stores one log, two laps and three vehicle records, each through
        // its own DAO.
        model.recordDao.insertRecordTags(LapLog(logID = 1, userID = "u", startDate = 100, endDate = 900, locationID = "suzuka", weather = "sunny"))
        model.settingsDao.insertRecords(lap(1, 1, 100, 400), lap(1, 2, 400, 900))
        model.eventDao.insertMedia(record(1, 100), record(1, 300), record(1, 700))

        // single() also asserts that exactly one log came back for id 1.
        val log = model.recordDao.loadRecordTags(1).single()
        assertEquals("suzuka", log.locationID)
        assertEquals("sunny", log.weather)
        // Sorted first so that the order the DAO returns rows in does not matter.
        assertEquals(listOf(1L, 2L), model.settingsDao.loadRecords(1).map { it.lapId!! }.sorted())
        // queryRecords(1, 1) returns lap 1 of log 1, whose lapTime is 400 - 100 = 300 from the lap
        // helper.
        assertEquals(300, model.settingsDao.queryRecords(1, 1).single().lapTime)
        assertEquals(3, model.eventDao.loadMedia(1).size)
        // The helper gives every record latitude 35.0, so which record comes first does not
        // matter.
        assertEquals(35.0, model.eventDao.loadMedia(1).first().latitude, 0.0)
    }

    @Test
    fun recordRangeIncludesBothEnds() = runBlocking {
        // Log 2's record shares date 200 with one of log 1's, but not its logID.
        model.eventDao.insertMedia(record(1, 100), record(1, 200), record(1, 300), record(2, 200))
        // The 100 and 200 records both come back, so the range includes both ends; log 2's record
        // at 200 is left out.
        assertEquals(listOf(100L, 200L), model.eventDao.queryMedia(1, 100, 200).map { it.date }.sorted())
        // Removes the same closed range 100..200, for log 1 only.
        model.eventDao.markMediaDeleted(1, 100, 200)
        assertEquals(listOf(300L), model.eventDao.loadMedia(1).map { it.date })
        // Log 2's record at date 200 survives, so the removal is limited to one logID.
        assertEquals(1, model.eventDao.loadMedia(2).size)
    }

    @Test
    fun deletingALapLeavesTheOthers() = runBlocking {
        model.settingsDao.insertRecords(lap(1, 1, 0, 10), lap(1, 2, 10, 20))
        // Removes lap 1 of log 1 and leaves lap 2.
        model.settingsDao.removeRecords(1, 1)
        assertEquals(listOf(2L), model.settingsDao.loadRecords(1).map { it.lapId })
    }

    @Test
    fun deletingLogsByIdRemovesTheirLapsAndRecordsWhenDoneForEachTable() = runBlocking {
        // Each of ids 1 to 3 gets one log, one lap and one record, so every table holds one row
        // per id.
        for (id in 1L..3L) {
            model.recordDao.insertRecordTags(LapLog(logID = id, startDate = id * 1000))
            model.settingsDao.insertRecords(lap(id, 1, 0, 10))
            model.eventDao.insertMedia(record(id, 5))
        }
        val ids = listOf(1L, 3L)
        // Each table is cleared by its own call with the same id list; this test does not check
        // whether one call alone reaches the other tables.
        model.recordDao.deleteRecordTags(ids)
        model.settingsDao.deleteRecords(ids)
        model.eventDao.deleteMedia(ids)
        assertEquals(listOf(2L), model.recordDao.getAllRecordTags().map { it.logID })
        // Both removed ids lose their laps, while id 2 keeps its one lap.
        assertTrue(model.settingsDao.loadRecords(1).isEmpty() && model.settingsDao.loadRecords(3).isEmpty())
        assertEquals(1, model.settingsDao.loadRecords(2).size)
        assertTrue(model.eventDao.loadMedia(3).isEmpty())
    }

    @Test
    fun logFiltersByLocationAndDate() = runBlocking {
        // Logs 1 and 2 share location a, at start dates 100 and 200; log 3 is at b with 300.
        model.recordDao.insertRecordTags(
            LapLog(logID = 1, startDate = 100, locationID = "a"),
            LapLog(logID = 2, startDate = 200, locationID = "a"),
            LapLog(logID = 3, startDate = 300, locationID = "b"))
        // Matching on location alone returns both logs at a, whatever their dates.
        assertEquals(listOf(1L, 2L), model.recordDao.findRecordTagsByName("a").map { it.logID }.sorted())
        // Log 1 starts at 100, before 150, and log 3 has location b, which leaves log 2.
        assertEquals(listOf(2L), model.recordDao.findRecordTags("a", 150, 300).map { it.logID })
        // Both 200 and 300 fall in 200..300 whatever their location, so this range includes both
        // ends too.
        assertEquals(listOf(2L, 3L), model.recordDao.loadRecordTagRange(200, 300).map { it.logID }.sorted())
    }

    @Test
    fun logUpdatesChangeOnlyTheirColumns() = runBlocking {
        model.recordDao.insertRecordTags(LapLog(logID = 1, weather = "rain", memo = "m", status = 0))
        // Sets status to 2, as the assertion below reads.
        model.recordDao.setRecordTagLevel(1, 2)
        model.recordDao.renameRecordTag(1, "cloudy", "new memo")
        // After the id, the arguments land in lapNum 5, bestLapNo 3, bestLapTime 61000 and
        // bestLapScore 90, in the order the assertion reads them.
        model.recordDao.updateRecordTagBounds(1, 5, 3, 61000, 90)
        val log = model.recordDao.loadRecordTags(1).single()
        // Status 2 from the first update survives the two later ones, so each update writes only
        // its own columns.
        assertEquals(listOf(2, 5, 3, 61000, 90), listOf(log.status, log.lapNum, log.bestLapNo, log.bestLapTime, log.bestLapScore))
        assertEquals("cloudy" to "new memo", log.weather to log.memo)
    }

    @Test
    fun serverDataLogWithLapsAndRecordsReadsBack() = runBlocking {
        // Same pattern as dataLogWithLapsAndRecordsReadsBack, for LogMetadata, LapRecord and
        // SensorSample through sessionDao, uploadDao and fileDao.
        model.sessionDao.insertEvents(LogMetadata(logID = 7, userID = "other", md5Checksum = "abc"))
        // Keyed for log 7, lap 1; the nulls leave the optional columns empty, and 70 is the score
        // that querySamples returns below.
        val lapRecord = LapRecord(LapScoreData.getDataKey(7, 1), 7, 1, 1, 500, 0, 500, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, 70, 1)
        model.uploadDao.insertSamples(lapRecord)
        // Date 250 lies inside the 0..500 range that is queried and removed below.
        model.fileDao.insertReadings(SensorSample().apply { key = "k"; logID = 7; date = 250 })
        assertEquals("abc", model.sessionDao.loadEvents(7).single().md5Checksum)
        assertEquals(70, model.uploadDao.querySamples(7, 1).single().score)
        assertEquals(1, model.fileDao.queryReadings(7, 0, 500).size)
        // Removing 0..500 for log 7 clears its only sample.
        model.fileDao.removeReadings(7, 0, 500)
        assertTrue(model.fileDao.loadReadings(7).isEmpty())
    }

    @Test
    fun autoScoreWithScenesRecordsAndPointsReadsBack() = runBlocking {
        // Drive 5 gets one scene from 1100 to 1200, plus one record and one point at 1150, inside
        // that window.
        model.configDao.insertAll(AutoScoreSummaryData(autoLogID = 5, startDate = 1000, endDate = 2000, avgScore = 88))
        model.syncDao.insertStops(SceneScoreRecord("s1", 1, 5, 1, "TURN", 1100, 1200, 1, 2, 90))
        model.profileDao.insertTracks(AutoScoreRecordLocalData("r1", autoLogID = 5, sceneID = 1, date = 1150, speed = 40f))
        model.tagDao.insertSummaries(AutoScorePointLocalData("p1", autoLogID = 5, date = 1150, latitude = 35.0, longitude = 139.0))

        assertEquals(88, model.configDao.loadByRoute(5).single().avgScore)
        assertEquals(90, model.syncDao.findStops(5, "TURN").single().score)
        assertEquals(1, model.syncDao.loadStops(5, 1).size)
        // The record is found by its time range, since 1150 lies in 1100..1200.
        assertEquals(40f, model.profileDao.loadTracks(5, 1100, 1200).single().speed)
        assertEquals(139.0, model.tagDao.loadSummaries(5, 1100, 1200).single().longitude)
    }

    @Test
    fun serverAutoScoreWithScenesRecordsAndPointsReadsBack() = runBlocking {
        // Mirrors the test above for the server-side drive, scene, record and point rows of drive
        // 9.
        model.photoDao.insertStopLinks(DrivingSummaryRecord(autoLogID = 9, startDate = 5000, avgScore = 70))
        model.mediaDao.insertStopNotes(SceneScoreEntry("s", 2, 9, 1, "BRAKE", 5100, 5200, 0, 0, 60))
        model.noteDao.insertStopSummaries(AutoScoreRecordServerData("r", 9, 2, 5150, 5150, 30f, 0, 0f, 0f, 2, 0, 0, 10, 0, 0f, 0f))
        model.locationDao.insertStopPhotos(AutoScorePointServerData("p", 9, 5150, 5150, 35.0, 139.0))

        assertEquals(70, model.photoDao.loadStopLinks(9).single().avgScore)
        // Both bounds are 5000, the drive's start date, and the drive is still found, so that
        // bound is inclusive.
        assertEquals(1, model.photoDao.queryStopLinks(5000, 5000, 10).size)
        assertEquals(60, model.mediaDao.findStopNotes(9, "BRAKE").single().score)
        assertEquals(1, model.mediaDao.loadStopNotes(9, 2).size)
        assertEquals(10, model.noteDao.loadStopSummaries(9, 5100, 5200).single().brakePressure)
        assertEquals(1, model.locationDao.loadStopPhotos(9, 5100, 5200).size)
        // clearStopLinks takes no id and empties the whole drive table.
        model.photoDao.clearStopLinks()
        assertTrue(model.photoDao.getAllStopLinks().isEmpty())
    }

    @Test
    fun serverLogListResponseIsStoredInMilliseconds() = runBlocking {
        // Start 1_700_000_000 and end 1_700_000_600 go in unscaled, alongside status 1,
        // lapMeasurement 2, lapNum 3 and bestLapTime 61000.
        val value = GetDataLogListValueData(8, 1, 2, 3, 1, 61000L, 90, 1_700_000_000, 1_700_000_600, "loc")
        // toDataLogServerData turns the response into rows, which are spread into insertEvents'
        // vararg.
        model.sessionDao.insertEvents(*GetDataLogListResponseData(listOf(GetDataLogListInfoData(value))).toDataLogServerData().toTypedArray())
        val log = model.sessionDao.loadEvents(8).single()
        // Both dates come back multiplied by 1000, e.g. 1_700_000_000 becomes 1_700_000_000_000.
        assertEquals(1_700_000_000_000L to 1_700_000_600_000L, log.startDate to log.endDate)
        assertEquals(listOf(1, 2, 3, 61000), listOf(log.status, log.lapMeasurement, log.lapNum, log.bestLapTime))
        assertEquals("loc", log.locationID)
    }

    @Test
    fun serverLogUpdatesChangeOnlyTheirColumns() = runBlocking {
        model.sessionDao.insertEvents(LogMetadata(logID = 4, weather = "rain"))
        model.sessionDao.setEventLevel(4, 3)
        // Same argument order as updateRecordTagBounds: lapNum 6, bestLapNo 2, bestLapTime 59000,
        // bestLapScore 95.
        model.sessionDao.updateEventBounds(4, 6, 2, 59000, 95)
        model.sessionDao.renameEvent(4, "sunny", "memo")
        val log = model.sessionDao.loadEvents(4).single()
        // Status 3 from setEventLevel survives the two later updates.
        assertEquals(listOf(3, 6, 2, 59000, 95), listOf(log.status, log.lapNum, log.bestLapNo, log.bestLapTime, log.bestLapScore))
        assertEquals("sunny" to "memo", log.weather to log.memo)
    }

    @Test
    fun autoScoreRangeHonoursTheLimit() = runBlocking {
        // Five drives with ids 1 to 5, starting at 100, 200, 300, 400 and 500.
        model.configDao.insertAll(*(1L..5L).map { AutoScoreSummaryData(autoLogID = it, startDate = it * 100) }.toTypedArray())
        // All five lie in 100..500, but the limit of 2 caps the result.
        assertEquals(2, model.configDao.queryRange(100, 500, 2).size)
        // 200, 300 and 400 lie in the inclusive range, which is fewer than the limit of 10.
        assertEquals(3, model.configDao.queryRange(200, 400, 10).size)
    }

    @Test
    fun deletingAutoScoresByIdRemovesTheirScenesAndRecords() = runBlocking {
        for (id in 1L..2L) {
            model.configDao.insertAll(AutoScoreSummaryData(autoLogID = id))
            model.syncDao.insertStops(SceneScoreRecord("s$id", 1, id, 1, "TURN", 0, 10, 0, 0, 50))
            model.profileDao.insertTracks(AutoScoreRecordLocalData("r$id", autoLogID = id, date = 5))
        }
        // Drive 1 is removed from the summary, scene and record tables by three separate calls
        // with the same id list.
        model.configDao.deleteByIds(listOf(1L))
        model.syncDao.deleteStops(listOf(1L))
        model.profileDao.deleteTracks(listOf(1L))
        assertEquals(listOf(2L), model.configDao.getAll().map { it.autoLogID })
        assertTrue(model.syncDao.loadStops(1, 1).isEmpty())
        assertEquals(1, model.syncDao.loadStops(2, 1).size)
        // The range 0..10 would cover drive 1's record at date 5, had it remained.
        assertTrue(model.profileDao.loadTracks(1, 0, 10).isEmpty())
    }

    @Test
    fun movieRowsSaveUpdateAndDelete() = runBlocking {
        model.reportDao.saveThreshold(MovieData(movieId = 1, startDate = 10, endDate = 20, name = "a.mp4", thumb = "a.jpg"))
        model.reportDao.saveThreshold(MovieData(movieId = 2, name = "b.mp4"))
        // Sets movie 1's syncCorrectValue to 0.5, as the next line reads back.
        model.reportDao.updateThresholdValue(1, 0.5f)
        assertEquals(0.5f, model.reportDao.loadThresholds(1).single().syncCorrectValue)
        // Movie 1 is already gone when the next line reads the table.
        model.reportDao.scheduleThresholdDeletion(listOf(1L))
        assertEquals(listOf(2L), model.reportDao.getAllThresholds().map { it.movieId })
    }

    @Test
    fun mixedMovieMemoUpdates() = runBlocking {
        model.exportDao.saveSetting(MixedMovieData(mixedMovieId = 3, date = 99, name = "mix.mp4", thumb = "mix.jpg"))
        // Sets the memo of mixed movie 3.
        model.exportDao.updateSettingValue(3, "memo")
        assertEquals("memo", model.exportDao.loadSettings(3).single().memo)
        model.exportDao.scheduleDeletion(listOf(3L))
        assertTrue(model.exportDao.getAllSettings().isEmpty())
    }

    @Test
    fun userInfoRowIsTheLoggedInState() = runBlocking {
        // Starts with no user row.
        assertTrue(model.backupDao.getAllTags().isEmpty())
        // Stores user1 with its token and a tokenPeriod of 1234 ms.
        model.backupDao.updateTag(UserInfoData("user1", "token", Date(1234)))
        val user = model.backupDao.getAllTags().single()
        // tokenPeriod is a Date, and its 1234 ms come back unchanged.
        assertEquals("token" to 1234L, user.token to user.tokenPeriod.time)
        // insertTag deletes the row of the given user id.
        model.backupDao.insertTag("user1")
        assertTrue(model.backupDao.getAllTags().isEmpty())
    }

    @Test
    fun getDatabaseReturnsOneInstance() {
        // Uses the application context rather than this test's in-memory db.
        val context = RuntimeEnvironment.getApplication()
        val first = DBModel.getDatabase(context)
        // A second call returns the same object.
        assertSame(first, DBModel.getDatabase(context))
        // DBModel() with no argument hands out the very same backupDao object as the shared
        // database.
        assertSame(first.backupDao, DBModel().backupDao)
    }

    @Test
    fun defaultsConvertsDatesToMilliseconds() {
        val defaults = DBModel.Defaults()
        // fromTimestamp followed by dateToTimestamp gives back 42 unchanged.
        assertEquals(42L, defaults.dateToTimestamp(defaults.fromTimestamp(42L)))
    }
}
