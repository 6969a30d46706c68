/*
 * Runs AutoScoreRepository and the Auto Score view-model jobs against a local BackendServer,
 * logged in as "me". Each test starts a server, points the app at it through a system property and
 * logs in. The After hook clears both repositories, removes the stored user info and stops the
 * server. The remote repository reads the server and the local one the device store, so a move can
 * be checked on both sides.
 */
package app.datalog.repository

import app.model.ProcessState
import app.model.ServerRegion
import app.model.scene.AutoScoreSortOrder
import app.map.livedata.StateHolder
import app.viewmodel.jobs.DeleteLogInfoContinuation
import app.viewmodel.jobs.LogSyncViewModel
import app.viewmodel.jobs.deleteAutoScoreItem
import app.viewmodel.jobs.insertAutoScoreItemFromLocal
import backend.BackendServer
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel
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

/** Auto scores listed through AutoScoreRepository, moved and deleted by the Auto Score jobs, all deleted by the log management, against the backend stand-in. */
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
        // The two repositories share one application and differ only in reference type: server for
        // listing and deleting the user's scores, local for checking what a move copied.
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
        // Both bounds are null, so no date filter applies; DateDesc puts the later start first.
        val list = remote.getAutoScoreList(null, null, AutoScoreSortOrder.DateDesc)
        assertEquals(listOf(newer, older), list.map { it.autoLogID })
        assertEquals(listOf(85, 70), list.map { it.avgScore })
    }

    @Test fun aDateRangeKeepsOnlyTheScoresStartedInIt() = runBlocking<Unit> {
        server.putAutoScore("me", BackendServer.sampleAutoScore(1_700_000_000_000, 60))
        val inside = server.putAutoScore("me", BackendServer.sampleAutoScore(1_700_100_000_000, 70))
        server.putAutoScore("me", BackendServer.sampleAutoScore(1_700_200_000_000, 80))
        // The bounds fall between the three start times, so only the middle score lies inside; the
        // first is before the range and the last after it.
        val list = remote.getAutoScoreList(1_700_050_000_000, 1_700_150_000_000, AutoScoreSortOrder.DateDesc)
        assertEquals(listOf(inside), list.map { it.autoLogID })
    }

    @Test fun movingScoresCopiesThemHereAndDeletesThemThere() = runBlocking<Unit> {
        val first = server.putAutoScore("me", BackendServer.sampleAutoScore(1_700_000_000_000, 77))
        val second = server.putAutoScore("me", BackendServer.sampleAutoScore(1_700_100_000_000, 88))
        val viewModel = AutoScoreViewModel().also { it.repository = remote }
        val done = mutableListOf<Int>()
        // The callback gets a running count, one call per moved score, which gives the 1, 2
        // checked below.
        viewModel.insertAutoScoreItemFromLocal(listOf(first, second), deleteAfterCopy = true) { done.add(it) }
        assertEquals(listOf(1, 2), done)
        assertEquals(StateHolder.SimpleLoadState.Complete, viewModel.emptyEvent.getState())
        // The copies are read back through the local repository; the server list must then be
        // empty because deleteAfterCopy was set.
        assertEquals(listOf(77, 88), listOf(first, second).map { local.getAutoScore(it, false)!!.avgScore })
        assertEquals(emptyList<Long>(), server.autoScoreIds("me"))
    }

    @Test fun aDeletedScoreIsGoneFromTheServer() = runBlocking<Unit> {
        val kept = server.putAutoScore("me", BackendServer.sampleAutoScore(1_700_000_000_000, 60))
        val gone = server.putAutoScore("me", BackendServer.sampleAutoScore(1_700_100_000_000, 90))
        val viewModel = AutoScoreViewModel().also { it.repository = remote }
        viewModel.deleteAutoScoreItem(listOf(gone))
        // Success shows as errorEvent reaching Complete.
        assertEquals(StateHolder.SimpleLoadState.Complete, viewModel.errorEvent.getState())
        assertEquals(listOf(kept), server.autoScoreIds("me"))
        // Deleting it again is the server's error, carried as FAILURE01.
        viewModel.deleteAutoScoreItem(listOf(gone))
        assertEquals(StateHolder.SimpleLoadState.Failed, viewModel.errorEvent.getState())
        assertEquals(ProcessState.FAILURE01, (viewModel.errorEvent.errorLiveData.value as AutoScoreRepository.ServerApiException).state)
    }

    @Test fun deletingAllLogsDeletesEveryServerScore() = runBlocking<Unit> {
        server.putAutoScore("me", BackendServer.sampleAutoScore(1_700_000_000_000, 60))
        server.putAutoScore("me", BackendServer.sampleAutoScore(1_700_100_000_000, 90))
        val viewModel = LogSyncViewModel(RuntimeEnvironment.getApplication())
        // Runs the log-management delete-all job directly on its view model; its state must end as
        // SUCCESS with no scores left on the server for the user.
        DeleteLogInfoContinuation(viewModel).execute()
        assertEquals(ProcessState.SUCCESS, viewModel.stateLiveData.value)
        assertEquals(emptyList<Long>(), server.autoScoreIds("me"))
    }
}
