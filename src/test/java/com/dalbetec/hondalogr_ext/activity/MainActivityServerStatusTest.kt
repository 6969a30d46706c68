/*
 * Checks serverStatus on MainActivity's view model: CONNECTING after a call the local
 * BackendServer answers, DISCONNECTED after a call to the address of a stopped server, and
 * INCOMPATIBLE at launch when VARIATION is 2. statusAfterACall first sets the opposite status, so
 * the assertion can only pass if the call changed it.
 */
package com.dalbetec.hondalogr_ext.activity

import android.os.Looper
import app.datalog.repository.SettingRepository
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.ConnectionStatus
import app.model.PreferenceKey
import app.model.ServerRegion
import backend.BackendServer
import com.dalbetec.hondalogr_ext.fragment.StartFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The server-status report: every API call tells MainActivity's view model whether the server answered. */
@RunWith(RobolectricTestRunner::class)
class MainActivityServerStatusTest {

    @After
    fun clearServer() = System.clearProperty(ServerRegion.SERVER_PROPERTY).let { }

    private fun statusAfterACall(before: ConnectionStatus): ConnectionStatus? {
        // Removes any stored user info before the launch.
        runBlocking { StartupRepository().deleteUserInfo() }
        val activity = StartFlow.launch()
        activity.viewModel.setServerStatus(before)
        runBlocking { SettingRepository().getSettingData(listOf(SettingRepository.SettingGroup.UNIT)) }
        // Lets work posted to the main thread run before the status is read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity.viewModel.serverStatus.value
    }

    @Test
    fun aServerThatAnswersIsConnecting() {
        val server = BackendServer.start()
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        try {
            assertEquals(ConnectionStatus.CONNECTING, statusAfterACall(ConnectionStatus.DISCONNECTED))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aRegionWithoutAServerIsIncompatible() {
        // Stored before the launch so the start reads it.
        SettingsStore().putInt(PreferenceKey.VARIATION, 2)
        try {
            val activity = StartFlow.launch()
            assertEquals(ConnectionStatus.INCOMPATIBLE, activity.viewModel.serverStatus.value)
        } finally {
            // Runs even when the assertion fails, so the next test starts afresh.
            StartFlow.reset()
        }
    }

    @Test
    fun aServerThatCannotBeReachedIsDisconnected() {
        val server = BackendServer.start()
        // The address of a server just stopped, so nothing answers there.
        val gone = server.baseUrl
        server.stop()
        System.setProperty(ServerRegion.SERVER_PROPERTY, gone)
        assertEquals(ConnectionStatus.DISCONNECTED, statusAfterACall(ConnectionStatus.CONNECTING))
    }
}
