/*
 * Runs the log management screen end to end against a seeded server and local database. USER gets
 * one data log and one auto score on the server, and the Room tables get one LapLog and one
 * AutoScoreSummaryData with the same start. The test then picks a folder through the system tree
 * picker, turns automatic deletion on and confirms delete-all. Each step is checked in
 * SettingsStore, on screen, on the server and in both tables. FolderDocumentsProvider.Host is
 * created in start so the tree URI the picker returns can be resolved, and stop empties the prefs
 * and both tables again.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.lap.model.LapLog
import app.location.SettingsStore
import app.model.PreferenceKey
import app.vsdata.autoscore.AutoScoreSummaryData
import backend.BackendServer
import com.dalbetec.hondalogr_ext.model.DBModel
import device.phonestorage.FolderDocumentsProvider
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Log management picks the data-log folder, turns automatic deletion on and deletes every log, on the server and on this phone. */
@RunWith(RobolectricTestRunner::class)
class LogManagementFragmentTest {
    private lateinit var flow: SettingFlow

    @Before fun start() {
        flow = SettingFlow()
        // Created under FolderDocumentsProvider.AUTHORITY, so content resolver queries on a tree
        // URI built by FolderDocumentsProvider.treeUri reach this provider.
        Robolectric.buildContentProvider(FolderDocumentsProvider.Host::class.java).create(FolderDocumentsProvider.AUTHORITY)
    }

    @After fun stop() {
        flow.stop()
        val store = SettingsStore()
        store.putString(PreferenceKey.DATA_LOG_STORAGE_PATH, "")
        store.putString(PreferenceKey.DATA_LOG_STORAGE_DISPLAY_NAME, "")
        store.putInt(PreferenceKey.DATA_LOG_AUTO_DELETE, 0)
        // One coroutine clears the LapLog table through recordDao and the summary table through
        // configDao.
        runBlocking { DBModel().run { recordDao.clearRecordTags(); configDao.deleteAll() } }
    }

    /**
     * Waits until the settings view model holds settingData before clicking the entry. It asserts
     * the destination, then returns the primary navigation fragment of the nav host in
     * setting_fragment_container, cast to LogManagementFragment.
     */
    private fun openLogManagement(): LogManagementFragment {
        flow.openSettingTab()
        flow.idle { flow.settingFragment().viewModel.settingData.value != null }
        flow.click(R.id.log_management)
        assertEquals(R.id.setting_log_management, flow.settingsNav().currentDestination?.id)
        val host = flow.settingFragment().childFragmentManager.findFragmentById(R.id.setting_fragment_container)!!
        return host.childFragmentManager.primaryNavigationFragment as LogManagementFragment
    }

    @Test
    fun theFolderAndAutoDeleteAreStoredAndDeleteAllEmptiesServerAndPhone() {
        // One start time in milliseconds shared by the server records and the local rows; the
        // local rows end 3_600_000 ms, one hour, later.
        val start = 1_700_000_000_000L
        flow.server.putDataLog(SettingFlow.USER, BackendServer.sampleDataLog(start, listOf(95_000)))
        flow.server.putAutoScore(SettingFlow.USER, BackendServer.sampleAutoScore(start, 80))
        runBlocking {
            DBModel().recordDao.insertRecordTags(LapLog(logID = 1, startDate = start, endDate = start + 3_600_000, lapNum = 1, bestLapTime = 95_000))
            DBModel().configDao.insertAll(AutoScoreSummaryData(autoLogID = 1, startDate = start, endDate = start + 3_600_000, avgScore = 80))
        }
        val fragment = openLogManagement()

        // The folder picker, answered as the system answers it: the tree URI of the chosen folder.
        flow.click(R.id.log_management_storage_data_log)
        // The intent the fragment started for a result; receiveResult answers it with RESULT_OK
        // and the tree URI as data, as the system picker would.
        val picker = shadowOf(flow.activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.action)
        val folder = FolderDocumentsProvider.treeUri("LogR")
        shadowOf(flow.activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(folder))
        flow.idle()
        val store = SettingsStore()
        // The path is stored as the full tree URI string, while the display name and the label
        // show only the folder name LogR.
        assertEquals(folder.toString(), store.getString(PreferenceKey.DATA_LOG_STORAGE_PATH))
        assertEquals("LogR", store.getString(PreferenceKey.DATA_LOG_STORAGE_DISPLAY_NAME))
        assertEquals("LogR", flow.view<TextView>(R.id.tv_log_management_storage_data_log).text.toString())

        // Automatic deletion of data logs, kept on the server and in its pref.
        flow.click(R.id.sw_log_management_data_log)
        // Idles until the pref reads 1; the server's settings JSON for USER must then also carry
        // autoDeleteDataLog set to 1.
        flow.idle { store.getInt(PreferenceKey.DATA_LOG_AUTO_DELETE) == 1 }
        assertEquals(1, store.getInt(PreferenceKey.DATA_LOG_AUTO_DELETE))
        assertTrue(flow.server.settingsJson(SettingFlow.USER)!!.contains("\"autoDeleteDataLog\":1"))

        flow.click(R.id.log_management_all_delete)
        // The confirmation is a DialogFragment added to the fragment's child manager under
        // deleteDialogTag; clicking its OK text starts the deletion.
        val confirm = fragment.childFragmentManager.findFragmentByTag(fragment.deleteDialogTag) as DialogFragment
        confirm.requireDialog().findViewById<View>(R.id.ok_button_text).performClick()
        // Completion shows as a second dialog under deleteCompleteDialogTag. Once it exists, the
        // server's data logs and auto scores must be empty, and both local tables must be empty.
        flow.idle { fragment.childFragmentManager.findFragmentByTag(fragment.deleteCompleteDialogTag) != null }
        assertTrue(fragment.childFragmentManager.findFragmentByTag(fragment.deleteCompleteDialogTag) != null)
        assertEquals(emptyList<Long>(), flow.server.dataLogIds(SettingFlow.USER))
        assertEquals(emptyList<Long>(), flow.server.autoScoreIds(SettingFlow.USER))
        runBlocking {
            assertEquals(emptyList<LapLog>(), DBModel().recordDao.getAllRecordTags())
            assertEquals(emptyList<AutoScoreSummaryData>(), DBModel().configDao.getAll())
        }
    }
}
