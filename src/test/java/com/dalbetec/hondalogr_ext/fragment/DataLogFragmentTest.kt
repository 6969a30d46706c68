package com.dalbetec.hondalogr_ext.fragment

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.datalog.repository.LoginCoroutine
import app.datalog.repository.StartupRepository
import app.lap.model.LapLog
import app.location.SettingsStore
import app.analytics.HelpUrls
import app.model.PreferenceKey
import app.model.UnitVariation
import app.model.ServerRegion
import backend.BackendServer
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.model.DBModel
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

/** J13: the Data Log tab lists the logs on this phone, newest first, with their best laps. */
@RunWith(RobolectricTestRunner::class)
class DataLogFragmentTest {
    private val dao get() = DBModel(DBModel.getDatabase(MyApplication.instance)).recordDao

    @Before
    fun gates() {
        runBlocking { StartupRepository().deleteUserInfo() }
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        // A region without a server: the list shows the logs on this phone only.
        store.putInt(PreferenceKey.VARIATION, 2)
        store.putString(PreferenceKey.DATA_LOG_STORAGE_PATH, "")
    }

    @After
    fun clean() {
        runBlocking { dao.clearRecordTags() }
        SettingsStore().putInt(PreferenceKey.VARIATION, 5)
        // MainActivity keeps the region in HelpUrls; the next start (or sign-in) reads it.
        HelpUrls.currentVariation = UnitVariation.VARIATION_05
        StartFlow.reset()
    }

    private fun openDataLogTab(): MainActivity {
        val second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        second.findViewById<View>(R.id.data_log_tab_layout).performClick()
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(R.id.data_Log, StartFlow.navController(second).currentDestination?.id)
        return second
    }

    private fun rows(activity: MainActivity): List<Pair<String, String>> {
        val list = activity.findViewById<RecyclerView>(R.id.data_log_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { i ->
            val row = list.getChildAt(i)
            row.findViewById<TextView>(R.id.item_data_log_days_text).text.toString() to
                row.findViewById<TextView>(R.id.item_data_log_best_lap_time_text).text.toString()
        }
    }

    @Test
    fun thePhonesLogsAreListedNewestFirst() {
        val day = 86_400_000L
        val start = 1_700_000_000_000L
        runBlocking {
            dao.insertRecordTags(
                LapLog(logID = 1, startDate = start, endDate = start + 3_600_000, lapNum = 3, bestLapTime = 95_120),
                LapLog(logID = 2, startDate = start + 2 * day, endDate = start + 2 * day + 3_600_000, lapNum = 5, bestLapTime = 83_450),
            )
        }
        val activity = openDataLogTab()
        val format = java.text.SimpleDateFormat("yyyy/MM/dd")
        assertEquals(
            listOf(format.format(java.util.Date(start + 2 * day)) to "01:23.45", format.format(java.util.Date(start)) to "01:35.12"),
            rows(activity)
        )
    }

    @Test
    fun mySignedInLogsComeFromTheServer() {
        val server = BackendServer.start()
        try {
            System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
            server.addUser("me", "1234")
            val start = 1_700_000_000_000L
            server.putDataLog("me", BackendServer.sampleDataLog(start, listOf(95_000, 91_230)))
            runBlocking { StartupRepository().setUserInfo(LoginCoroutine(StartupRepository(), "me", "1234")().second!!) }
            SettingsStore().putInt(PreferenceKey.VARIATION, 5)
            val activity = openDataLogTab()
            val day = java.text.SimpleDateFormat("yyyy/MM/dd").format(java.util.Date(start))
            assertEquals(listOf(day to "01:31.23"), rows(activity))
        } finally {
            runBlocking { StartupRepository().deleteUserInfo() }
            server.stop()
            System.clearProperty(ServerRegion.SERVER_PROPERTY)
        }
    }

    @Test
    fun theLapTimeOrderPutsTheFastestBestLapFirst() {
        val start = 1_700_000_000_000L
        runBlocking {
            dao.insertRecordTags(
                LapLog(logID = 1, startDate = start, endDate = start + 60_000, lapNum = 2, bestLapTime = 80_000),
                LapLog(logID = 2, startDate = start + 86_400_000, endDate = start + 86_460_000, lapNum = 2, bestLapTime = 90_000),
                LapLog(logID = 3, startDate = start + 2 * 86_400_000, endDate = start + 2 * 86_400_000 + 60_000, lapNum = 2, bestLapTime = 70_000),
            )
        }
        val activity = openDataLogTab()
        assertEquals(listOf("01:10.00", "01:30.00", "01:20.00"), rows(activity).map { it.second })
        activity.findViewById<Spinner>(R.id.data_log_sort_pulldown).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("01:10.00", "01:20.00", "01:30.00"), rows(activity).map { it.second })
    }

    /** The OK button of a dialog the Data Log screen shows under the tag. */
    private fun dialogOk(activity: MainActivity, tag: String) {
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val dialog = host.childFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.ok_button_text).performClick()
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** J14: in the manage mode a checked log is deleted from the phone; the other one stays. */
    @Test
    fun aCheckedLogIsDeletedFromThePhone() {
        val start = 1_700_000_000_000L
        runBlocking {
            dao.insertRecordTags(
                LapLog(logID = 1, startDate = start, endDate = start + 60_000, lapNum = 1, bestLapTime = 80_000),
                LapLog(logID = 2, startDate = start + 86_400_000, endDate = start + 86_460_000, lapNum = 1, bestLapTime = 90_000),
            )
        }
        val activity = openDataLogTab()
        rows(activity)
        activity.findViewById<View>(R.id.data_log_management_button).performClick()
        // The newest log is the first row.
        activity.findViewById<RecyclerView>(R.id.data_log_list).getChildAt(0).performClick()
        activity.findViewById<View>(R.id.delete_tab_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialogOk(activity, "DeleteDialog")
        assertEquals(listOf(1L), runBlocking { dao.getAllRecordTags() }.map { it.logID })
    }

    /** J13: another user's public logs, found by the user id, and that user made a favourite. */
    @Test
    fun anotherUsersPublicLogsAreFoundByIdAndTheUserBecomesAFavourite() {
        val server = BackendServer.start()
        try {
            System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
            server.addUser("me", "1234")
            server.addUser("other", "5678", "Racer")
            server.putDataLog("other", BackendServer.sampleDataLog(1_700_000_000_000L, listOf(88_000)), public = true)
            runBlocking { StartupRepository().setUserInfo(LoginCoroutine(StartupRepository(), "me", "1234")().second!!) }
            SettingsStore().putInt(PreferenceKey.VARIATION, 5)
            val activity = openDataLogTab()
            activity.findViewById<Spinner>(R.id.data_log_reference_pulldown).setSelection(2)
            shadowOf(Looper.getMainLooper()).idle()
            val userId = activity.findViewById<EditText>(R.id.data_log_user_id_edit_text)
            userId.setText("other")
            userId.onEditorAction(EditorInfo.IME_ACTION_DONE)
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            rows(activity)
            val row = activity.findViewById<RecyclerView>(R.id.data_log_list).getChildAt(0)
            assertEquals("Racer", row.findViewById<TextView>(R.id.item_data_log_nickname_text).text.toString())
            assertEquals("other", row.findViewById<TextView>(R.id.item_data_log_user_id_text).text.toString())
            row.findViewById<View>(R.id.item_data_log_favorite_button_image).performClick()
            repeat(20) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
            }
            assertEquals(listOf("other"), server.favourites("me"))
        } finally {
            runBlocking { StartupRepository().deleteUserInfo() }
            server.stop()
            System.clearProperty(ServerRegion.SERVER_PROPERTY)
        }
    }
}
