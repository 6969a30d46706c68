/*
 * Drives the Movie tab after the app's start. Before each test, one recorded MovieData (9001, 65
 * s) and one MixedMovieData (9002, 3725 s) are stored with small files, and prefs are set so the
 * start passes consent and tutorial. The first test reads both lists by date, shares and memos the
 * mixed movie, switches tabs back, and checks the lines logged under the FirebaseAnalytics tag.
 * The second adds two recorded movies, deletes the two on the newest date, and checks rows, files
 * and dialogs. typesAtLoad records the movie type in force as each list load begins, which shows
 * which tab's list a load fetched.
 */
package com.dalbetec.hondalogr_ext.fragment

import com.dalbetec.hondalogr_ext.fragment.MovieFlow.idle
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.datalog.repository.StartupRepository
import app.lap.model.MixedMovieData
import app.lap.model.MovieData
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.enum_class.MovieType
import com.dalbetec.hondalogr_ext.model.DBModel
import jp.co.honda.logr2.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** The Movie tab's list of recorded and mixed movies, sharing one, a mixed movie's memo, deleting a movie. */
@RunWith(RobolectricTestRunner::class)
class MovieListFragmentTest {
    /**
     * One DBModel for seeding, reading and cleaning; reportDao holds recorded movies and exportDao
     * holds mixed ones.
     */
    private val db = DBModel()
    private val recordedAt = 1_700_000_000_000L
    /**
     * 10_000_000_000 ms before recordedAt, so the mixed movie falls on a different date from the
     * recorded one.
     */
    private val mixedAt = 1_690_000_000_000L

    @Before
    fun movies() {
        // AndroidViewModelFactory keeps the first application it was given; each test has its own
        // application (and files folder), so the factory is made anew for this one.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        runBlocking {
            StartupRepository().deleteUserInfo()
            // The start is 65_000 ms before the end, matching playTime 65 s, which the row shows
            // as 0:01:05.
            db.reportDao.saveThreshold(MovieData(movieId = 9001, startDate = recordedAt - 65_000, endDate = recordedAt,
                playTime = 65, name = "$recordedAt.mp4", thumb = "$recordedAt.jpg"))
            // playTime 3725 s is 1 h 2 min 5 s, which the row shows as 1:02:05.
            db.exportDao.saveSetting(MixedMovieData(mixedMovieId = 9002, date = mixedAt, playTime = 3725,
                name = "$mixedAt.mp4", thumb = "$mixedAt.jpg"))
        }
        val files = RuntimeEnvironment.getApplication().filesDir
        // Every movie and thumbnail gets a 16-byte file; the delete test checks that the recorded
        // pair is removed and the mixed movie stays.
        listOf("$recordedAt.mp4", "$recordedAt.jpg", "$mixedAt.mp4", "$mixedAt.jpg").forEach { File(files, it).writeBytes(ByteArray(16)) }
        // A region without a server, the explanation seen: the start ends on the tutorial.
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        store.putInt(PreferenceKey.VARIATION, 2)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, true)
        store.putBoolean(PreferenceKey.IS_TUTORIAL, false)
    }

    @After
    fun clean() {
        // The deletes run on the calling thread, which Room keeps off the main one.
        runBlocking(Dispatchers.IO) {
            // Covers rows from both tests: 9001 from setup, and 9003 and 9004 from the delete
            // test.
            db.reportDao.scheduleThresholdDeletion(listOf(9001L, 9003L, 9004L))
            db.exportDao.scheduleDeletion(listOf(9002L))
        }
        StartFlow.reset()
        SettingsStore().putInt(PreferenceKey.VARIATION, 0)
        SettingsStore().putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, false)
    }


    /**
     * Starts the app, taps the Movie tab, and asserts the movie_list destination before returning
     * the activity.
     */
    private fun openMovieTab(): MainActivity {
        val activity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        activity.binding.movieTabLayout.performClick()
        idle()
        assertEquals(R.id.movie_list, StartFlow.navController(activity).currentDestination?.id)
        return activity
    }

    /** What the Firebase stand-in logged. */
    private fun events() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    /**
     * Counts DisplayComplete lines for screen_id movie_list: 1 after the first open and 2 after
     * the tab is tapped again.
     */
    private fun displayCompleted() = events().count { it.startsWith("DisplayComplete(") && "screen_id=movie_list" in it }

    /** The movie type set as each load of the shown list starts. */
    private fun typesAtLoad(activity: MainActivity) = mutableListOf<MovieType>().also { types ->
        val list = StartFlow.navHost(activity).childFragmentManager.primaryNavigationFragment as MovieListFragment
        // The observer runs on the fragment's view lifecycle. Each ProcessState.DO appends the
        // main view model's current movieType, so the returned list starts empty and grows as
        // loads begin.
        list.movieListViewModel.status.observe(list.viewLifecycleOwner) { if (it == ProcessState.DO) types += list.mainViewModel.movieType }
    }

    @Test
    fun theListShowsTheMoviesByDateSharesOneAndSavesAMixedMoviesMemo() {
        val activity = openMovieTab()
        val (recordedDate, recordedRow) = MovieFlow.openFirstDate(activity)
        assertEquals(1, displayCompleted())
        assertEquals(SimpleDateFormat("yyyy/MM/dd").format(Date(recordedAt)), recordedDate)
        assertEquals("0:01:05", recordedRow.findViewById<TextView>(R.id.movie_item_play_time_text).text)
        // k gives hours 1 to 24 with no leading zero, matching the row's time format.
        assertEquals(SimpleDateFormat("k:mm").format(Date(recordedAt)), recordedRow.findViewById<TextView>(R.id.movie_item_time_text).text)

        // The mixed tab in select mode: select mode ends, and the list shows the mixed movies once loaded.
        // Each tab sets its type before its load starts, so a load that ends within the tap shows that tab's list.
        activity.findViewById<View>(R.id.movie_list_edit_button).performClick()
        // Registered after select mode is entered and before the mixed tab is tapped, so it sees
        // only the loads that tap starts.
        val mixedLoads = typesAtLoad(activity)
        activity.findViewById<View>(R.id.movie_list_mixed_movie_button).performClick()
        idle()
        // Exactly one load must start, and it must be of MIXED type.
        assertEquals(listOf(MovieType.MIXED), mixedLoads)
        val (mixedDate, mixedRow) = MovieFlow.openFirstDate(activity)
        // The edit button is enabled again, which shows select mode has ended.
        assertTrue(activity.findViewById<View>(R.id.movie_list_edit_button).isEnabled)
        assertEquals(SimpleDateFormat("yyyy/MM/dd").format(Date(mixedAt)), mixedDate)
        assertEquals("1:02:05", mixedRow.findViewById<TextView>(R.id.movie_item_play_time_text).text)
        // Edit, memo, save and share each show a placeholder of their own.
        assertEquals(4, listOf(R.id.movie_item_edit_icon, R.id.movie_item_memo_icon, R.id.movie_item_save_icon, R.id.movie_item_share_icon)
            .map { (mixedRow.findViewById<ImageView>(it).drawable as GradientDrawable).color!!.defaultColor }.distinct().size)

        // The share icon starts a chooser. Its EXTRA_INTENT must carry video/mp4 and a content URI
        // under the app's provider movies path, named after the mixed file.
        mixedRow.findViewById<View>(R.id.movie_item_share_icon).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("video/mp4", shared.type)
        assertEquals("content://jp.co.honda.logr2.provider/movies/$mixedAt.mp4",
            shared.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())

        mixedRow.findViewById<View>(R.id.movie_item_memo_icon).performClick()
        idle()
        // The memo dialog is the latest shown; its update button must save the text into row
        // 9002's memo.
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.memo_edittext).setText("wet track")
        dialog.findViewById<View>(R.id.memo_update_button).performClick()
        idle()
        assertEquals("wet track", runBlocking { db.exportDao.loadSettings(9002L) }.single().memo)

        // The Movie tab again opens on the mixed movies; the recorded tab loads the recorded ones again.
        activity.binding.movieTabLayout.performClick()
        idle()
        // The first date shown is the mixed date again, and returning to the tab logs a second
        // DisplayComplete.
        assertEquals(mixedDate, MovieFlow.openFirstDate(activity).first)
        assertEquals(2, displayCompleted())
        val recordedLoads = typesAtLoad(activity)
        activity.findViewById<View>(R.id.movie_list_photograph_movie_button).performClick()
        idle()
        // Tapping the recorded tab starts exactly one load, of PHOTOGRAPH type.
        assertEquals(listOf(MovieType.PHOTOGRAPH), recordedLoads)
        assertEquals(recordedDate, MovieFlow.openFirstDate(activity).first)
        // The mixed button is logged as movie_list_synthetic_movie_button, not under its view id
        // movie_list_mixed_movie_button; each of the three ids must appear in some UseControl
        // line.
        val used = events().filter { it.startsWith("UseControl(") }
        listOf("movie_list_edit_button", "movie_list_synthetic_movie_button", "movie_list_photograph_movie_button")
            .forEach { id -> assertTrue(id, used.any { "control_id=$id)" in it }) }
    }

    @Test
    fun deletingTwoCheckedMoviesShowsTheResultAndLeavesTheRest() {
        // A second movie that day, and one a day before that stays.
        runBlocking {
            // Row 9003 ends ten minutes before recordedAt and lasts 60 s. Row 9004 runs from
            // 86_460_000 to 86_400_000 ms before recordedAt, so it ends exactly one day earlier.
            db.reportDao.saveThreshold(MovieData(movieId = 9003, startDate = recordedAt - 600_000, endDate = recordedAt - 540_000, name = "b.mp4", thumb = "b.jpg"))
            db.reportDao.saveThreshold(MovieData(movieId = 9004, startDate = recordedAt - 86_460_000, endDate = recordedAt - 86_400_000, name = "c.mp4", thumb = "c.jpg"))
        }
        val activity = openMovieTab()
        activity.findViewById<View>(R.id.movie_list_edit_button).performClick()
        idle()
        // The parent of the first date's first row is that date's row list; its first two children
        // are checked, the rows on the newest date.
        val rows = MovieFlow.openFirstDate(activity).second.parent as RecyclerView
        (0..1).forEach { rows.getChildAt(it).findViewById<View>(R.id.movie_item_checkbox_image).performClick() }
        // The delete tab opens a confirmation dialog; its OK starts the deletion.
        activity.binding.deleteTabLayout.performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button_text).performClick()
        // The rows and files go on the IO threads.
        var left = runBlocking { db.reportDao.loadThresholds(9001L) + db.reportDao.loadThresholds(9003L) }
        // Polls up to 50 rounds, each a full idle() of ten 100 ms steps, until neither 9001 nor
        // 9003 loads.
        repeat(50) {
            if (left.isNotEmpty()) {
                idle()
                left = runBlocking { db.reportDao.loadThresholds(9001L) + db.reportDao.loadThresholds(9003L) }
            }
        }
        idle()
        assertTrue(left.isEmpty())
        // The recorded movie's files must be gone, while the mixed movie's file stays.
        assertFalse(File(RuntimeEnvironment.getApplication().filesDir, "$recordedAt.mp4").exists())
        assertFalse(File(RuntimeEnvironment.getApplication().filesDir, "$recordedAt.jpg").exists())
        assertTrue(File(RuntimeEnvironment.getApplication().filesDir, "$mixedAt.mp4").exists())

        // Its progress, then its result; OK ends select mode on the list of the rest.
        assertTrue(ShadowDialog.getShownDialogs().any {
            // A progress dialog with movieList_009_001 must have been shown during the deletion.
            it.findViewById<TextView>(R.id.progress_text)?.text == activity.getString(R.string.movieList_009_001) })
        val result = ShadowDialog.getLatestDialog()
        // The latest dialog is the result, carrying movieList_010_002; its OK ends select mode.
        assertEquals(activity.getString(R.string.movieList_010_002), result.findViewById<TextView>(R.id.message_text).text)
        result.findViewById<View>(R.id.ok_button_text).performClick()
        idle()
        // Only one date is left, the one holding row 9004.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.movie_date_list).adapter!!.itemCount)
        val (date, row) = MovieFlow.openFirstDate(activity)
        // The remaining date is that of recordedAt - 86_400_000, row 9004's end.
        assertEquals(SimpleDateFormat("yyyy/MM/dd").format(Date(recordedAt - 86_400_000)), date)
        // A hidden checkbox on the row shows select mode has ended.
        assertEquals(View.GONE, row.findViewById<View>(R.id.movie_item_checkbox_image).visibility)
        assertTrue(activity.findViewById<View>(R.id.movie_list_edit_button).isEnabled)
    }
}
