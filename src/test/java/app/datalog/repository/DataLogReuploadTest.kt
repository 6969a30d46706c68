/*
 * Reads a server log into DataLogRepository2's SERVER_SELF source, uploads it again with chosen
 * laps left out, and inspects the JSON that BackendServer stored. The server URL and the login are
 * set up before each test. Afterwards the source is cleared, the user info deleted and the server
 * stopped.
 */
package app.datalog.repository

import app.model.ProcessState
import app.model.ServerRegion
import backend.BackendServer
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Deleting laps of my server log uploads it again (DataLogRepository2's server uploadDataLog): the
 * backend stand-in takes it only when the MD5 in dataLogInfo matches the archived log text;
 * overwriting keeps the log's id, saving as new leaves the old log and adds one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DataLogReuploadTest {
    private lateinit var server: BackendServer
    private lateinit var repository: DataLogRepository2
    /**
     * A getter, so each use asks the repository for the source again instead of keeping one.
     */
    private val remote get() = repository.getSource(DataLogReferenceType.SERVER_SELF)

    @Before fun start() = runBlocking<Unit> {
        server = BackendServer.start()
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        server.addUser("me", "1234")
        val startup = StartupRepository()
        startup.setUserInfo(LoginCoroutine(startup, "me", "1234")().second!!)
        repository = DataLogRepository2(RuntimeEnvironment.getApplication())
    }

    @After fun stop() = runBlocking<Unit> {
        remote.clear()
        StartupRepository().deleteUserInfo()
        server.stop()
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
    }

    /**
     * Reads the lap times stored on the server for a log, in stored order.
     */
    private fun lapTimesOnServer(id: Long) =
        JsonParser.parseString(server.dataLogJson(id)!!).asJsonObject.getAsJsonArray("laps").map { it.asJsonObject["time"].asInt }

    @Test fun overwritingKeepsTheIdAndSavingAsNewAddsALog() = runBlocking<Unit> {
        val id = server.putDataLog("me", BackendServer.sampleDataLog(1_700_000_000_000, listOf(95_000, 91_000, 93_000)))
        assertEquals(ProcessState.SUCCESS, remote.getDataLog(id, true).first)
        // Lap id 1 is dropped and the flag is false, so the log is overwritten in place. The id
        // list stays the same, the 95_000 lap is gone, and bestTime becomes the faster remaining
        // time, 91_000.
        assertEquals(ProcessState.SUCCESS, remote.uploadDataLog(id, listOf(1L), false))
        assertEquals(listOf(id), server.dataLogIds("me"))
        assertEquals(listOf(91_000, 93_000), lapTimesOnServer(id))
        assertEquals(91_000, JsonParser.parseString(server.dataLogJson(id)!!).asJsonObject["bestTime"].asInt)
        assertEquals(2, remote.getLapList(id, DataLogRepository2.DataLogSort.DateAsc).size)

        // With the flag true the result is saved as a new log. Lap id 2 is dropped from the
        // remaining 91_000 and 93_000, which leaves 93_000 in the added log while the original
        // keeps both laps.
        assertEquals(ProcessState.SUCCESS, remote.uploadDataLog(id, listOf(2L), true))
        val added = server.dataLogIds("me").single { it != id }
        assertNotEquals(id, added)
        assertEquals(listOf(91_000, 93_000), lapTimesOnServer(id))
        assertEquals(listOf(93_000), lapTimesOnServer(added))
        assertEquals(1, remote.getLapList(added, DataLogRepository2.DataLogSort.DateAsc).size)
    }

    @Test fun aMemoInSlashesAndAWesternLongitudeGoUpAsWritten() = runBlocking<Unit> {
        val log = JsonParser.parseString(BackendServer.sampleDataLog(1_700_000_000_000, listOf(95_000, 91_000))).asJsonObject
        log.addProperty("description", "/wet/")
        // Every record gets a negative longitude and the memo starts and ends with slashes; both
        // must reach the server unchanged.
        log.getAsJsonArray("records").forEach { it.asJsonObject.addProperty("lon", -118.25) }
        val id = server.putDataLog("me", log.toString())
        assertEquals(ProcessState.SUCCESS, remote.getDataLog(id, true).first)
        assertEquals(ProcessState.SUCCESS, remote.uploadDataLog(id, emptyList(), false))
        val sent = JsonParser.parseString(server.dataLogJson(id)!!).asJsonObject
        // The memo goes in under description and is read back as memo from the stored upload.
        assertEquals("/wet/", sent["memo"].asString)
        assertEquals(JsonPrimitive(-118.25), sent.getAsJsonArray("records")[0].asJsonObject["lon"])
    }
}
