/*
 * Writes logs with CarLogger into a temporary folder that FolderDocumentsProvider serves, stores
 * that folder's tree URI as both the Data Log and the Auto Score storage path, and then calls the
 * repositories' list methods, which run the import as a side effect. The tests compare the rows
 * read back with the values written and check which files ended up under imported/. pickFolder
 * must run before any list call, since the import finds the folder through the stored paths. clean
 * undoes each global change and empties both local stores, while logged gathers Timber messages so
 * parse results can be counted.
 */
package app.datalog.repository

import app.lap.model.LapLog
import app.lap.model.LapScoreData
import app.lap.model.VehicleLog
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.ProcessState
import app.model.scene.AutoScoreScene
import app.model.scene.AutoScoreSortOrder
import app.model.scene.SceneSortOrder
import app.vsdata.autoscore.AutoScorePointLocalData
import app.vsdata.autoscore.AutoScoreRecordLocalData
import app.vsdata.autoscore.AutoScoreSummaryData
import app.vsdata.autoscore.SceneScoreRecord
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.data.realm.autoscore.AutoLog
import com.dalbetec.hondalogr_ext.data.realm.autoscore.AutoLogPoint
import com.dalbetec.hondalogr_ext.data.realm.autoscore.AutoLogRecord
import com.dalbetec.hondalogr_ext.data.realm.autoscore.Scene
import com.dalbetec.hondalogr_ext.data.realm.datalog.DataLog
import com.dalbetec.hondalogr_ext.data.realm.datalog.DataLogRecord
import com.dalbetec.hondalogr_ext.data.realm.datalog.Lap
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import com.dalbetec.hondalogr_ext.model.DBModel
import device.carlogger.CarLogger
import device.phonestorage.FolderDocumentsProvider
import io.realm.RealmList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber
import java.io.File

/**
 * The car's log files, put into the phone's folder by the logger stand-in, imported into Room when
 * the Data Log and Auto Score lists load (LocalRepositoryBase), and moved to imported/.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class LogImportTest {
    /**
     * A fresh root for each test, removed afterwards; its path goes into the phone.storage
     * property so the provider serves files under it.
     */
    @get:Rule val storage = TemporaryFolder()
    private lateinit var folder: File
    /**
     * Every Timber message logged while tree is planted; only the third test reads it.
     */
    private val logged = mutableListOf<String>()
    private val tree = object : Timber.Tree() {
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { logged.add(message) }
    }

    @Before fun pickFolder() {
        System.setProperty("phone.storage", storage.root.path)
        // Registers the provider under AUTHORITY so that the tree URI stored below points at a
        // live provider.
        Robolectric.buildContentProvider(FolderDocumentsProvider.Host::class.java).create(FolderDocumentsProvider.AUTHORITY)
        // The same folder that treeUri("LogR") names, so files written through folder are the ones
        // the import finds.
        folder = File(storage.root, "LogR").apply { mkdirs() }
        val picked = FolderDocumentsProvider.treeUri("LogR").toString()
        // Both paths hold the same URI, so one folder feeds both the Data Log and the Auto Score
        // import.
        SettingsStore().putString(PreferenceKey.DATA_LOG_STORAGE_PATH, picked)
        SettingsStore().putString(PreferenceKey.AUTO_SCORE_STORAGE_PATH, picked)
        Timber.plant(tree)
    }

    /**
     * Undoes each global change of pickFolder and clears both local stores, since the tests count
     * rows and a row left by one test could be counted by the next.
     */
    @After fun clean() = runBlocking {
        Timber.uproot(tree)
        SettingsStore().putString(PreferenceKey.DATA_LOG_STORAGE_PATH, "")
        SettingsStore().putString(PreferenceKey.AUTO_SCORE_STORAGE_PATH, "")
        System.clearProperty("phone.storage")
        DataLogRepository2(MyApplication.instance).getSource(DataLogReferenceType.LOCAL).clear()
        AutoScoreRepository(MyApplication.instance, AutoScoreReferenceType.local).clear()
    }

    /**
     * One drive with two laps and four records: lap 1 spans 1000 to 4900 and covers the records at
     * 1000 and 3000, lap 2 spans 5000 to 8900 and covers those at 6000 and 8000, and bestIndex 2
     * with bestTime 3900 matches lap 2.
     */
    private fun dataLog(id: Long) = DataLog(
        id = id, userId = "u1", placeId = "suzuka", startTime = 1000, endTime = 9000, bestIndex = 2, bestTime = 3900,
        bestScore = 85, weather = "sunny", memo = "dry",
        laps = RealmList(
            Lap(id = 1, index = 1, time = 4000, startTime = 1000, endTime = 4900, oagCorner = 1.5f, score = 80, rank = 3),
            Lap(id = 2, index = 2, time = 3900, startTime = 5000, endTime = 8900, oagCorner = 2.5f, score = 85, rank = 2)),
        records = RealmList(
            DataLogRecord(date = 1000, gps = 1, speed = 50f, gear = 3, lat = 34.84, lon = 136.54),
            DataLogRecord(date = 3000, gps = 2, speed = 60f, gear = 4),
            DataLogRecord(date = 6000, gps = 3, speed = 70f, gear = 5),
            DataLogRecord(date = 8000, gps = 4, speed = 80f, gear = 6, rev = 7000)))

    private val dataLogs get() = DataLogRepository2(MyApplication.instance).getSource(DataLogReferenceType.LOCAL)

    @Test fun dataLogWithTwoLapsIsImportedAndMoved() = runBlocking {
        // The file written here is named drive1 plus the log ending that the last two assertions
        // look for.
        CarLogger().add(dataLog(1001)).writeTo(folder, "drive1")

        // No separate import step: this list call reads the folder, imports drive1 and returns the
        // stored list.
        val (state, logs) = dataLogs.getDataLogList(null, null, null, DataLogRepository2.DataLogSort.DateDesc)
        assertEquals(ProcessState.SUCCESS, state)
        val log = logs.single() as LapLog
        assertEquals(listOf(1001L, 1000L, 9000L), listOf(log.logID, log.startDate, log.endDate))
        // lapNum is the count of laps, 2; bestLapNo, bestLapTime and bestLapScore come from
        // bestIndex, bestTime and bestScore.
        assertEquals(listOf(2, 2, 3900, 85), listOf(log.lapNum, log.bestLapNo, log.bestLapTime, log.bestLapScore))
        assertEquals(listOf("u1", "suzuka", "sunny", "dry"), listOf(log.userID, log.locationID, log.weather, log.memo))

        // Sorted by lapNo so the lists compare in lap order whatever DateDesc gives; oagCorner is
        // read back as gCornerScore.
        val laps = dataLogs.getLapList(1001, DataLogRepository2.DataLogSort.DateDesc).map { it as LapScoreData }.sortedBy { it.lapNo }
        assertEquals(listOf(4000, 3900), laps.map { it.lapTime })
        assertEquals(listOf(1.5f, 2.5f), laps.map { it.gCornerScore })
        assertEquals(listOf(80, 85), laps.map { it.score })

        // Asking for lap 2 returns only the records dated inside 5000 to 8900, two of the four,
        // and rev 7000 survives on the last one.
        val secondLap = dataLogs.getRecordList(1001, 2).map { it as VehicleLog }
        assertEquals(listOf(6000L to 70f, 8000L to 80f), secondLap.map { it.date to it.speed })
        assertEquals(7000, secondLap.last().rev)
        // A null lap gives all four records; the first, at 1000, carries the latitude, compared
        // with a delta of 0.0, so exactly.
        assertEquals(34.84, (dataLogs.getRecordList(1001, null).first() as VehicleLog).latitude, 0.0)

        // The file is moved, not copied: gone from the folder and present under imported/.
        assertFalse(File(folder, "drive1.hondalogr20").exists())
        assertTrue(File(folder, "imported/drive1.hondalogr20").isFile)
    }

    /**
     * Each label's index i fixes its scene: for turning, i = 2, the scene runs 12000 to 12500 with
     * xScore 52, yScore 42, score 62 and one record at 12100 with speed 32.
     */
    @Test fun autoScoreWithFiveScenesIsImported() = runBlocking {
        val labels = listOf("acceleration", "deceleration", "turning", "straight", "composite")
        val scenes = labels.mapIndexed { i, label ->
            val start = 10_000L + i * 1000
            Scene(id = i + 1L, index = i, name = label, startTime = start, endTime = start + 500, xScore = 50 + i, yScore = 40 + i,
                score = 60 + i, records = RealmList(AutoLogRecord(date = start + 100, speed = 30f + i, gear = 2, xSnap = 0.5f)))
        }
        // distance 12 is read back as summary.diatance, and the five averages follow avgScore in
        // the same order in the assertion below.
        val drive = AutoLog(id = 2001, userId = "u1", startTime = 10_000, endTime = 20_000, avgScore = 70, avgAcc = 60, avgDec = 61,
            avgTur = 62, avgStr = 63, avgCom = 64, distance = 12, scenes = RealmList(*scenes.toTypedArray()),
            points = RealmList(AutoLogPoint(date = 10_000, gps = 1, lat = 35.0, lon = 139.0), AutoLogPoint(date = 19_000, gps = 2, lat = 35.1, lon = 139.1)))
        CarLogger().add(drive).writeTo(folder, "auto1")
        val repository = AutoScoreRepository(MyApplication.instance, AutoScoreReferenceType.local)

        val summary = repository.getAutoScoreList(null, null, AutoScoreSortOrder.DateDesc).single() as AutoScoreSummaryData
        assertEquals(listOf(2001L, 10_000L, 20_000L), listOf(summary.autoLogID, summary.startDate, summary.endDate))
        assertEquals(listOf(12, 70, 60, 61, 62, 63, 64), listOf(summary.diatance, summary.avgScore, summary.avgAcc, summary.avgDec, summary.avgTur, summary.avgStr, summary.avgCom))

        // Only enum entries whose label is one of the five are checked, each matched back to its
        // index in labels.
        AutoScoreScene.values().filter { it.label in labels }.forEach { scene ->
            val i = labels.indexOf(scene.label)
            // sceneID is i + 1 and scoreX and scoreY come from xScore and yScore; the scene's one
            // record is then fetched by drive id and scene id on currentRepository.
            val stored = repository.getAutoScoreSceneList(2001, scene, SceneSortOrder.DateAsc).single() as SceneScoreRecord
            assertEquals(listOf(i + 1L, 10_000L + i * 1000, 60 + i, 50 + i, 40 + i), listOf(stored.sceneID, stored.startTime, stored.score, stored.scoreX, stored.scoreY))
            val record = repository.currentRepository.getAutoScoreRecordList(2001, i + 1L).single() as AutoScoreRecordLocalData
            assertEquals(listOf(10_100L + i * 1000, 30f + i, 2, 0.5f), listOf(record.date, record.speed, record.gearPosition, record.snapX))
        }
        // The range 10000 to 20000 covers both points; they are sorted by date because the call's
        // own order is not asserted.
        val points = repository.getAutoScorePointList(2001, 10_000, 20_000).map { it as AutoScorePointLocalData }
        assertEquals(listOf(35.0 to 139.0, 35.1 to 139.1), points.sortedBy { it.date }.map { it.latitude to it.longitude })
        assertTrue(File(folder, "imported/auto1.hondalogr20").isFile)
    }

    /**
     * Three files: a good log, a text file whose content looks like JSON, and a file with the log
     * ending whose content is not a log.
     */
    @Test fun onlyWholeLogFilesAreImportedOnce() = runBlocking {
        CarLogger().add(dataLog(1001)).writeTo(folder, "drive1")
        File(folder, "notes.txt").writeText("{\"schemaVersion\":0,\"classes\":{}}")
        File(folder, "broken.hondalogr20").writeText("not a log")

        assertEquals(1, dataLogs.getDataLogList(null, null, null, DataLogRepository2.DataLogSort.DateDesc).second.size)
        // The broken file is reported in the log and stays for the next try; the other ending is left alone.
        assertEquals(1, logged.count { it == "解析失敗" })
        assertEquals(setOf("broken.hondalogr20", "notes.txt", "imported"), folder.list()!!.toSet())
        // imported/ holds only drive1, so the file that failed to parse was not moved.
        assertEquals(listOf("drive1.hondalogr20"), File(folder, "imported").list()!!.toList())

        // A second import finds the log already moved; the same file copied in again replaces its old copy.
        logged.clear()
        dataLogs.getDataLogList(null, null, null, DataLogRepository2.DataLogSort.DateDesc)
        // Only the broken file's message appears: drive1 now lives under imported/, so it is not
        // parsed again, while the broken file is tried once more.
        assertEquals(listOf("解析失敗"), logged.filter { it == "解析成功" || it == "解析失敗" })
        CarLogger().add(dataLog(1001)).writeTo(folder, "drive1")
        // Still one row for id 1001 and one file under imported/.
        assertEquals(1, dataLogs.getDataLogList(null, null, null, DataLogRepository2.DataLogSort.DateDesc).second.size)
        assertEquals(listOf("drive1.hondalogr20"), File(folder, "imported").list()!!.toList())
    }
}
