/*
 * Checks a user's saved locations on the setting screens, driven through SettingFlow. Locations
 * are registered straight through SettingRepository, then the list is opened from the data log
 * settings. Renames and deletions are checked against the names the test server holds for
 * SettingFlow.USER, not only against the screen. Each test calls openSettingTab and register
 * before openMyLocations, because openListed waits for exactly the registered number of rows.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.datalog.repository.SettingRepository
import app.datalog.repository.registerMyLocationCoroutine
import app.dialog.NormalDialog
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterLocationInfoData
import com.dalbetec.hondalogr_ext.data.api.setting.RegisterMyLocationData
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The user's locations listed, renamed and deleted, and the limit of 100. */
@RunWith(RobolectricTestRunner::class)
class MyLocationFragmentTest {
    /**
     * Made anew before each test and stopped after it, so no server or screen state carries from
     * one test to the next.
     */
    private lateinit var flow: SettingFlow

    @Before fun start() { flow = SettingFlow() }

    @After fun stop() { flow.stop() }

    /**
     * Every name is sent with the same coordinates, so only the name tells the entries apart.
     * runBlocking lets every registration finish before the caller opens the list.
     */
    private fun register(vararg names: String) = runBlocking {
        for (name in names) {
            val line = RegisterLocationInfoData(name, 35.37, 138.92, 35.38, 138.93, 35.37, 138.92, 35.38, 138.93)
            registerMyLocationCoroutine(SettingRepository(), name, RegisterMyLocationData(line))
        }
    }

    /**
     * Taps Data log setting, then My location, and asserts the nav lands on the location list
     * before waiting for count rows.
     */
    private fun openMyLocations(count: Int): RecyclerView {
        flow.click(R.id.data_log_setting)
        flow.click(R.id.my_location)
        assertEquals(R.id.setting_my_location, flow.settingsNav().currentDestination?.id)
        return openListed(count)
    }

    /**
     * Looks two fragment levels down, inside setting_fragment_container, for the NormalDialog.
     * single() fails when there is none or more than one.
     */
    private fun dialog(): NormalDialog =
        flow.settingFragment().childFragmentManager.findFragmentById(R.id.setting_fragment_container)!!
            .childFragmentManager.fragments.filterIsInstance<NormalDialog>().single()

    @Test
    fun aRegisteredLocationIsListedRenamedAndDeleted() {
        flow.openSettingTab()
        register("Fuji")
        val list = openMyLocations(1)
        assertEquals("Fuji", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.location_item_name).text.toString())
        assertEquals("Registered: 1 / 100", flow.view<TextView>(R.id.tv_location_registered).text.toString())

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        flow.idle()
        assertEquals(R.id.setting_location_edit, flow.settingsNav().currentDestination?.id)
        flow.view<EditText>(R.id.tv_location_name).setText("Fuji Speedway")
        flow.click(R.id.bt_register)
        // Renaming goes through the server, so the test waits until the nav is back on the list
        // before reading the server's names.
        flow.idle { flow.settingsNav().currentDestination?.id == R.id.setting_my_location }
        assertEquals(listOf("Fuji Speedway"), flow.server.locationNames(SettingFlow.USER))
        assertEquals(R.id.setting_my_location, flow.settingsNav().currentDestination?.id)

        // The list is looked up and waited for again after the return, rather than reusing the
        // earlier RecyclerView reference.
        val renamed = openListed(1)
        renamed.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        flow.idle()
        flow.click(R.id.bt_delete)
        // The deletion only happens once the dialog's OK is tapped.
        dialog().requireDialog().findViewById<View>(R.id.ok_button_text).performClick()
        flow.idle { flow.settingsNav().currentDestination?.id == R.id.setting_my_location }
        assertTrue(flow.server.locationNames(SettingFlow.USER).isEmpty())
        assertEquals(R.id.setting_my_location, flow.settingsNav().currentDestination?.id)
    }

    @Test
    fun theHundredthLocationIsTheLastThatCanBeRegistered() {
        flow.openSettingTab()
        // Registers "Track 0" to "Track 99", which fills all 100 places.
        register(*Array(100) { "Track $it" })
        openMyLocations(100)
        assertEquals("Registered: 100 / 100", flow.view<TextView>(R.id.tv_location_registered).text.toString())
        // At the limit, the create tap keeps the nav on the list and raises the "Registration
        // limit" dialog instead.
        flow.click(R.id.new_location_create)
        assertEquals(R.id.setting_my_location, flow.settingsNav().currentDestination?.id)
        assertEquals("Registration limit", dialog().requireDialog().findViewById<TextView>(R.id.title_text).text.toString())
    }

    /**
     * Waits until the adapter holds count items, then measures and lays out at exactly 1080 x
     * 1920. This makes the rows bound, so findViewHolderForAdapterPosition returns them.
     */
    private fun openListed(count: Int): RecyclerView {
        val list = flow.view<RecyclerView>(R.id.location_rv)
        flow.idle { list.adapter?.itemCount == count }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }
}
