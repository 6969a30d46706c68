/*
 * Runs MoviePlayViewModel against the local database and a BackendServer started on a free port
 * for each test. Setup signs a user in, registers one location whose server-given id becomes every
 * log's place, and saves movie 9005. Each test then inserts logs with log(), lets load() run the
 * model until loading ends, and reads the overlay with at(). clean() deletes what the tests
 * stored, signs out and stops the server.
 */
package com.dalbetec.hondalogr_ext.viewmodel

import android.os.Looper
import app.datalog.repository.LoginCoroutine
import app.datalog.repository.SettingRepository
import app.datalog.repository.StartupRepository
import app.datalog.repository.registerMyLocationCoroutine
import app.lap.model.LapLog
import app.lap.model.LapScoreData
import app.lap.model.MovieData
import app.lap.model.VehicleLog
import app.location.SettingsStore
import app.model.OverlayLayout
import app.model.PreferenceKey
import app.model.ProcessState
import app.model.ServerRegion
import backend.BackendServer
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterLocationInfoData
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterMyLocationData
import com.dalbetec.hondalogr_ext.enum_class.LogReferenceType
import com.dalbetec.hondalogr_ext.model.DBModel
import com.dalbetec.hondalogr_ext.view.MovieOverlayView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The rules of matching a movie to the phone's logs by time, and of reading a lap at a position. */
@RunWith(RobolectricTestRunner::class)
class MoviePlayViewModelTest {
    private val db = DBModel()
    /**
     * A fixed base in milliseconds. The tests use only offsets from it.
     */
    private val t0 = 1_700_000_000_000L
    private lateinit var server: BackendServer
    private lateinit var place: String

    @Before
    fun signedIn() {
        server = BackendServer.start()
        // clean() clears the property after the server stops, so each test points it at its own
        // server's port.
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        server.addUser("me", "1234")
        SettingsStore().putString(PreferenceKey.DATA_LOG_STORAGE_PATH, "")
        runBlocking {
            // LoginCoroutine is invoked and the second value of its result is stored. The !! fails
            // setup at once if sign-in gave none.
            StartupRepository().setUserInfo(LoginCoroutine(StartupRepository(), "me", "1234")().second!!)
            registerMyLocationCoroutine(SettingRepository(), "Hill circuit", RegisterMyLocationData(
                RegisterLocationInfoData("Hill circuit", 35.0, 136.0, 35.0, 136.1, 35.1, 136.0, 35.1, 136.1)))
            // The location id is read back from the server. single() fails unless the user keeps
            // exactly one location.
            place = SettingRepository().getMyLocation().second!!.myLocationList.single().locationInfo.locationId
            // The movie runs from 20 s to 50 s.
            db.reportDao.saveThreshold(MovieData(movieId = 9005, startDate = t0 + 20_000, endDate = t0 + 50_000))
        }
    }

    @After
    fun clean() {
        // Undoes the setup and each log(): first movie 9005, then the three tables log() fills,
        // then the stored user.
        runBlocking(Dispatchers.IO) {
            db.reportDao.scheduleThresholdDeletion(listOf(9005L))
            db.recordDao.clearRecordTags()
            db.settingsDao.clearRecords()
            db.eventDao.clearMedia()
            StartupRepository().deleteUserInfo()
        }
        server.stop()
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
    }

    /** A log of [laps] equal laps from [start] to [end], one record a second at speed = second of the log. */
    private fun log(id: Long, start: Long, end: Long, laps: Int) = runBlocking {
        db.recordDao.insertRecordTags(LapLog(logID = id, startDate = start, endDate = end, locationID = place, lapNum = laps))
        // Laps are of equal length by integer division. Log 3, with 60,000 ms and three laps, gets
        // 20,000 ms a lap, starting at 0, 20 and 40 s.
        val lap = (end - start) / laps
        db.settingsDao.insertRecords(*(1..laps).map {
            LapScoreData(key = "$id-$it", logId = id, lapId = it.toLong(), lapNo = it, lapTime = lap.toInt(),
                lapStartTime = start + (it - 1) * lap, lapEndTime = start + it * lap)
        }.toTypedArray())
        // Records run from second 0 through the log's length inclusive, so a 60 s log has 61
        // records. Their speed equals the second, which is what at() reads back.
        db.eventDao.insertMedia(*(0..(end - start) / 1000).map { s ->
            VehicleLog(key = "$id-$s", logID = id, date = start + s * 1000, gpsDate = 0, speed = s.toFloat(), steeringAngle = 0,
                latG = 0f, lonG = 0f, gearPosition = 0, rev = 0, coolantTemp = 0, yawRate = 0, outTemp = 0, atmos = 0,
                accelPedalPosition = 0, intakeAirTemp = 0, odometer = 0, brakePressure = 0, clutchPedalPosition = 0,
                boostPressure = 0, latitude = 0.0, longitude = 0.0)
        }.toTypedArray())
    }

    private fun load(): MoviePlayViewModel {
        val model = MoviePlayViewModel(MyApplication.instance)
        model.setupMovieLog(LogReferenceType.LOCAL, 9005)
        // Runs up to 100 rounds, each advancing the main looper 50 ms and sleeping 20 ms so work
        // off the main thread can finish. It returns as soon as loadState leaves NONE and DO.
        // After the last round it returns the model as it is, and the test's assertion on
        // loadState then fails.
        repeat(100) {
            if (model.loadState.value !in listOf(ProcessState.NONE, ProcessState.DO)) return model
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        return model
    }

    /** The overlay's lap, lap count and speed at [position] ms into the movie. */
    private fun at(model: MoviePlayViewModel, position: Long): List<String> {
        val overlay = MovieOverlayView(MyApplication.instance, null).apply { setting(OverlayLayout.NORMAL) }
        model.updateOverlay(overlay, position)
        return listOf(overlay.lapCurrentTextView.text, overlay.lapNumTextView.text, overlay.speedMeterView.binding.value1.text)
            .map { it.toString() }
    }

    @Test
    fun ofTheLogsOverlappingTheMovieTheOneStartingNearestItIsMatched() {
        log(1, t0 - 100_000, t0 - 40_000, 1)   // ends before the movie
        log(2, t0, t0 + 60_000, 2)             // starts 20 s before it
        log(3, t0 + 30_000, t0 + 90_000, 3)    // starts 10 s after it: the nearest
        val model = load()
        assertEquals(ProcessState.SUCCESS, model.loadState.value)
        // 25 s into the movie is 15 s into log 3, in its first lap of 20 s.
        assertEquals(listOf("LAP 1", "/ 3", "15"), at(model, 25_000))
        // The correction moves the log 6 s on: its second lap.
        model.updateSyncCorrect(6f)
        // 25,100 ms into the movie plus the 6 s correction is t0 + 51.1 s. That is 21.1 s into log
        // 3, inside its second lap from 20 to 40 s, and the speed, equal to the log's second,
        // reads 21.
        assertEquals(listOf("LAP 2", "/ 3", "21"), at(model, 25_100))
    }

    @Test
    fun aMovieNoLogOverlapsHasNoLog() {
        log(1, t0 - 100_000, t0 - 40_000, 1)
        log(2, t0 + 60_000, t0 + 90_000, 1)
        // Log 1 ends 60 s before the movie starts at t0 + 20 s, and log 2 starts 10 s after the
        // movie ends at t0 + 50 s, so neither overlaps it.
        assertEquals(ProcessState.FAILURE01, load().loadState.value)
    }
}
