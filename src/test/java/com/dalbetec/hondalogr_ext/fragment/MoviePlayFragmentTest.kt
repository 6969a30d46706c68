package com.dalbetec.hondalogr_ext.fragment

import com.dalbetec.hondalogr_ext.fragment.MovieFlow.box
import com.dalbetec.hondalogr_ext.fragment.MovieFlow.idle
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics.HelpUrls
import app.datalog.repository.LoginCoroutine
import app.datalog.repository.SettingRepository
import app.datalog.repository.StartupRepository
import app.datalog.repository.registerMyLocationCoroutine
import app.lap.model.LapLog
import app.lap.model.LapScoreData
import app.lap.model.MovieData
import app.lap.model.VehicleLog
import app.location.SettingsStore
import app.model.OverlayLogData
import app.model.PreferenceKey
import app.model.ServerRegion
import app.model.UnitVariation
import app.model.VideoQuality
import backend.BackendServer
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterLocationInfoData
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterMyLocationData
import com.dalbetec.hondalogr_ext.model.DBModel
import com.dalbetec.hondalogr_ext.view.MovieOverlayView
import com.google.android.exoplayer2.ui.StyledPlayerView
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * A recorded movie played with the overlay of the phone's log whose time covers it, and the
 * sync correction changed on the player and kept in the movie's row. On a 640 x 360 dp phone, and the arcs on a 16:10 tablet.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MoviePlayFragmentTest {
    private val db = DBModel()
    private val t0 = 1_700_000_000_000L
    private lateinit var server: BackendServer

    @Before
    fun movieAndLog() {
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
        runBlocking {
            StartupRepository().setUserInfo(LoginCoroutine(StartupRepository(), "me", "1234")().second!!)
            registerMyLocationCoroutine(SettingRepository(), "Hill circuit", RegisterMyLocationData(
                RegisterLocationInfoData("Hill circuit", 35.0, 136.0, 35.0, 136.1, 35.1, 136.0, 35.1, 136.1)))
            val place = SettingRepository().getMyLocation().second!!.myLocationList.single().locationInfo.locationId
            // A minute's drive in two laps of 30 s, one record a second going 3 km/h faster each.
            db.recordDao.insertRecordTags(LapLog(logID = 77, startDate = t0, endDate = t0 + 60_000, locationID = place, lapNum = 2))
            db.settingsDao.insertRecords(
                LapScoreData(key = "77-1", logId = 77, lapId = 1, lapNo = 1, lapTime = 30_000, lapStartTime = t0, lapEndTime = t0 + 30_000, score = 80),
                LapScoreData(key = "77-2", logId = 77, lapId = 2, lapNo = 2, lapTime = 30_000, lapStartTime = t0 + 30_000, lapEndTime = t0 + 60_000, score = 90))
            db.eventDao.insertMedia(*(0..60).map { s ->
                VehicleLog(key = "77-$s", logID = 77, date = t0 + s * 1000L, gpsDate = t0 + s * 1000L, speed = 40f + 3 * s,
                    steeringAngle = s - 30, latG = 0f, lonG = 0f, gearPosition = 3, rev = 3000, coolantTemp = 80, yawRate = 0,
                    outTemp = 20, atmos = 100, accelPedalPosition = s, intakeAirTemp = 25, odometer = 0, brakePressure = s * 100,
                    clutchPedalPosition = 0, boostPressure = 0, latitude = 35.0 + s / 10_000.0, longitude = 136.0)
            }.toTypedArray())
            // The movie was recorded from 20 s into the drive for 30 s.
            db.reportDao.saveThreshold(MovieData(movieId = 9004, startDate = t0 + 20_000, endDate = t0 + 50_000,
                resolution = VideoQuality.HIGH.code, playTime = 30, name = "$t0.mp4", thumb = "$t0.jpg"))
        }
        File(RuntimeEnvironment.getApplication().filesDir, "$t0.mp4").writeBytes(ByteArray(16))
    }

    @After
    fun clean() {
        runBlocking(Dispatchers.IO) {
            db.reportDao.scheduleThresholdDeletion(listOf(9004L))
            db.recordDao.clearRecordTags()
            db.settingsDao.clearRecords()
            db.eventDao.clearMedia()
            StartupRepository().deleteUserInfo()
        }
        server.stop()
        System.clearProperty(ServerRegion.SERVER_PROPERTY)
        val store = SettingsStore()
        OverlayLogData.values().forEach { store.putBoolean(it.preferenceKey, true) }
        store.putInt(PreferenceKey.VARIATION, 0)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, false)
        HelpUrls.currentVariation = UnitVariation.VARIATION_05
        StartFlow.reset()
    }


    private fun dialogView(activity: MainActivity, id: Int): View =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.findViewById<View>(id) }.first()

    /** The pixels the arc paints, drawn with a margin round its meter so that those outside it count too. */
    private fun painted(arc: View): List<Pair<Int, Int>> {
        val m = arc.height
        val b = Bitmap.createBitmap(arc.width + 2 * m, arc.height + 2 * m, Bitmap.Config.ARGB_8888)
        arc.draw(Canvas(b).apply { translate(m.toFloat(), m.toFloat()) })
        return (0 until b.height).flatMap { y -> (0 until b.width).filter { b.getPixel(it, y) != 0 }.map { x -> x - m to y - m } }
    }

    /** The arc paints, inside its meter, and every pixel it paints lies on a ring of [radius] (of a 180 px meter) around the readout's centre. */
    private fun assertRings(arc: View, readout: View, radius: Float) {
        val scale = arc.height / 180f
        val cx = readout.left + readout.width / 2f
        val cy = readout.top + readout.height / 2f
        val pixels = painted(arc)
        assertTrue(pixels.isNotEmpty() && pixels.all { (x, y) -> x in 0 until arc.width && y in 0 until arc.height &&
            Math.hypot(x + 0.5 - cx, y + 0.5 - cy) / scale in radius - 8.0..radius + 8.0 })
    }

    /** Each meter's arc rings its readout, at the meter's size (radius 40 or 66 of a 180 px meter). */
    private fun assertArcsRingTheirReadouts(overlay: MovieOverlayView) {
        val arcs = with(overlay) { listOf(breakMeterView.binding.meterDrawer, speedMeterView.binding.meterDrawer,
            accelMeterView.binding.meterDrawer, steeringMeterView.binding.meter2) }
        val readouts = with(overlay) { listOf(breakMeterView.binding.secondaryText, speedMeterView.binding.value1,
            accelMeterView.binding.title, steeringMeterView.binding.title) }
        arcs.indices.forEach { i -> assertRings(arcs[i], readouts[i], if (i == 1) 66f else 40f) }
    }

    /** From the app's start: the movie played with the phone's log and every item but the lap's score, paused fifteen seconds in. */
    private fun pausedFifteenSecondsIn(): Pair<MainActivity, MovieOverlayView> {
        val activity = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        MovieFlow.firstMovieRow(activity).findViewById<View>(R.id.movie_item_container).performClick()
        idle()
        dialogView(activity, R.id.movie_select_play).performClick()
        idle()
        assertEquals(R.id.movie_play_setting, StartFlow.navController(activity).currentDestination?.id)

        // The phone's log, not the server's; every item shown but the lap's score.
        activity.findViewById<View>(R.id.local_radio_button).performClick()
        val items = activity.findViewById<RecyclerView>(R.id.overlay_log_data_list)
        items.measure(0, 0)
        items.layout(0, 0, 1000, 2000)
        items.getChildAt(OverlayLogData.LAP_SCORE.ordinal).findViewById<View>(R.id.overlay_log_data_row).performClick()
        activity.findViewById<View>(R.id.start_button).performClick()
        idle(30)
        assertEquals(R.id.movie_play, StartFlow.navController(activity).currentDestination?.id)

        val player = activity.findViewById<StyledPlayerView>(R.id.player_view).player!!
        player.play()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(15_000))
        player.pause()
        idle(1)
        return activity to activity.findViewById(R.id.overlay_view)
    }

    @Test
    fun theMatchedLapsValuesFollowThePlayerAndTheSyncIsKept() {
        // Fifteen seconds in: 35 s into the drive, 5 s into lap 2 of 2, at 145 km/h.
        val (activity, overlay) = pausedFifteenSecondsIn()
        val player = activity.findViewById<StyledPlayerView>(R.id.player_view).player!!
        assertEquals("LAP 2", overlay.lapCurrentTextView.text.toString())
        assertEquals("/ 2", overlay.lapNumTextView.text.toString())
        assertEquals("00:30.00", overlay.lapTimeTextView.text.toString())
        assertEquals("00:05.00", overlay.lapTimeCurrentTextView.text.toString())
        assertEquals("145", overlay.speedMeterView.binding.value1.text.toString())
        assertEquals(View.GONE, overlay.lapScoreTextView.visibility)
        assertEquals("", overlay.lapScoreTextView.text.toString())
        // Each meter and value has a box of its own inside the overlay's frame.
        val frame = box(overlay)
        val boxes = listOf(overlay.locationTextView, overlay.dateTextView, overlay.lapCurrentTextView, overlay.lapNumTextView,
            overlay.lapTimeTextView, overlay.lapTimeCurrentTextView, overlay.syncValueTextView!!, overlay.customHeatMap,
            overlay.breakMeterView, overlay.speedMeterView, overlay.accelMeterView, overlay.steeringMeterView, overlay.gMeterView,
            overlay.tireFrictionFLView, overlay.tireFrictionFRView, overlay.tireFrictionRLView, overlay.tireFrictionRRView).map(::box)
        assertTrue(boxes.all { !it.isEmpty && frame.contains(it) })
        assertTrue(MovieFlow.apart(boxes))
        // Each meter takes its range and arc from the layout: 3.5 MPa of 19, 145 of 260 km/h, 35 % of
        // the pedal and 5 to the right (drawn at four times, of 400) each paint a part of their arc,
        // which rings its readout; the speed's, past the top of its ring, leaves the gear clear.
        val arcs = with(overlay) { listOf(breakMeterView.binding.meterDrawer, speedMeterView.binding.meterDrawer,
            accelMeterView.binding.meterDrawer, steeringMeterView.binding.meter2) }
        assertEquals(listOf(19000, 260, 100, 400), arcs.map { it.maxValue })
        assertEquals(listOf(3500, 145, 35, 20), arcs.map { it.value })
        assertArcsRingTheirReadouts(overlay)
        val gear = overlay.speedMeterView.binding.title
        assertEquals("3", gear.text.toString())
        assertTrue(painted(arcs[1]).none { (x, y) -> x in gear.left until gear.right && y in gear.top until gear.bottom })
        // Each tyre shows its own maximum (left max text | right max text), the left ones towards the right.
        assertEquals(listOf("|9", "9|", "|6", "6|"), with(overlay) { listOf(tireFrictionFLView, tireFrictionFRView, tireFrictionRLView, tireFrictionRRView) }
            .map { it.findViewById<TextView>(R.id.tire_friction_left_max_text).text.toString() + "|" + it.findViewById<TextView>(R.id.tire_friction_right_max_text).text })

        // The log runs 1.2 s ahead of the picture: 1.18 dragged, then two taps on plus.
        overlay.syncChangeButton!!.performClick()
        idle(1)
        (dialogView(activity, R.id.sync_dialog_seek_bar) as SeekBar).progress = 118
        repeat(2) { dialogView(activity, R.id.sync_dialog_plus_button).performClick() }
        dialogView(activity, R.id.sync_dialog_change_button).performClick()
        player.play()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        player.pause()
        idle(3)
        assertEquals(1.2f, runBlocking { db.reportDao.loadThresholds(9004) }.single().syncCorrectValue)
        assertEquals("+1.20", overlay.syncValueTextView!!.text.toString())
        assertEquals("00:06.00", overlay.lapTimeCurrentTextView.text.toString())
        assertEquals("148", overlay.speedMeterView.binding.value1.text.toString())
    }

    @Test
    fun theSyncDialogOpenWhenTheActivityIsMadeAnewComesBackWithItsOffset() {
        val (activity, overlay) = pausedFifteenSecondsIn()
        overlay.syncChangeButton!!.performClick()
        idle(1)
        (dialogView(activity, R.id.sync_dialog_seek_bar) as SeekBar).progress = 118
        val again = StartFlow.controller.recreate().get()
        idle(1)
        assertEquals(118, (dialogView(again, R.id.sync_dialog_seek_bar) as SeekBar).progress)
    }

    @Test
    @Config(qualifiers = "w1280dp-h800dp-land-mdpi")
    fun onA16By10TabletTheArcsTakeTheOverlaysSizeOnceFittedToTheMovie() {
        // The overlay is first laid out at the screen's 800 px height, then fitted to the movie's 16:9.
        val (_, overlay) = pausedFifteenSecondsIn()
        assertEquals(listOf(1280, 720), listOf(overlay.width, overlay.height))
        assertArcsRingTheirReadouts(overlay)
    }
}
