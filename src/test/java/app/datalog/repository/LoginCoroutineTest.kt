/*
 * Runs LoginCoroutine and TakeoverLoginCoroutine against a BackendServer started for each test,
 * whose address goes into SERVER_PROPERTY, with user1 and PIN 1234 registered in start. Each
 * coroutine is invoked directly and returns a pair of ProcessState and user info.
 */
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

/** Login against the backend stand-in: a wrong PIN ("901"), an expired token ("803") and a takeover. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class LoginCoroutineTest {
    private lateinit var server: BackendServer

    @Before fun start() {
        server = BackendServer.start()
        // Set before any repository call so that requests go to this server.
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
        // A lifetime of 0 makes the token expire as it is issued: login still succeeds, but the
        // next call that sends it gets FAILURE02.
        server.tokenLifetimeSeconds = 0
        val startup = StartupRepository()
        val (state, userInfo) = LoginCoroutine(startup, "user1", "1234")()
        assertEquals(ProcessState.SUCCESS, state)
        // Storing the user info is what lets SettingRepository send the expired token.
        startup.setUserInfo(userInfo!!)
        assertEquals(ProcessState.FAILURE02, SettingRepository().getSettingData(listOf(SettingRepository.SettingGroup.USER)).first)
    }

    @Test fun takeoverMovesTheUserToTheNewId() = runBlocking {
        // A takeover with the wrong PIN fails as a login does and leaves user1 in place, as the
        // next takeover shows.
        assertEquals(ProcessState.FAILURE03, TakeoverLoginCoroutine(StartupRepository(), "user1", "user2", "0000")().first)
        val (state, userInfo) = TakeoverLoginCoroutine(StartupRepository(), "user1", "user2", "1234")()
        assertEquals(ProcessState.SUCCESS, state)
        assertEquals("user2", userInfo!!.userId)
        // After the takeover the new id logs in with the old PIN.
        assertEquals(ProcessState.SUCCESS, LoginCoroutine(StartupRepository(), "user2", "1234")().first)
    }
}
