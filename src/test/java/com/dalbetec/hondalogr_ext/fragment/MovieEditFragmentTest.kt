/*
 * Covers trimming a recorded movie from the Movie list. Before each test, one MovieData row (id
 * 9003, six seconds) and its file are stored, and Robolectric's media shadows are given the file's
 * single video track and a 6000 ms duration so the edit screen can read it. The first test moves
 * the range slider, saves, and checks the new row, its file, its thumbnail and the message. The
 * second checks that the edit screen asks for landscape again after a pause and resume. MOVIE_ID
 * starts at 500 and the trimmed row is expected under 501; clean deletes both rows and resets the
 * prefs.
 */
package com.dalbetec.hondalogr_ext.fragment

import com.dalbetec.hondalogr_ext.fragment.MovieFlow.idle
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.datalog.repository.StartupRepository
import app.lap.model.MovieData
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.VideoQuality
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.model.DBModel
import com.google.android.material.slider.RangeSlider
import jp.co.honda.logr2.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

/** A recorded movie trimmed from the list's edit icon into a new file and MovieData row. */
@RunWith(RobolectricTestRunner::class)
class MovieEditFragmentTest {
    private val db = DBModel()
    private val recordedAt = 1_700_000_100_000L
    /**
     * Sixty-four bytes, 0 to 63, serve both as the movie file's content and as the track's sample
     * data; the trimmed file must come out with the same bytes.
     */
    private val samples = ByteArray(64) { it.toByte() }

    @Before
    fun movie() {
        // AndroidViewModelFactory keeps the first application it was given; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        runBlocking {
            StartupRepository().deleteUserInfo()
            // The row starts 6_000 ms before recordedAt, so the slider's millisecond values added
            // to startDate give the trimmed edit dates.
            db.reportDao.saveThreshold(MovieData(movieId = 9003, startDate = recordedAt - 6_000, endDate = recordedAt,
                resolution = VideoQuality.HIGH.code, playTime = 6, name = "$recordedAt.mp4", thumb = "$recordedAt.jpg"))
        }
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        store.putInt(PreferenceKey.VARIATION, 2)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, true)
        store.putBoolean(PreferenceKey.IS_TUTORIAL, false)
        // With MOVIE_ID at 500, the trimmed movie is expected as row 501, and the pref must read
        // 501 afterwards.
        store.putLong(PreferenceKey.MOVIE_ID, 500)
        // The camera's movie: a six-second file with one video track, as the extractor reads it.
        val movie = File(RuntimeEnvironment.getApplication().filesDir, "$recordedAt.mp4").apply { writeBytes(samples) }
        // The track is keyed by the file's DataSource, so a MediaExtractor on that path sees one
        // AVC 1280x720 track whose samples are samples.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(movie.path),
            MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720), samples)
        // The 6000 ms duration becomes the slider's valueTo, which the test checks before moving
        // it.
        ShadowMediaMetadataRetriever.addMetadata(movie.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "6000")
    }

    @After
    fun clean() {
        // Runs on Dispatchers.IO so the Room deletes stay off the main thread; it removes the
        // seeded row 9003 and the trimmed row 501.
        runBlocking(Dispatchers.IO) { db.reportDao.scheduleThresholdDeletion(listOf(9003L, 501L)) }
        StartFlow.reset()
        val store = SettingsStore()
        store.putInt(PreferenceKey.VARIATION, 0)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, false)
        store.putLong(PreferenceKey.MOVIE_ID, 0)
    }


    @Test
    fun theChosenRangeBecomesANewMovieAndRow() {
        val activity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        MovieFlow.firstMovieRow(activity).findViewById<View>(R.id.movie_item_edit_icon).performClick()
        idle()
        assertEquals(R.id.movie_edit, StartFlow.navController(activity).currentDestination?.id)

        val slider = activity.findViewById<RangeSlider>(R.id.movie_edit_range_slider)
        assertEquals(6000f, slider.valueTo)
        // Keeps 1000 to 4000 ms of the six seconds, a three-second cut.
        slider.values = listOf(1000f, 4000f)
        // The trimmed file is named by the clock when saving starts; the phone's metadata reader
        // would report its three seconds and first frame whatever that name is.
        val from = System.currentTimeMillis()
        val filesDir = RuntimeEnvironment.getApplication().filesDir
        // The file name comes from the clock at save time, so metadata and a first frame are
        // registered for every millisecond name from now to 5 s later, 5001 paths.
        for (t in from..from + 5_000) {
            ShadowMediaMetadataRetriever.addMetadata("$filesDir/$t.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
            ShadowMediaMetadataRetriever.addFrame("$filesDir/$t.mp4", 0, Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888))
        }
        activity.findViewById<View>(R.id.movie_edit_save_button).performClick()
        idle()

        // Exactly one row is expected under id 501.
        val trimmed = runBlocking { db.reportDao.loadThresholds(501L) }.single()
        // The edit start is startDate + 1000 = recordedAt - 5_000, and the edit end is startDate +
        // 4000 = recordedAt - 2_000.
        assertEquals(recordedAt - 6_000 + 1000, trimmed.editStartDate)
        assertEquals(recordedAt - 6_000 + 4000, trimmed.editEndDate)
        assertEquals(3, trimmed.playTime)
        assertEquals(501L, SettingsStore().getLong(PreferenceKey.MOVIE_ID))
        // The extractor hands over every sample, so the trimmed file holds all 64 bytes of
        // samples.
        assertArrayEquals(samples, File(filesDir, trimmed.name).readBytes())
        // The thumbnail is the first frame, as a JPEG beside the movie.
        assertTrue(trimmed.thumb.endsWith(".jpg") && File(filesDir, trimmed.thumb).length() > 0)
        // Its result, in the trim's words.
        val said = ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "The trimmed movie was saved.", View.FIND_VIEWS_WITH_TEXT) }
        // Exactly one view in the window must show the saved message.
        assertEquals(1, said.size)
    }

    @Test
    fun theEditScreenIsHeldInLandscapeAgainWhenTheAppComesBack() {
        // StartFlow.secondPass, keeping the restarted MainActivity's controller.
        val restart = shadowOf(StartFlow.startAndWaitForSplash()).nextStartedActivity
        // The controller is kept so the same activity can be paused and resumed below.
        val controller = Robolectric.buildActivity(MainActivity::class.java, restart).setup()
        val activity = controller.get()
        MovieFlow.firstMovieRow(activity).findViewById<View>(R.id.movie_item_edit_icon).performClick()
        idle()
        // Opening the edit screen requests user landscape; the same must hold after
        // controller.pause().resume().
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, activity.requestedOrientation)
        // The app goes to the background and back.
        controller.pause().resume()
        idle()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, activity.requestedOrientation)
    }
}
