/*
 * Drives the app under Robolectric from startup to the movie list's record button, through its
 * confirm and resolution dialogs, then starts and stops a recording and checks the movie row saved
 * for it. Setup seeds preferences so startup skips the agreement and tutorial, clears the stored
 * user, and fakes a back camera with one high-quality recording profile. The test expects the
 * saved movie to take the ID after the stored 700, so it reads and cleanup deletes row 701. The
 * main looper is advanced in small steps with short real sleeps, so work finishing on other
 * threads can post back.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.hardware.Camera
import android.hardware.camera2.CameraManager
import android.media.CamcorderProfile
import android.media.MediaMetadataRetriever
import android.media.MediaRecorder
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.VideoQuality
import com.dalbetec.hondalogr_ext.model.DBModel
import jp.co.honda.logr2.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamcorderProfile
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.time.Duration

/** A movie recorded with the phone's camera from the list's record button. */
@RunWith(RobolectricTestRunner::class)
class MoviePhotographFragmentTest {
    /**
     * Reads the saved movie row and deletes it after the test.
     */
    private val db = DBModel()

    @Before
    fun phone() {
        // AndroidViewModelFactory keeps the first application it was given; each test has its own.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        runBlocking { StartupRepository().deleteUserInfo() }
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        store.putInt(PreferenceKey.VARIATION, 2)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, true)
        store.putBoolean(PreferenceKey.IS_TUTORIAL, false)
        // Starting ID for movies; the recording is expected to become 701, which the test reads
        // back and cleanup deletes.
        store.putLong(PreferenceKey.MOVIE_ID, 700)
        // The phone: a back camera with its recording profile, camera and microphone allowed.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        shadowOf(app.getSystemService(Context.CAMERA_SERVICE) as CameraManager)
            .addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
            5, CamcorderProfile.QUALITY_HIGH, MediaRecorder.OutputFormat.MPEG_4, MediaRecorder.VideoEncoder.H264,
            4_000_000, 30, 1280, 720, MediaRecorder.AudioEncoder.AAC, 96_000, 44_100, 1))
    }

    @After
    fun clean() {
        // Removes the row the test saved so the next test starts from 700 again.
        runBlocking(Dispatchers.IO) { db.reportDao.scheduleThresholdDeletion(listOf(701L)) }
        StartFlow.reset()
        val store = SettingsStore()
        store.putInt(PreferenceKey.VARIATION, 0)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, false)
        store.putLong(PreferenceKey.MOVIE_ID, 0)
    }

    /**
     * Each second is ten 100 ms steps of the main looper's clock, each followed by a 10 ms real
     * sleep; idle(2) gives 2 s of looper time in about 200 ms of wall time.
     */
    private fun idle(seconds: Int = 1) {
        repeat(10 * seconds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
    }

    @Test
    fun aRecordingBecomesAMovieRowWithItsThumbnail() {
        val activity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        activity.binding.movieTabLayout.performClick()
        idle()
        activity.findViewById<View>(R.id.movie_list_photograph_button_layout).performClick()
        idle()
        // The record button asks first; its OK opens the camera.
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals(activity.getString(R.string.movieList_007_001), confirm.findViewById<TextView>(R.id.title_text).text)
        confirm.findViewById<View>(R.id.ok_button_text).performClick()
        idle()
        assertEquals(R.id.movie_photograph, StartFlow.navController(activity).currentDestination?.id)
        // The resolution asked first: low, as checked.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button_text).performClick()
        idle()

        val record = activity.findViewById<View>(R.id.control_button)
        record.performClick()
        idle(2)
        // Selected means the recording is running.
        assertTrue(record.isSelected)
        // What the camera wrote: the file, its five seconds and first frame as the phone reads them.
        val fragment = (activity.supportFragmentManager.findFragmentById(R.id.fragment_container)!!
            .childFragmentManager.primaryNavigationFragment as MoviePhotographFragment)
        // The file is written at the name the view model chose, before the stop click, so the save
        // step can read its length and frame.
        val name = fragment.viewModel.photoSource!!.outFile!!
        val file = File(RuntimeEnvironment.getApplication().filesDir, name).apply { writeBytes(ByteArray(32)) }
        // 5000 ms here is expected to become a playTime of 5.
        ShadowMediaMetadataRetriever.addMetadata(file.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "5000")
        ShadowMediaMetadataRetriever.addFrame(file.path, 0, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888))
        record.performClick()
        // Polls up to 30 times, one idle second apart, until row 701 exists; if it never does,
        // single() below fails.
        var rows = runBlocking { db.reportDao.loadThresholds(701L) }
        repeat(30) {
            if (rows.isEmpty()) {
                idle()
                rows = runBlocking { db.reportDao.loadThresholds(701L) }
            }
        }

        val movie = rows.single()
        assertEquals(name, movie.name)
        assertEquals(5, movie.playTime)
        assertEquals(VideoQuality.LOW.code, movie.resolution)
        // Start is positive and not after the end.
        assertTrue(movie.startDate in 1..movie.endDate)
        assertTrue(File(RuntimeEnvironment.getApplication().filesDir, movie.thumb).length() > 0)
        // The stored ID has moved on by one, matching the row's ID.
        assertEquals(701L, SettingsStore().getLong(PreferenceKey.MOVIE_ID))
    }
}
