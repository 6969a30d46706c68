package com.dalbetec.hondalogr_ext.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.datalog.repository.LoginCoroutine
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.ServerRegion
import backend.BackendServer
import com.dalbetec.hondalogr_ext.activity.MainActivity
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** With no logs yet, the empty list's link opens the manual on bringing logs in. */
@RunWith(RobolectricTestRunner::class)
class UploadManualFragmentTest {
    private val server = BackendServer.start()

    @Before
    fun setUp() {
        runBlocking { StartupRepository().deleteUserInfo() }
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, true)
        store.putBoolean(PreferenceKey.IS_TUTORIAL, true)
        // A region with a server: the links show on the signed-in user's empty server lists.
        store.putInt(PreferenceKey.VARIATION, 0)
        store.putString(PreferenceKey.AUTO_SCORE_STORAGE_PATH, "")
        store.putString(PreferenceKey.DATA_LOG_STORAGE_PATH, "")
    }

    @After
    fun tearDown() {
        runBlocking { StartupRepository().deleteUserInfo() }
        server.stop()
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
        StartFlow.reset()
        SettingsStore().putBoolean(PreferenceKey.IS_TUTORIAL, false)
        SettingsStore().putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, false)
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(50) {
            if (!condition()) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
        }
    }

    private fun assertManualShown(activity: MainActivity) {
        // The destination changes at once; the fragment transaction runs on the main looper.
        StartFlow.idle()
        assertEquals(R.id.upload_manual, StartFlow.navController(activity).currentDestination?.id)
        assertEquals(activity.getString(R.string.uploadManual_005_002),
            activity.findViewById<TextView>(R.id.tv_uploadManual_005_002).text.toString())
        assertEquals(activity.getString(R.string.uploadManual_005_003),
            activity.findViewById<TextView>(R.id.tv_uploadManual_005_003).text.toString())
    }

    @Test
    fun theEmptyListsLinkOpensTheUploadManual() {
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        server.addUser("me", "1234")
        runBlocking { StartupRepository().setUserInfo(LoginCoroutine(StartupRepository(), "me", "1234")().second!!) }
        val activity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        assertEquals(R.id.auto_score, StartFlow.navController(activity).currentDestination?.id)

        // No drives on the server: the empty list's note and its link show.
        val none = activity.findViewById<View>(R.id.auto_score_list_none)
        val autoScoreLink = activity.findViewById<View>(R.id.upload_manual_button)
        waitFor { none.visibility == View.VISIBLE && autoScoreLink.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, none.visibility)
        assertEquals(View.VISIBLE, autoScoreLink.visibility)
        autoScoreLink.performClick()
        waitFor { StartFlow.navController(activity).currentDestination?.id == R.id.upload_manual }
        assertManualShown(activity)

        // No logs on the server either: the Data Log tab's empty list has the same link.
        activity.findViewById<View>(R.id.data_log_tab_layout).performClick()
        val dataLogLink = { activity.findViewById<View>(R.id.data_log_upload_manual_button) }
        waitFor { dataLogLink()?.visibility == View.VISIBLE }
        assertEquals(R.id.data_Log, StartFlow.navController(activity).currentDestination?.id)
        assertEquals(View.VISIBLE, dataLogLink().visibility)
        dataLogLink().performClick()
        waitFor { StartFlow.navController(activity).currentDestination?.id == R.id.upload_manual }
        assertManualShown(activity)
    }
}
