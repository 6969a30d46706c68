package com.dalbetec.hondalogr_ext.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.model.DBModel
import com.dalbetec.hondalogr_ext.app.MyApplication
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

/** J37: with no logs yet, the empty list's link opens the manual on bringing logs in. */
@RunWith(RobolectricTestRunner::class)
class UploadManualFragmentTest {

    @Before
    fun setUp() {
        runBlocking { StartupRepository().deleteUserInfo() }
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, true)
        store.putBoolean(PreferenceKey.IS_TUTORIAL, true)
        // A region without a server: the phone's (empty) lists only.
        store.putInt(PreferenceKey.VARIATION, 2)
        store.putString(PreferenceKey.AUTO_SCORE_STORAGE_PATH, "")
        store.putString(PreferenceKey.DATA_LOG_STORAGE_PATH, "")
        clearLogs()
    }

    @After
    fun tearDown() {
        clearLogs()
        StartFlow.reset()
        SettingsStore().putBoolean(PreferenceKey.IS_TUTORIAL, false)
        SettingsStore().putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, false)
    }

    private fun clearLogs() = runBlocking {
        DBModel().run {
            configDao.deleteAll()
            syncDao.clearStops()
            profileDao.clearTracks()
            tagDao.clearSummaries()
        }
        DBModel(DBModel.getDatabase(MyApplication.instance)).recordDao.clearRecordTags()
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
        val activity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        assertEquals(R.id.auto_score, StartFlow.navController(activity).currentDestination?.id)

        // No drives: the empty list's note and its link show.
        val none = activity.findViewById<View>(R.id.auto_score_list_none)
        waitFor { none.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, none.visibility)
        activity.findViewById<View>(R.id.upload_manual_button).performClick()
        waitFor { StartFlow.navController(activity).currentDestination?.id == R.id.upload_manual }
        assertManualShown(activity)
    }
}
