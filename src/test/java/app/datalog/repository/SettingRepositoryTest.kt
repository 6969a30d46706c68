/*
 * Starts a BackendServer for each test, points SERVER_PROPERTY at it and registers user1 with PIN
 * 1234. The settings and my-location tests log in first and store the user info through
 * StartupRepository before building SettingRepository; the feedback test sends without a login.
 * Results are checked both through the repository and through the server's own lists of locations,
 * feedbacks and mails.
 */
package app.datalog.repository

import app.model.PreferenceKey
import app.model.ProcessState
import app.model.ServerRegion
import app.model.SettingItem
import backend.BackendServer
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterLocationInfoData
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterMyLocationData
import com.dalbetec.hondalogr_ext.app.MyApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Settings fetched, changed and stored again through SettingRepository, and feedback sent, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class SettingRepositoryTest {
    private lateinit var server: BackendServer

    @Before fun start() {
        server = BackendServer.start()
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        server.addUser("user1", "1234", "Nick")
    }

    @After fun stop() {
        server.stop()
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
    }

    @Test fun settingsRoundTrip() = runBlocking {
        val startup = StartupRepository()
        startup.setUserInfo(LoginCoroutine(startup, "user1", "1234")().second!!)
        val repository = SettingRepository()

        // ALL fetches every group, so vehicleDataSetting is filled and can be changed.
        val (state, data) = repository.getSettingData(listOf(SettingRepository.SettingGroup.ALL))
        assertEquals(ProcessState.SUCCESS, state)
        data!!.vehicleDataSetting.limitValueOilTemp = 130
        // The change is sent under OIL_TEMP_LIMIT; the fetch of only VEHICLE_DATA reads 130 back,
        // and SettingsStore holds it under OIL_TEMP_LIMIT_VALUE too.
        assertEquals(ProcessState.SUCCESS, repository.updateSettingData(data, SettingItem.OIL_TEMP_LIMIT))

        val (_, again) = repository.getSettingData(listOf(SettingRepository.SettingGroup.VEHICLE_DATA))
        assertEquals(130, again!!.vehicleDataSetting.limitValueOilTemp)
        assertEquals(130, repository.store.getInt(PreferenceKey.OIL_TEMP_LIMIT_VALUE))
    }

    @Test fun myLocationsAreRegisteredListedAndDeleted() = runBlocking {
        val startup = StartupRepository()
        startup.setUserInfo(LoginCoroutine(startup, "user1", "1234")().second!!)
        val repository = SettingRepository()
        // The name and eight numbers; the assertion below reads the fifth, 35.3, back as
        // endLatitude1.
        val points = RegisterMyLocationData(RegisterLocationInfoData("Track", 35.1, 139.1, 35.2, 139.2, 35.3, 139.3, 35.4, 139.4))
        assertEquals(ProcessState.SUCCESS, registerMyLocationCoroutine(repository, "Track", points))

        val (state, data) = repository.getMyLocation()
        assertEquals(ProcessState.SUCCESS, state)
        val location = data!!.myLocationList.single().locationInfo
        assertEquals("Track", location.locationName)
        assertEquals(35.3, location.endLatitude1.toDouble(), 0.0)

        // Deleted by the id the server gave the location, after which the server lists no names
        // for user1.
        assertEquals(ProcessState.SUCCESS, DeleteMyLocation(repository, location.locationId)())
        assertEquals(emptyList<String>(), server.locationNames("user1"))
        // Removes the stored user info again.
        startup.deleteUserInfo()
    }

    @Test fun feedbackIsPostedThenMailed() = runBlocking {
        // The server keeps one JSON body with the message and one mail text naming it.
        assertEquals(ProcessState.SUCCESS, SendFeedbackCoroutine(SettingRepository(), "hello")())
        assertTrue(server.feedbacks().single().contains("\"message\":\"hello\""))
        assertTrue(server.mails().single().contains("message: hello"))
    }
}
