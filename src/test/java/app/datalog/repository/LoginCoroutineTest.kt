package app.datalog.repository

import app.model.ProcessState
import app.model.ServerRegion
import backend.BackendServer
import com.dalbetec.hondalogr_ext.app.MyApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The login error paths against the backend stand-in: a wrong PIN ("901") and an expired token ("803"). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class LoginCoroutineTest {
    private lateinit var server: BackendServer

    @Before fun start() {
        server = BackendServer.start()
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        server.addUser("user1", "1234")
    }

    @After fun stop() {
        server.stop()
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
    }

    @Test fun wrongPinGivesFailure03() = runBlocking {
        val (state, userInfo) = LoginCoroutine(StartupRepository(), "user1", "0000")()
        assertEquals(ProcessState.FAILURE03, state)
        assertNull(userInfo)
    }

    @Test fun expiredTokenGivesFailure02() = runBlocking {
        server.tokenLifetimeSeconds = 0
        val startup = StartupRepository()
        val (state, userInfo) = LoginCoroutine(startup, "user1", "1234")()
        assertEquals(ProcessState.SUCCESS, state)
        startup.setUserInfo(userInfo!!)
        assertEquals(ProcessState.FAILURE02, SettingRepository().getSettingData(listOf(SettingRepository.SettingGroup.USER)).first)
    }
}
