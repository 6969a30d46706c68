package com.dalbetec.hondalogr_ext.fragment

import com.dalbetec.hondalogr_ext.fragment.MovieFlow.box
import com.dalbetec.hondalogr_ext.fragment.MovieFlow.idle
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Binder
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.lifecycle.ViewModelProvider
import app.analytics.HelpUrls
import app.datalog.repository.LoginCoroutine
import app.datalog.repository.SettingRepository
import app.datalog.repository.registerMyLocationCoroutine
import app.lap.model.LapLog
import app.lap.model.LapScoreData
import app.lap.model.VehicleLog
import app.model.ServerRegion
import app.model.UnitVariation
import backend.BackendServer
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterLocationInfoData
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterMyLocationData
import app.datalog.repository.StartupRepository
import app.lap.model.MovieData
import app.location.SettingsStore
import app.model.PreferenceKey
import com.dalbetec.hondalogr_ext.model.DBModel
import com.dalbetec.hondalogr_ext.service.ScreenRecordService
import com.dalbetec.hondalogr_ext.view.GMeterView
import jp.co.honda.logr2.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.lang.reflect.Proxy
import java.text.SimpleDateFormat
import java.util.Date

/** A recorded movie mixed by screen recording, from the Movie tab to a MixedMovieData row and its file. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "land")
class MovieMixedFragmentTest {
    private val db = DBModel()
    private val recordedAt = 1_700_000_000_000L
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: BackendServer

    @Before
    fun movie() {
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
        server = BackendServer.start()
        System.setProperty(ServerRegion.SERVER_PROPERTY, server.baseUrl)
        server.addUser("me", "1234")
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        store.putInt(PreferenceKey.VARIATION, 5)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, true)
        store.putBoolean(PreferenceKey.IS_TUTORIAL, false)
        store.putString(PreferenceKey.DATA_LOG_STORAGE_PATH, "")
        store.putLong(PreferenceKey.MIXED_MOVIE_ID, 0L)
        val t0 = recordedAt - 23_000
        runBlocking {
            StartupRepository().setUserInfo(LoginCoroutine(StartupRepository(), "me", "1234")().second!!)
            registerMyLocationCoroutine(SettingRepository(), "Hill circuit", RegisterMyLocationData(
                RegisterLocationInfoData("Hill circuit", 35.0, 136.0, 35.0, 136.1, 35.1, 136.0, 35.1, 136.1)))
            val place = SettingRepository().getMyLocation().second!!.myLocationList.single().locationInfo.locationId
            // A minute's drive in one lap, one record a second; the movie was recorded 20 s into it for 3 s.
            db.recordDao.insertRecordTags(LapLog(logID = 78, startDate = t0, endDate = t0 + 60_000, locationID = place, lapNum = 1))
            db.settingsDao.insertRecords(LapScoreData(key = "78-1", logId = 78, lapId = 1, lapNo = 1, lapTime = 60_000,
                lapStartTime = t0, lapEndTime = t0 + 60_000, score = 80))
            db.eventDao.insertMedia(*(0..60).map { s ->
                VehicleLog(key = "78-$s", logID = 78, date = t0 + s * 1000L, gpsDate = t0 + s * 1000L, speed = 40f + s,
                    steeringAngle = s - 30, latG = 0f, lonG = 0f, gearPosition = 3, rev = 3000, coolantTemp = 80, yawRate = 0,
                    outTemp = 20, atmos = 100, accelPedalPosition = 50, intakeAirTemp = 25, odometer = 0, brakePressure = s * 100,
                    clutchPedalPosition = 0, boostPressure = 0, latitude = 35.0 + s / 10_000.0, longitude = 136.0)
            }.toTypedArray())
            db.reportDao.saveThreshold(MovieData(movieId = 9101, startDate = recordedAt - 3_000, endDate = recordedAt,
                playTime = 3, name = "$recordedAt.mp4", thumb = "$recordedAt.jpg"))
        }
        listOf("$recordedAt.mp4", "$recordedAt.jpg").forEach { File(app.filesDir, it).writeBytes(ByteArray(16)) }
        // The player reads the movie's length as the phone's media service would give it.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(app, Uri.fromFile(File(app.filesDir, "$recordedAt.mp4"))),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        // The movie's sound, as the phone's extractor and codecs would give it.
        val sound = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, 44_100, 2)
            .apply { setInteger(MediaFormat.KEY_BIT_RATE, 128_000) }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(Uri.fromFile(File(app.filesDir, "$recordedAt.mp4")).toString()),
            sound, ByteArray(4_096) { it.toByte() })
        val passThrough = ShadowMediaCodec.CodecConfig(1_024, 1_024) { input, output -> output.put(input) }
        ShadowMediaCodec.addDecoder(MediaFormat.MIMETYPE_AUDIO_AAC, passThrough)
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, passThrough)
    }

    @After
    fun clean() {
        runBlocking(Dispatchers.IO) {
            db.reportDao.scheduleThresholdDeletion(listOf(9101L))
            db.exportDao.scheduleDeletion(listOf(1L))
            db.recordDao.clearRecordTags()
            db.settingsDao.clearRecords()
            db.eventDao.clearMedia()
            StartupRepository().deleteUserInfo()
        }
        server.stop()
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
        SettingsStore().putInt(PreferenceKey.VARIATION, 0)
        SettingsStore().putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, false)
        HelpUrls.currentVariation = UnitVariation.VARIATION_05
        StartFlow.reset()
    }


    /**
     * The system's answer to the screen-capture consent: OK, with a projection that allows the
     * capture and notes the name of each call the app makes on it in [calls].
     */
    private fun consent(calls: MutableList<String> = mutableListOf()): Intent {
        lateinit var binder: Binder
        val projection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IMediaProjection::class.java)) { _, method, args ->
            synchronized(calls) { calls.add(method.name) }
            when (method.name) {
                "asBinder" -> binder
                "canProjectAudio", "canProjectVideo", "isValid" -> true
                "applyVirtualDisplayFlags" -> args[0]
                "getTaskId" -> -1
                else -> null
            }
        } as IMediaProjection
        binder = object : Binder() {
            override fun queryLocalInterface(descriptor: String) = projection
        }
        return Intent().putExtras(Bundle().apply { putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, binder) })
    }

    @Test
    fun aScreenRecordingOfTheMoviePlayedWithItsOverlayIsSavedAsAMixedMovie() {
        val activity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        MovieFlow.firstMovieRow(activity).findViewById<View>(R.id.movie_item_container).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.movie_select_mixed).performClick()
        idle()
        assertEquals(R.id.movie_mixed, StartFlow.navController(activity).currentDestination?.id)
        // The memo starts as the template with the movie's end.
        assertEquals("Mixed " + SimpleDateFormat("yyyy/MM/dd k:mm").format(Date(recordedAt)),
            activity.findViewById<EditText>(R.id.memo_edittext).text.toString())

        activity.findViewById<RadioButton>(R.id.local_radio_button).performClick()
        activity.findViewById<RadioButton>(R.id.screen_rec_mode_radio_button).performClick()
        activity.findViewById<EditText>(R.id.memo_edittext).setText("wet track")
        activity.findViewById<View>(R.id.start_button).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button_text).performClick()
        idle()
        assertEquals(R.id.movie_mix_play, StartFlow.navController(activity).currentDestination?.id)

        // The consent is asked from a background thread; the system answers it.
        repeat(50) { if (shadowOf(activity).peekNextStartedActivityForResult() == null) { Thread.sleep(20); idle(1) } }
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, consent())
        idle(1)

        // The overlay shows the phone's log that covers the movie.
        val play = StartFlow.navHost(activity).childFragmentManager.primaryNavigationFragment as MovieMixPlayFragment
        // The log is read on a background thread.
        repeat(50) { if (play.binding.overlayView.locationTextView.text.isEmpty()) { Thread.sleep(20); idle(1) } }
        assertEquals("Hill circuit", play.binding.overlayView.locationTextView.text.toString())

        // The system runs the service the screen asked for.
        val start = shadowOf(app).nextStartedService
        val service = Robolectric.buildService(ScreenRecordService::class.java, start).create().startCommand(0, 1)
        // The movie plays to its end, and the screen stops the recording.
        idle(50)
        assertEquals(ScreenRecordService::class.java.name, shadowOf(app).nextStoppedService.component?.className)
        service.destroy()
        val recorded = File(start.getStringExtra(ScreenRecordService.EXTRA_OUTPUT_FILE_PATH)!!)
        repeat(100) { if (!recorded.exists()) Thread.sleep(20) }
        assertTrue(recorded.exists())
        // It carries the movie's sound.
        assertEquals(4_096L, recorded.length())

        // The saved movie is named by the clock's milliseconds; the media service's answers for
        // it are given for each name of the coming seconds.
        val now = System.currentTimeMillis()
        val frame = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)
        for (ms in now until now + 20_000) {
            val path = "${app.filesDir.absolutePath}/$ms.mp4"
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
            ShadowMediaMetadataRetriever.addFrame(path, 0, frame)
        }
        // Ten seconds after the stop the file is saved.
        idle(110)
        val mixed = runBlocking { db.exportDao.loadSettings(1L) }.single()
        assertEquals("wet track", mixed.memo)
        assertEquals(3, mixed.playTime)
        assertTrue(File(app.filesDir, mixed.name).exists())
        assertTrue(File(app.filesDir, mixed.thumb).exists())
    }

    /**
     * The encode mode draws every frame of the movie once, each the picture at its quality's size under the overlay,
     * and its progress dialog shows the percentage the encode's tick posts. On a 640 x 360 dp phone, as the user's.
     */
    @Test
    @Config(qualifiers = "w640dp-h360dp-land-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theEncodeDrawsEachFrameWholeAndItsProgressDialogFollowsItsValue() {
        ShadowMediaMetadataRetriever.addMetadata("${app.filesDir.absolutePath}/$recordedAt.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        // The movie's pictures, one for each of its 90 frames, as the phone's media service would give them.
        val picture = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
        for (frame in 0 until 90) ShadowMediaMetadataRetriever.addFrame("${app.filesDir.absolutePath}/$recordedAt.mp4", (frame / 30f * 1_000_000).toLong(), picture)
        val activity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        MovieFlow.firstMovieRow(activity).findViewById<View>(R.id.movie_item_container).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.movie_select_mixed).performClick()
        idle()
        activity.findViewById<RadioButton>(R.id.local_radio_button).performClick()
        activity.findViewById<RadioButton>(R.id.movie_mix_mode_radio_button).performClick()
        activity.findViewById<View>(R.id.start_button).performClick()
        idle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok_button_text).performClick()
        val mixed = StartFlow.navHost(activity).childFragmentManager.primaryNavigationFragment as MovieMixedFragment
        // One task at a time: the frames are drawn fast, and an idle could run the encode to its end.
        val main = shadowOf(Looper.getMainLooper())
        repeat(20_000) { if ((mixed.movieMixedViewModel.progressLiveData.value ?: 0) < mixed.movieMixedViewModel.thresholdLow) { Thread.sleep(1); main.runOneTask() } }
        assertEquals(90, File(app.filesDir, "image").list()!!.count { it.endsWith(".jpg") })
        // Each frame's overlay lays the log's values over the whole picture, at the low quality's 640 x 480: the speed
        // meter stands on it, its arc follows the speed it shows, of 260 km/h; the lap line has its titles; the G meter
        // has its mixed-movie mode and its labels apart; the rear right tyre shows its own maximum.
        val overlay = mixed.overlayViews.first()
        // The first frame of each overlay's share is drawn with its texts laid out: its lap line is the next frame's.
        val lap = box(overlay.lapLayout).apply { offset(-box(overlay).left, -box(overlay).top) }
        val lapLine = { frame: Int -> BitmapFactory.decodeFile(File(app.filesDir, "image/image${frame.toString().padStart(9, '0')}.jpg").path)
            .let { b -> (lap.top until lap.bottom).sumOf { y -> (lap.left until lap.right).count { x -> Color.red(b.getPixel(x, y)) > 128 } } } }
        val share = 90 / mixed.overlayViews.size
        mixed.overlayViews.indices.map { it * share }.forEach { assertEquals(lapLine(it + 1).toDouble(), lapLine(it).toDouble(), lapLine(it + 1) * 0.05) }
        assertEquals(listOf(640, 480, 640, 480), with(overlay) { listOf(width, height, movieImageView.width, movieImageView.height) })
        assertTrue(Rect.intersects(box(overlay.movieImageView), box(overlay.speedMeterView)))
        assertEquals(app.getString(R.string.movie_overlay_lap_time_title), overlay.lapTimeTitleTextView.text.toString())
        assertTrue(MovieFlow.apart(MovieFlow.gMeterLabels(overlay.gMeterView)))
        assertEquals(260, overlay.speedMeterView.binding.meterDrawer.maxValue)
        assertEquals(overlay.speedMeterView.binding.value1.text.toString().toInt(), overlay.speedMeterView.binding.meterDrawer.value)
        assertEquals(GMeterView.MeterMode.MOVIE_MIXED, overlay.gMeterView.mode)
        assertEquals("6", overlay.tireFrictionRRView.findViewById<android.widget.TextView>(R.id.tire_friction_left_max_text).text.toString())
        val dialog = mixed.childFragmentManager.findFragmentByTag(mixed.progressDialogTag) as app.dialog.ProgressDetailDialog
        val text = dialog.requireDialog().findViewById<android.widget.TextView>(R.id.progress_text)
        repeat(20) { if (text.text.toString() != "${mixed.movieMixedViewModel.progressLiveData.value}%") main.runOneTask() }
        assertEquals("${mixed.movieMixedViewModel.progressLiveData.value}%", text.text.toString())
        // Its Cancel stops the encode.
        dialog.requireDialog().findViewById<View>(R.id.cancel_button).performClick()
        idle()
        assertEquals(null, mixed.childFragmentManager.findFragmentByTag(mixed.progressDialogTag))
    }

    /** A recording stopped before its start time ends the screen capture the consent gave. */
    @Test
    fun aRecordingStoppedBeforeItsStartEndsTheCapture() {
        val calls = mutableListOf<String>()
        val config = ScreenRecordService.RecordingConfig(Activity.RESULT_OK, consent(calls),
            File(app.filesDir, "early.mp4").path, System.currentTimeMillis() + 1_000)
        val service = Robolectric.buildService(ScreenRecordService::class.java,
            config.putInto(Intent(app, ScreenRecordService::class.java))).create().startCommand(0, 1)
        // The service sets the recording up on its own thread; the user leaves before it starts.
        repeat(100) { if (synchronized(calls) { "registerCallback" !in calls }) Thread.sleep(20) }
        Thread.sleep(100)
        service.destroy()
        repeat(100) { if (synchronized(calls) { "stop" !in calls }) Thread.sleep(20) }
        assertTrue(synchronized(calls) { "stop" in calls })
    }
}
