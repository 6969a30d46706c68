/*
 * Tests the Auto Score list's selection mode: deleting a ticked drive on the phone, and
 * downloading a ticked server drive while also deleting it on the server. rows and scores read the
 * list's visible drive rows. selectAndTap enters selection mode, ticks one row, taps an edit tab
 * and checks that the tab's label brightened. tapOk finds the shown dialog by its type in
 * AutoScoreDialogType.dialogs and confirms it. That map lives outside the test instance, so
 * tearDown clears it before the shared AutoScoreFlow teardown.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.ServerRegion
import app.model.scene.AutoScoreDialogType
import app.vsdata.autoscore.AutoScoreSummaryData
import backend.BackendServer
import com.dalbetec.hondalogr_ext.activity.MainActivity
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

/** The Auto Score list's selection mode, with the Download and Delete edit tabs. */
@RunWith(RobolectricTestRunner::class)
class AutoScoreManageTest {

    /**
     * Only the shared start runs here, and each test sets its own variation.
     */
    @Before
    fun setUp() = AutoScoreFlow.setUp()

    @After
    fun tearDown() {
        // Clearing the map keeps a dialog from an earlier test from satisfying this test's waits.
        AutoScoreDialogType.dialogs.clear()
        AutoScoreFlow.tearDown()
    }

    /**
     * Children whose auto_score_item view is not visible are left out, so only drive rows remain.
     */
    private fun rows(list: RecyclerView): List<View> =
        (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.findViewById<View>(R.id.auto_score_item).visibility == View.VISIBLE }

    /**
     * Scores are returned in on-screen order as displayed text, for example "81".
     */
    private fun scores(list: RecyclerView): List<String> =
        rows(list).map { it.findViewById<TextView>(R.id.drive_score).text.toString() }

    /** Selection mode on, the row with [score] ticked, then the edit tab [tab]. */
    private fun selectAndTap(activity: MainActivity, list: RecyclerView, score: String, tab: Int) {
        // Tapping Log management enters selection mode, and idling lets its views appear before
        // the tab label is read.
        activity.findViewById<View>(R.id.auto_score_log_management).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tab layout's first child is cast to TextView, so a layout with a different first
        // child throws here.
        val label = activity.findViewById<ViewGroup>(tab).getChildAt(0) as TextView
        // The color is captured before any tick, so it is the disabled color to compare with.
        val untickedColor = label.currentTextColor
        // first throws if no visible row shows this score, which makes the test fail early.
        rows(list).first { it.findViewById<TextView>(R.id.drive_score).text == score }
            .findViewById<View>(R.id.is_target).performClick()
        // Tapping the tab opens its check dialog, and idling lets that dialog be added to
        // AutoScoreDialogType.dialogs.
        activity.findViewById<View>(tab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tab's label is dim until a drive is ticked, bright once the tab can be used.
        assertEquals(listOf(false, true), listOf(untickedColor, label.currentTextColor).map { it == Color.WHITE })
    }

    private fun tapOk(type: AutoScoreDialogType, deleteOnServer: Boolean = false) {
        // The !! fails if the fragment's dialog was never created.
        val dialog = (AutoScoreDialogType.dialogs[type] as DialogFragment).dialog!!
        // The switch is set before OK so the confirmed action includes deleting on the server.
        if (deleteOnServer) dialog.findViewById<Switch>(R.id.download_dialog_check_switch).isChecked = true
        dialog.findViewById<View>(R.id.ok_button_text).performClick()
    }

    @Test
    fun deleteRemovesTheTickedDriveFromThePhone() {
        // A region without a server: the phone's scores.
        SettingsStore().putInt(PreferenceKey.VARIATION, 2)
        // Two phone drives are seeded: 81 yesterday with id 1, and 64 two days ago with id 2.
        runBlocking {
            DBModel().configDao.insertAll(
                AutoScoreSummaryData(autoLogID = 1, startDate = AutoScoreFlow.daysAgoAt(1, 8), endDate = AutoScoreFlow.daysAgoAt(1, 9), avgScore = 81),
                AutoScoreSummaryData(autoLogID = 2, startDate = AutoScoreFlow.daysAgoAt(2, 8), endDate = AutoScoreFlow.daysAgoAt(2, 9), avgScore = 64),
            )
        }
        val second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        val list = second.findViewById<RecyclerView>(R.id.auto_score_list)
        AutoScoreFlow.waitFor(second) { scores(list).size == 2 }

        // Ticking the 64 drive should leave only id 1.
        selectAndTap(second, list, "64", R.id.delete_tab_layout)
        tapOk(AutoScoreDialogType.deleteCheck)
        // The success dialog appearing is the sign that the delete has finished, so the database
        // can be read afterwards.
        AutoScoreFlow.waitFor(second) { AutoScoreDialogType.dialogs[AutoScoreDialogType.deleteSuccess] != null }

        // The comparison is exact, so an extra leftover row would fail as well.
        assertEquals(listOf(1L), runBlocking { DBModel().configDao.getAll().map { it.autoLogID } })
        // The list redraws after the delete, so the test waits for it before asserting.
        AutoScoreFlow.waitFor(second) { scores(list) == listOf("81") }
        assertEquals(listOf("81"), scores(list))
    }

    @Test
    fun downloadMovesTheTickedServerDriveToThePhone() {
        // This local server answers the app's calls. The finally block stops it even when an
        // assert fails.
        val server = BackendServer.start()
        // The property points the app at this server instead of a real one.
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        try {
            // Variation 0 is a region with a server, so startup shows the login screen.
            SettingsStore().putInt(PreferenceKey.VARIATION, 0)
            server.addUser("driver1", "1234")
            server.putAutoScore("driver1", BackendServer.sampleAutoScore(AutoScoreFlow.daysAgoAt(2, 7), 77))
            // The id of the 58 drive is kept to check what remains on the server.
            val kept = server.putAutoScore("driver1", BackendServer.sampleAutoScore(AutoScoreFlow.daysAgoAt(1, 21), 58))

            val second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
            second.findViewById<EditText>(R.id.login_user_id_edit_text).setText("driver1")
            second.findViewById<EditText>(R.id.login_pin_edit_text).setText("1234")
            second.findViewById<TextView>(R.id.login_submit_button).performClick()
            // A successful login leads to the Auto Score home.
            AutoScoreFlow.waitFor(second) { StartFlow.navController(second).currentDestination?.id == R.id.auto_score }
            val list = second.findViewById<RecyclerView>(R.id.auto_score_list)
            // Both server drives, 77 and 58, must be listed before selecting.
            AutoScoreFlow.waitFor(second) { scores(list).size == 2 }

            selectAndTap(second, list, "77", R.id.download_tab_layout)
            // With "delete from the server after downloading" on.
            tapOk(AutoScoreDialogType.downloadCheck, deleteOnServer = true)
            // This dialog appears once both the download and the server delete have finished.
            AutoScoreFlow.waitFor(second) { AutoScoreDialogType.dialogs[AutoScoreDialogType.downloadDeleteSuccess] != null }

            // setUp emptied the phone's table, so the only row is the downloaded 77.
            assertEquals(listOf(77), runBlocking { DBModel().configDao.getAll().map { it.avgScore } })
            // The server is left with just the 58 drive's id.
            assertEquals(listOf(kept), server.autoScoreIds("driver1"))
        } finally {
            server.stop()
            // Clearing the property keeps later tests from calling the stopped server.
            System.clearProperty(ServerRegion.SERVER_PROPERTY)
        }
    }
}
