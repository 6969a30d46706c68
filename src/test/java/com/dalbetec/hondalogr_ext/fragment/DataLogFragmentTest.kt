/*
 * Drives the Data Log tab through the real app start, using local Room records or a started
 * BackendServer for the server cases. The gates method clears sign-in, accepts the agreement and
 * picks a region, and clean empties the records and restores region 5. Screens load on background
 * threads, so helpers alternate Robolectric main-looper idling with short real sleeps. They then
 * re-read until a condition holds or the attempts run out. Server tests sign in through
 * LoginCoroutine, point the app at the server with a system property, and always undo both in
 * signOut.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.Spinner
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.datalog.adapter.DataLogListAdapter
import app.datalog.repository.DataLogRepository2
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
import com.dalbetec.hondalogr_ext.enum_class.DataLogReferenceType
import com.dalbetec.hondalogr_ext.model.DBModel
import com.google.gson.JsonParser
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The Data Log tab lists the logs on this phone, newest first, with their best laps. */
@RunWith(RobolectricTestRunner::class)
class DataLogFragmentTest {
    /**
     * A getter, so each use builds a DBModel over the application's database; records inserted
     * here are the ones the screen reads.
     */
    private val dao get() = DBModel(DBModel.getDatabase(MyApplication.instance)).recordDao

    @Before
    fun gates() {
        // Starts every test signed out, so the list comes from the phone unless a test signs in.
        runBlocking { StartupRepository().deleteUserInfo() }
        val store = SettingsStore()
        // The agreement version and the personal-info consent let the start flow reach the main
        // screen.
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        // A region without a server: the list shows the logs on this phone only.
        store.putInt(PreferenceKey.VARIATION, 2)
        // An empty storage path is stored before the screen starts.
        store.putString(PreferenceKey.DATA_LOG_STORAGE_PATH, "")
    }

    @After
    fun clean() {
        runBlocking { dao.clearRecordTags() }
        // Region 5 is restored both in the settings and in HelpUrls, so the next test's start
        // reads the same region.
        SettingsStore().putInt(PreferenceKey.VARIATION, 5)
        // MainActivity keeps the region in HelpUrls; the next start (or sign-in) reads it.
        HelpUrls.currentVariation = UnitVariation.VARIATION_05
        // Resets the start flow helper after each test.
        StartFlow.reset()
    }

    private fun openDataLogTab(): MainActivity {
        // The start flow takes two passes before the main activity has its tabs.
        val second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        second.findViewById<View>(R.id.data_log_tab_layout).performClick()
        // Thirty rounds of 100 ms looper time plus a 20 ms real sleep advance about 3 s of UI
        // time. The sleeps give background loads a chance to finish.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(R.id.data_Log, StartFlow.navController(second).currentDestination?.id)
        return second
    }

    /** Reads again while the main looper and the background loads run, until done or 5 s. */
    private fun <T> settle(read: () -> T, done: (T) -> Boolean): T {
        var value = read()
        repeat(50) {
            if (!done(value)) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(20)
                value = read()
            }
        }
        return value
    }

    private fun rows(activity: MainActivity): List<Pair<String, String>> {
        val list = activity.findViewById<RecyclerView>(R.id.data_log_list)
        // A RecyclerView binds no children until it is measured and laid out. A 1080 by 1920 frame
        // makes every row in these tests a child.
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
        // 86,400,000 ms is one day; start is a fixed epoch time in milliseconds.
        val day = 86_400_000L
        val start = 1_700_000_000_000L
        runBlocking {
            dao.insertRecordTags(
                LapLog(logID = 1, startDate = start, endDate = start + 3_600_000, lapNum = 3, bestLapTime = 95_120),
                LapLog(logID = 2, startDate = start + 2 * day, endDate = start + 2 * day + 3_600_000, lapNum = 5, bestLapTime = 83_450),
                // A best lap of 100 minutes or more does not fit the row and is masked.
                LapLog(logID = 3, startDate = start + day, endDate = start + day + 7_200_000, lapNum = 1, bestLapTime = 6_000_000),
            )
        }
        val activity = openDataLogTab()
        // The date format uses the default zone and locale, so the expected dates are formatted
        // the same way as the rows.
        val format = java.text.SimpleDateFormat("yyyy/MM/dd")
        assertEquals(
            listOf(
                format.format(java.util.Date(start + 2 * day)) to "01:23.45",
                format.format(java.util.Date(start + day)) to "**:**.**",
                format.format(java.util.Date(start)) to "01:35.12"
            ),
            settle({ rows(activity) }, { it.size == 3 })
        )
    }

    /**
     * A signed-in user's logs come from the server. Of two at a preset course, Download puts the private one on
     * the phone and Public makes it public; Private makes the public one private. Each tab is enabled for the log it acts on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun mySignedInLogsComeFromTheServerAndAreDownloadedMadePublicAndPrivate() {
        val server = BackendServer.start()
        try {
            System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
            server.addUser("me", "1234")
            val start = 1_700_000_000_000L
            // The shared log is public, with laps of 95,000 and 91,230 ms, so its best lap reads
            // "01:31.23".
            val shared = server.putDataLog("me", BackendServer.sampleDataLog(start, listOf(95_000, 91_230), "suzuka"), public = true)
            // The private log, with one 92,000 ms lap, starts a day later. It is therefore row 0
            // and reads "01:32.00".
            val mine = server.putDataLog("me", BackendServer.sampleDataLog(start + 86_400_000, listOf(92_000), "suzuka"))
            // Signs in as "me" against the server and stores the returned user info; "!!" fails
            // the test if login yields none.
            runBlocking { StartupRepository().setUserInfo(LoginCoroutine(StartupRepository(), "me", "1234")().second!!) }
            // Region 5 is set after sign-in and before the tab opens, so the list is fetched from
            // the server.
            SettingsStore().putInt(PreferenceKey.VARIATION, 5)
            val activity = openDataLogTab()
            val day = java.text.SimpleDateFormat("yyyy/MM/dd")
            assertEquals(listOf(day.format(java.util.Date(start + 86_400_000)) to "01:32.00", day.format(java.util.Date(start)) to "01:31.23"),
                settle({ rows(activity) }, { it.size == 2 }))
            // The newest log, the private one, is the first row; each run ends with the OK of its
            // completion message and End.
            fun act(row: Int, tab: Int, ask: String, done: String, move: Boolean = false) {
                // Waits for two rows, so each action starts from a full list.
                settle({ rows(activity) }, { it.size == 2 })
                // The management button enters manage mode, where a row click checks that log and
                // enables the tabs that apply to it.
                activity.findViewById<View>(R.id.data_log_management_button).performClick()
                activity.findViewById<RecyclerView>(R.id.data_log_list).getChildAt(row).performClick()
                assertEquals(true, activity.findViewById<View>(tab).isEnabled)
                activity.findViewById<View>(tab).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                // Only in move mode does this turn on the dialog's switch before OK is pressed.
                if (move) (StartFlow.navHost(activity).childFragmentManager.findFragmentByTag(ask) as DialogFragment)
                    .dialog!!.findViewById<android.widget.Switch>(R.id.download_dialog_check_switch).isChecked = true
                dialogOk(activity, ask)
                // The completion dialog appears after the server call returns, so its tag is
                // polled.
                settle({ StartFlow.navHost(activity).childFragmentManager.findFragmentByTag(done) }, { it != null })
                dialogOk(activity, done)
                // End leaves manage mode, so the next action starts unchecked.
                activity.findViewById<View>(R.id.end_tab_layout).performClick()
            }
            act(0, R.id.download_tab_layout, "downloadDialog", "downloadCompleteDialog")
            // Only the private log, "mine", is on the phone after the download.
            assertEquals(listOf(mine), runBlocking { dao.getAllRecordTags() }.map { it.logID })
            val status = { id: Long -> JsonParser.parseString(server.dataLogJson(id)).asJsonObject["status"].asString }
            act(0, R.id.public_tab_layout, "publicDialogTag", "publicCompleteDialog")
            // Row 1 is the shared log. Its confirmation and completion dialogs share the
            // "PrivateDialog" tag.
            act(1, R.id.private_tab_layout, "PrivateDialog", "PrivateDialog")
            // After these steps the server reports "public" for mine and "upload" for the log made
            // private.
            assertEquals(listOf("public", "upload"), listOf(status(mine), status(shared)))
            // Download with the switch on deletes the log from the server, and the server list drops it.
            act(1, R.id.download_tab_layout, "downloadDialog", "downloadCompleteDialog", move = true)
            // The shared log was removed from the server, so one row is left, mine.
            assertEquals(listOf(day.format(java.util.Date(start + 86_400_000)) to "01:32.00"), settle({ rows(activity) }, { it.size == 1 }))
            // Select all among the six edit tabs: the Bulk tab then reads "Release all", on one line.
            activity.findViewById<View>(R.id.data_log_management_button).performClick()
            activity.findViewById<View>(R.id.bulk_tab_layout).performClick()
            val bulk = activity.findViewById<View>(R.id.bulk_tab_layout).findViewById<TextView>(R.id.title_text)
            // Waits for the title to lay out on one line, then checks both its text and its line
            // count.
            assertEquals(listOf(activity.getString(R.string.dataLog_004_005_2), 1), listOf(bulk.text.toString(), settle({ bulk.lineCount }, { it == 1 })))
        } finally {
            // Runs even when an assert fails, so the next test starts signed out with no server
            // property.
            signOut(server)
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
        // The default order is newest first: log 3, log 2, log 1.
        assertEquals(listOf("01:10.00", "01:30.00", "01:20.00"), rows(activity).map { it.second })
        // Position 1 of the sort pulldown orders by best lap, fastest first.
        activity.findViewById<Spinner>(R.id.data_log_sort_pulldown).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("01:10.00", "01:20.00", "01:30.00"), rows(activity).map { it.second })
    }

    /** The OK button of a dialog the Data Log screen shows under the tag. */
    private fun dialogOk(activity: MainActivity, tag: String) {
        // Dialogs are added to the nav host's child manager, so the lookup starts from the
        // container.
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        val dialog = host.childFragmentManager.findFragmentByTag(tag) as DialogFragment
        dialog.dialog!!.findViewById<View>(R.id.ok_button_text).performClick()
        // About 1 s of looper time lets the action behind OK run.
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** In the manage mode a checked log is deleted from the phone; the other one stays. */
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
        // Lays the list out so that getChildAt(0) below returns a row.
        rows(activity)
        activity.findViewById<View>(R.id.data_log_management_button).performClick()
        // The newest log is the first row.
        activity.findViewById<RecyclerView>(R.id.data_log_list).getChildAt(0).performClick()
        activity.findViewById<View>(R.id.delete_tab_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialogOk(activity, "DeleteDialog")
        assertEquals(listOf(1L), settle({ runBlocking { dao.getAllRecordTags() }.map { it.logID } }, { it.size == 1 }))
    }

    /** Signs in as "me", opens the Data Log tab and searches the public logs of "other" (nickname Racer). */
    private fun searchOthersLogs(server: BackendServer, favourites: Int = 0): MainActivity {
        // The app reaches the server through this property, which must be set before sign-in.
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        server.addUser("me", "1234")
        server.addUser("other", "5678", "Racer")
        // "other" owns one public log, with a best lap of 88,000 ms.
        server.putDataLog("other", BackendServer.sampleDataLog(1_700_000_000_000L, listOf(88_000)), public = true)
        runBlocking {
            StartupRepository().setUserInfo(LoginCoroutine(StartupRepository(), "me", "1234")().second!!)
            // The SERVER_OTHER source follows each fanN user in advance, so "me" starts with that
            // many favourites.
            val source = DataLogRepository2(MyApplication.instance).getSource(DataLogReferenceType.SERVER_OTHER)
            for (i in 1..favourites) {
                server.addUser("fan$i", "0000")
                source.addFollow("fan$i")
            }
        }
        SettingsStore().putInt(PreferenceKey.VARIATION, 5)
        val activity = openDataLogTab()
        // Pulldown position 2 shows the user-id field, which searches other users' logs.
        activity.findViewById<Spinner>(R.id.data_log_reference_pulldown).setSelection(2)
        shadowOf(Looper.getMainLooper()).idle()
        val userId = activity.findViewById<EditText>(R.id.data_log_user_id_edit_text)
        userId.setText("other")
        // The search starts when the editor's Done action runs.
        userId.onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle({ rows(activity) }, { it.isNotEmpty() })
        return activity
    }

    private fun tapFavourite(activity: MainActivity) {
        // Lays the list out before row 0 is read.
        rows(activity)
        activity.findViewById<RecyclerView>(R.id.data_log_list).getChildAt(0)
            .findViewById<View>(R.id.item_data_log_favorite_button_image).performClick()
    }

    private fun signOut(server: BackendServer) {
        // Signs out first, then stops the server and clears the property.
        runBlocking { StartupRepository().deleteUserInfo() }
        server.stop()
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
    }

    /** Another user's public logs, found by the user id; a tap makes the user a favourite, another takes it back. */
    @Test
    fun anotherUsersPublicLogsAreFoundByIdAndTheUserIsMadeAndUnmadeAFavourite() {
        val server = BackendServer.start()
        try {
            val activity = searchOthersLogs(server)
            val row = activity.findViewById<RecyclerView>(R.id.data_log_list).getChildAt(0)
            assertEquals("Racer", row.findViewById<TextView>(R.id.item_data_log_nickname_text).text.toString())
            assertEquals("other", row.findViewById<TextView>(R.id.item_data_log_user_id_text).text.toString())
            tapFavourite(activity)
            // The server lists "other" as a favourite of "me" after the first tap.
            assertEquals(listOf("other"), settle({ server.favourites("me") }, { it.isNotEmpty() }))
            // Once the row shows the favourite, a second tap takes it back.
            val shown = activity.findViewById<RecyclerView>(R.id.data_log_list).adapter as DataLogListAdapter
            // Waits until the adapter marks the row as a favourite; a second tap made earlier
            // would not be read as taking it back.
            settle({ shown.dataLogDateList.first().favorite }, { it })
            tapFavourite(activity)
            assertEquals(emptyList<String>(), settle({ server.favourites("me") }, { it.isEmpty() }))
        } finally {
            signOut(server)
        }
    }

    /** With thirty favourites the tap shows the limit message and adds nobody. */
    @Test
    fun theThirtyFirstFavouriteIsRefused() {
        val server = BackendServer.start()
        try {
            // Thirty users are followed before the tap, so "other" would be the thirty-first.
            val activity = searchOthersLogs(server, favourites = 30)
            tapFavourite(activity)
            val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            // The limit dialog is found under its tag on the nav host's child manager.
            assertEquals(true, settle({ host.childFragmentManager.findFragmentByTag("FavoriteOverDialog") != null }, { it }))
            assertEquals(false, "other" in server.favourites("me"))
        } finally {
            signOut(server)
        }
    }

    /** The calendar shows the month's logs of the chosen day (today at first). */
    @Test
    fun theCalendarListsTheLogsOfTheChosenDay() {
        // Local midnight today, in milliseconds; adding one minute keeps the log on today's date.
        val today = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()
        val now = today + 60_000
        runBlocking {
            dao.insertRecordTags(
                LapLog(logID = 1, startDate = now, endDate = now + 60_000, lapNum = 1, bestLapTime = 80_000),
                LapLog(logID = 2, startDate = now - 70L * 86_400_000, endDate = now - 70L * 86_400_000 + 60_000, lapNum = 1, bestLapTime = 90_000),
            )
        }
        val activity = openDataLogTab()
        assertEquals(2, rows(activity).size)
        activity.findViewById<View>(R.id.data_log_calendar_change_button).performClick()
        // The calendar shows today's log only, with a best lap of 80,000 ms, which reads
        // "01:20.00".
        assertEquals(listOf("01:20.00"), settle({ rows(activity).map { it.second } }, { it.size == 1 }))
    }

    /** The Data Log tab opened again keeps the calendar, and a tapped day lists that day's logs. */
    @Test
    fun theReopenedCalendarListsTheLogsOfATappedDay() {
        val today = java.time.LocalDate.now()
        // Uses yesterday, or tomorrow on the 1st, so the other day is always in the current month.
        val other = if (today.dayOfMonth == 1) today.plusDays(1) else today.minusDays(1)
        // Gives a time one minute after the day's local midnight.
        val at = { day: java.time.LocalDate -> day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli() + 60_000 }
        runBlocking {
            dao.insertRecordTags(
                LapLog(logID = 1, startDate = at(today), endDate = at(today) + 60_000, lapNum = 1, bestLapTime = 80_000),
                LapLog(logID = 2, startDate = at(other), endDate = at(other) + 60_000, lapNum = 1, bestLapTime = 90_000),
            )
        }
        val activity = openDataLogTab()
        activity.findViewById<View>(R.id.data_log_calendar_change_button).performClick()
        // Leaving for the settings tab and returning checks that the calendar mode is kept.
        activity.findViewById<View>(R.id.setting_tab_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.data_log_tab_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("01:20.00"), settle({ rows(activity).map { it.second } }, { it.size == 1 }))
        // The other day's cell of the calendar shown, as a finger taps it.
        fun views(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
        val calendar = (StartFlow.navHost(activity).childFragmentManager.primaryNavigationFragment as DataLogFragment).calendarFragment.widget!!
        // Only visible cells are matched, so exactly one cell has the other day's number.
        views(calendar).filterIsInstance<CheckedTextView>()
            .single { it.visibility == View.VISIBLE && it.text.toString() == "${other.dayOfMonth}" }.performClick()
        // The tapped day lists log 2, whose 90,000 ms best lap reads "01:30.00".
        assertEquals(listOf("01:30.00"), settle({ rows(activity).map { it.second } }, { it == listOf("01:30.00") }))
    }

    /** Select all checks every log, and the delete then empties the phone's list. */
    @Test
    fun selectAllThenDeleteRemovesEveryLog() {
        val start = 1_700_000_000_000L
        runBlocking {
            dao.insertRecordTags(
                LapLog(logID = 1, startDate = start, endDate = start + 60_000, lapNum = 1, bestLapTime = 80_000),
                LapLog(logID = 2, startDate = start + 86_400_000, endDate = start + 86_460_000, lapNum = 1, bestLapTime = 90_000),
            )
        }
        val activity = openDataLogTab()
        settle({ rows(activity) }, { it.size == 2 })
        activity.findViewById<View>(R.id.data_log_management_button).performClick()
        // In manage mode, the Bulk tab checks every log.
        activity.findViewById<View>(R.id.bulk_tab_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The view model's loading flag reads true after the bulk tap.
        assertEquals(true, activity.viewModel.loadingFlag.value)
        activity.findViewById<View>(R.id.delete_tab_layout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialogOk(activity, "DeleteDialog")
        // Both logs are gone from the phone's database after the delete.
        assertEquals(emptyList<Long>(), settle({ runBlocking { dao.getAllRecordTags() }.map { it.logID } }, { it.isEmpty() }))
    }
}
