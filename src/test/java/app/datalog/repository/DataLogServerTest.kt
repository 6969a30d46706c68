/*
 * Exercises the SERVER_SELF and LOCAL sources of DataLogRepository2 against a local BackendServer,
 * with a second user whose logs are read from outside. Before each test the server is started, its
 * URL is published through a system property, two users are added and "me" logs in. The After hook
 * clears both sources and the stored login and stops the server. Another user's public list is
 * fetched through ApiModel directly and parsed with Gson into the rows the app reads.
 */
package app.datalog.repository

import app.api.ApiModel
import app.lap.model2.LogMetadata
import app.model.ProcessState
import app.model.ServerRegion
import backend.BackendServer
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.data.api.datalog.GetOtherDataLogListResponseData
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.google.gson.Gson
import com.google.gson.JsonParser
import e.h.a.o.model.Visibility
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The data-log calls of DataLogRepository2's server source against the backend stand-in, logged in as "me". */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DataLogServerTest {
    private lateinit var server: BackendServer
    private lateinit var repository: DataLogRepository2
    private val remote get() = repository.getSource(DataLogReferenceType.SERVER_SELF)
    private val local get() = repository.getSource(DataLogReferenceType.LOCAL)

    @Before fun start() = runBlocking<Unit> {
        server = BackendServer.start()
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        server.addUser("me", "1234")
        // The third argument is the nickname that reads of this user's logs report.
        server.addUser("other", "5678", "Racer")
        val startup = StartupRepository()
        startup.setUserInfo(LoginCoroutine(startup, "me", "1234")().second!!)
        repository = DataLogRepository2(RuntimeEnvironment.getApplication())
    }

    @After fun stop() = runBlocking<Unit> {
        local.clear()
        remote.clear()
        StartupRepository().deleteUserInfo()
        server.stop()
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
    }

    /**
     * Builds a log starting at the given time with one lap per given time, in order.
     */
    private fun log(start: Long, vararg lapTimes: Int) = BackendServer.sampleDataLog(start, lapTimes.toList())

    /** The other-user list as the app requests it (otherDataLogListResponseLambda) and reads it. */
    private fun publicLogsOf(userId: String) = runBlocking {
        val api = ApiModel()
        val headers = api.createRequestHeader(ApiModel.ContentType.JSON)
        val body = api.comm { it.otherDataLogListResponseLambda(headers, userId, "", DataLogRepository2.DataLogSort.DateDesc) }.body()!!.string()
        // toDataLogServerData turns the parsed response into rows carrying logID, lapNum and
        // nickname, which the tests compare.
        Gson().fromJson(body, GetOtherDataLogListResponseData::class.java).toDataLogServerData()
    }

    @Test fun otherUsersPublicLogsAreListedNewestFirst() {
        val older = server.putDataLog("other", log(1_700_000_000_000, 95_000, 93_000), public = true)
        val newer = server.putDataLog("other", log(1_700_100_000_000, 91_000), public = true)
        // This log is not public, so it must be missing from the list even though it starts last.
        server.putDataLog("other", log(1_700_200_000_000, 90_000))
        val list = publicLogsOf("other")
        assertEquals(listOf(newer, older), list.map { it.logID })
        // lapNum counts laps: the newer log has one, the older two.
        assertEquals(listOf(1, 2), list.map { it.lapNum })
        assertEquals("Racer", list[0].nickname)
    }

    @Test fun downloadedLogsLandInTheLocalTables() = runBlocking<Unit> {
        val first = server.putDataLog("me", log(1_700_000_000_000, 95_000, 93_000))
        val second = server.putDataLog("me", log(1_700_100_000_000, 91_000))
        val progress = mutableListOf<Int>()
        // The callback is called once per downloaded log with the running count.
        assertEquals(ProcessState.SUCCESS, remote.downloadDataLogs(listOf(first, second)) { progress.add(it) })
        assertEquals(listOf(1, 2), progress)
        // The local copy's lastBackup equals the start time given to sampleDataLog for that log.
        assertEquals(1_700_000_000_000, local.getDataLog(first, false).second!!.lastBackup)
        assertEquals(2, local.getLapList(first, DataLogRepository2.DataLogSort.DateAsc).size)
        assertEquals(1, local.getLapList(second, DataLogRepository2.DataLogSort.DateAsc).size)
    }

    @Test fun deletingRemovesOnlyTheGivenLogs() = runBlocking<Unit> {
        val kept = server.putDataLog("me", log(1_700_000_000_000, 95_000))
        val gone = server.putDataLog("me", log(1_700_100_000_000, 91_000))
        assertEquals(ProcessState.SUCCESS, remote.deleteDataLog(listOf(gone)))
        assertEquals(listOf(kept), server.dataLogIds("me"))
        // One request per id: the first the server refuses (a log gone already) ends the run, so
        // the ids after it are not sent.
        assertEquals(ProcessState.FAILURE01, remote.deleteDataLog(listOf(gone, kept)))
        assertEquals(listOf(kept), server.dataLogIds("me"))
    }

    @Test fun aPublicLogIsListedForOthersUntilMadePrivate() = runBlocking<Unit> {
        val id = server.putDataLog("me", log(1_700_000_000_000, 95_000))
        // PUBLIC makes the log appear in the other-user list read through ApiModel; PRIVATE
        // removes it again.
        assertEquals(ProcessState.SUCCESS, remote.updateVisibility(listOf(id), Visibility.PUBLIC))
        assertEquals(listOf(id), publicLogsOf("me").map { it.logID })
        assertEquals(ProcessState.SUCCESS, remote.updateVisibility(listOf(id), Visibility.PRIVATE))
        assertEquals(emptyList<Long>(), publicLogsOf("me").map { it.logID })
    }

    @Test fun favouritesAreAddedListedAndRemoved() = runBlocking<Unit> {
        assertEquals(ProcessState.SUCCESS, remote.addFollow("other"))
        assertEquals(listOf("other"), remote.getFollowList().second)
        assertEquals(ProcessState.SUCCESS, remote.deleteFollow("other"))
        assertEquals(Pair(ProcessState.SUCCESS, emptyList<String>()), remote.getFollowList())
        // A user the server does not know can't be a favourite.
        assertEquals(ProcessState.FAILURE01, remote.addFollow("nobody"))
    }

    @Test fun anotherUsersPublicLogIsReadWithTheirNickname() = runBlocking<Unit> {
        val id = server.putDataLog("other", log(1_700_000_000_000, 95_000, 93_000), public = true)
        // Reading another user's log also loads its laps into the source, so getLapList finds two
        // laps for that id afterwards.
        val (state, data) = remote.getOtherDataLog("other", id, true)
        assertEquals(ProcessState.SUCCESS, state)
        assertEquals("Racer", (data as LogMetadata).nickname)
        assertEquals(2, remote.getLapList(id, DataLogRepository2.DataLogSort.DateAsc).size)
        // An id the server does not have gives FAILURE01 and no data.
        assertEquals(Pair(ProcessState.FAILURE01, null), remote.getOtherDataLog("other", id + 1, true))
    }

    @Test fun aReadLogKeepsItsConditionMemoAndIsReUploadedWithoutTheDeletedLap() = runBlocking<Unit> {
        val id = server.putDataLog("me", log(1_700_000_000_000, 95_000, 93_000, 94_000), public = true)
        // The user's own log is read through the other-user call, and updateCondition and
        // uploadDataLog then work on what was read.
        remote.getOtherDataLog("me", id, true)
        assertEquals(ProcessState.SUCCESS, remote.updateCondition(id, "sunny", "dry track"))
        // Dropping lap id 2 leaves laps 1 and 3, so bestTime becomes 94_000, the faster of 95_000
        // and 94_000.
        assertEquals(ProcessState.SUCCESS, remote.uploadDataLog(id, listOf(2L), false))
        val stored = JsonParser.parseString(server.dataLogJson(id)).asJsonObject
        assertEquals(listOf(1L, 3L), stored["laps"].asJsonArray.map { it.asJsonObject["id"].asLong })
        assertEquals(94_000, stored["bestTime"].asInt)
        // The two condition arguments land in weather and description, in that order.
        assertEquals(listOf("sunny", "dry track"), listOf(stored["weather"].asString, stored["description"].asString))
        // The source's lap list follows the upload, so it holds two laps.
        assertEquals(2, remote.getLapList(id, DataLogRepository2.DataLogSort.DateAsc).size)
    }
}
