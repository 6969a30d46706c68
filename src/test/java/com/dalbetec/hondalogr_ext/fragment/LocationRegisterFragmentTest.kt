/*
 * Drives the My location register screen through SettingFlow. Location permission is granted and a
 * GPS fix at 35.3700, 138.9270 is simulated before the screen opens. The tests then move the map
 * camera with pan and tap the page buttons in a fixed order: current place, search location,
 * finish point, finish location, then name and finish. Afterwards they read back what the server
 * received. register() looks the fragment up again on every call by walking the settings
 * fragment's nested nav host, so each helper reaches whatever register fragment is showing at that
 * moment.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.datalog.repository.SettingRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import app.ui.binding.LocationRegisterBinding
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A location of the user's own registered with its start and finish lines, the start found by GPS. */
@RunWith(RobolectricTestRunner::class)
class LocationRegisterFragmentTest {
    /**
     * A new SettingFlow for each test, built in start and stopped in stop; every helper and
     * assertion goes through it.
     */
    private lateinit var flow: SettingFlow

    @Before fun start() { flow = SettingFlow() }

    /**
     * The three camera keys are set back to 0 before the flow stops, so the map in the next test
     * does not open at the camera this test left stored.
     */
    @After fun stop() {
        val store = SettingsStore()
        for (key in listOf(PreferenceKey.CAMERA_LATITUDE, PreferenceKey.CAMERA_LONGITUDE, PreferenceKey.CAMERA_ZOOM)) store.putLong(key, 0)
        flow.stop()
    }

    /**
     * Goes from the settings fragment to the fragment in setting_fragment_container, then to that
     * fragment's primary navigation fragment. The !! throws if the container is empty, and the
     * cast throws if the current destination is not the register screen.
     */
    private fun register(): LocationRegisterFragment =
        flow.settingFragment().childFragmentManager.findFragmentById(R.id.setting_fragment_container)!!
            .childFragmentManager.primaryNavigationFragment as LocationRegisterFragment

    /** The user drags the map until [lat], [lng] is in the middle. */
    private fun pan(lat: Double, lng: Double) =
        register().mMap.setCamera(CameraOptions.Builder().center(Point.fromLngLat(lng, lat)).build())

    /**
     * The lambda picks a view out of the register fragment's binding, so callers name buttons as
     * the binding does; the idle after the click lets the page change run before the next step.
     */
    private fun tap(button: LocationRegisterBinding.() -> View) {
        register().binding.button().performClick()
        flow.idle()
    }

    /** The register screen, opened from My location with the GPS at 35.3700, 138.9270. */
    private fun openRegister() = flow.openSettingTab().also { activity ->
        shadowOf(activity.application).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        // Enabling the LocationManager shadow and simulating a timed GPS fix gives the register
        // screen a position to take as the current place once it is opened below.
        val gps = shadowOf(activity.getSystemService(LocationManager::class.java))
        gps.setLocationEnabled(true)
        gps.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 35.3700; longitude = 138.9270; time = 1 })
        // The path to the register screen: data log setting, then My location, then the create
        // button for a new location.
        flow.click(R.id.data_log_setting)
        flow.click(R.id.my_location)
        flow.click(R.id.new_location_create)
    }

    @Test
    fun aLocationWithStartAndFinishLinesIsRegisteredAndListed() {
        openRegister()
        assertEquals(R.id.setting_location_register, flow.settingsNav().currentDestination?.id)

        // The taps walk the pages in order. The GPS fix sets the start line, the finish point page
        // is opened, the map is panned, and finish location places the finish line at the new
        // centre. This leaves the view model on page index 4, the name page.
        tap { currentPlaceButton }
        tap { btnSearchLocation }
        tap { btnSettingLapMeasurementFinishPoint }
        pan(35.3720, 138.9300)
        tap { btnFinishLocation }
        assertEquals(4, register().locationRegisterViewModel.pageIndex)
        // Each line crosses the map centre north to south: start at 35.3700, finish at 35.3720.
        val (s1, _, s2, _) = register().polylinePoints
        // The destructuring reads values as lat, lng, lat, lng, so s1 and s2 are the start line's
        // two latitudes; drop(4) skips the start line, giving the finish line's latitudes as f1
        // and f2.
        val (f1, _, f2) = register().polylinePoints.drop(4)
        assertTrue(s1 > 35.3700 && 35.3700 > s2 && f1 > 35.3720 && 35.3720 > f2)
        // The name is set straight on the binding's input before the finish button, which
        // registers the location under that name.
        register().binding.locationRegisterLocationNameInput.setText("Home Circuit")
        tap { btnLocationRegisterFinish }

        // Registering goes through the server, so the test idles until the nav is back on My
        // location, then checks that the server holds exactly the one new name for USER.
        flow.idle { flow.settingsNav().currentDestination?.id == R.id.setting_my_location }
        assertEquals(listOf("Home Circuit"), flow.server.locationNames(SettingFlow.USER))
        val list = flow.view<RecyclerView>(R.id.location_rv)
        flow.idle { list.adapter?.itemCount == 1 }
        // The list is measured and laid out at 1080 by 1920 by hand; without a layout
        // findViewHolderForAdapterPosition returns null for row 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals("Home Circuit", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.location_item_name).text.toString())
    }

    @Test
    fun aFinishLineMovedAfterGoingBackFromTheNamePageIsTheOneRegistered() {
        val activity = openRegister()
        tap { currentPlaceButton }
        tap { btnSearchLocation }
        tap { btnSettingLapMeasurementFinishPoint }
        pan(35.3720, 138.9300)
        tap { btnFinishLocation }

        // Back from the name page to the finish page, where the user moves the finish line north.
        activity.findViewById<View>(R.id.source_icon).performClick()
        flow.idle()
        // The back icon on the name page steps the view model back from page 4 to page 3, the
        // finish page.
        assertEquals(3, register().locationRegisterViewModel.pageIndex)
        // The new centre is 0.004 north of the first finish at 35.3720.
        pan(35.3760, 138.9300)
        tap { btnFinishLocation }
        register().binding.locationRegisterLocationNameInput.setText("Home Circuit")
        tap { btnLocationRegisterFinish }

        // Waits until the server has any location for USER, since registering runs off the test
        // thread.
        flow.idle { flow.server.locationNames(SettingFlow.USER).isNotEmpty() }
        // single() fails if going back and finishing again registered two locations. The finish
        // line's middle is the average of endLatitude1 and endLatitude2: the first finish at
        // 35.3720 would miss 35.3760 by 0.004, well outside the 0.0005 tolerance.
        val sent = runBlocking { SettingRepository().getMyLocation() }.second!!.myLocationList.single().locationInfo
        // The finish line crosses the new map centre, not the first one at 35.3720.
        assertEquals(35.3760, (sent.endLatitude1.toDouble() + sent.endLatitude2.toDouble()) / 2, 0.0005)
    }
}
