package app.datalog.repository

import app.model.ProcessState
import app.model.ServerRegion
import app.model.scene.AutoScoreSortOrder
import backend.BackendServer
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Auto scores listed, downloaded and deleted through AutoScoreRepository's server source against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AutoScoreServerTest {
    private lateinit var server: BackendServer
    private lateinit var remote: AutoScoreRepository
    private lateinit var local: AutoScoreRepository

    @Before fun start() = runBlocking<Unit> {
        server = BackendServer.start()
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        server.addUser("me", "1234")
        val startup = StartupRepository()
        startup.setUserInfo(LoginCoroutine(startup, "me", "1234")().second!!)
        remote = AutoScoreRepository(RuntimeEnvironment.getApplication(), AutoScoreReferenceType.server)
        local = AutoScoreRepository(RuntimeEnvironment.getApplication(), AutoScoreReferenceType.local)
    }

    @After fun stop() = runBlocking<Unit> {
        remote.clear()
        local.clear()
        StartupRepository().deleteUserInfo()
        server.stop()
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
    }

    @Test fun theListHoldsTheServersScoresNewestFirst() = runBlocking<Unit> {
        val older = server.putAutoScore("me", BackendServer.sampleAutoScore(1_700_000_000_000, 70))
        val newer = server.putAutoScore("me", BackendServer.sampleAutoScore(1_700_100_000_000, 85))
        val list = remote.getAutoScoreList(null, null, AutoScoreSortOrder.DateDesc)
        assertEquals(listOf(newer, older), list.map { it.autoLogID })
        assertEquals(listOf(85, 70), list.map { it.avgScore })
    }

    @Test fun aDownloadedScoreIsKeptLocally() = runBlocking<Unit> {
        val id = server.putAutoScore("me", BackendServer.sampleAutoScore(1_700_000_000_000, 77))
        val progress = mutableListOf<Int>()
        AutoScoreDownloadCoroutine(remote, listOf(id)) { progress.add(it) }()
        assertEquals(listOf(1), progress)
        assertEquals(77, local.getAutoScore(id, false)!!.avgScore)
    }

    @Test fun aDeletedScoreIsGoneFromTheServer() = runBlocking<Unit> {
        val kept = server.putAutoScore("me", BackendServer.sampleAutoScore(1_700_000_000_000, 60))
        val gone = server.putAutoScore("me", BackendServer.sampleAutoScore(1_700_100_000_000, 90))
        remote.deleteAutoScore(gone)
        assertEquals(listOf(kept), server.autoScoreIds("me"))
        // Deleting it again is the server's error, carried as FAILURE01.
        val error = try { remote.deleteAutoScore(gone); null } catch (e: AutoScoreRepository.ServerApiException) { e }
        assertEquals(ProcessState.FAILURE01, error!!.state)
    }
}
