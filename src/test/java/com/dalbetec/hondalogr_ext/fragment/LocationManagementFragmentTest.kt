package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.datalog.repository.SettingRepository
import app.datalog.repository.registerMyLocationCoroutine
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.RegionLabel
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

/** The circuit used for lap timing, chosen from the user's locations in the user's area and shown on the data-log settings. */
@RunWith(RobolectricTestRunner::class)
class LocationManagementFragmentTest {
    private lateinit var flow: SettingFlow

    @Before fun start() { flow = SettingFlow() }

    @After fun stop() {
        flow.stop()
        SettingsStore().putString(PreferenceKey.USE_LOCATION, "")
    }

    private fun registerTwo() = listOf("Motegi", "Suzuka").forEach { name ->
        val line = RegisterLocationInfoData(name, 36.53, 140.22, 36.54, 140.23, 36.53, 140.22, 36.54, 140.23)
        runBlocking { registerMyLocationCoroutine(SettingRepository(), name, RegisterMyLocationData(line)) }
    }

    /** On the location management screen, taps [name] of the user's two locations and its lap line's OK, which leads to the data-log settings or, [fromDataLog], back to the Data Log list. */
    private fun choose(name: String, fromDataLog: Boolean = false) {
        assertEquals(R.id.setting_location_management, flow.settingsNav().currentDestination?.id)
        val list = flow.view<RecyclerView>(R.id.location_list)
        flow.idle { list.adapter?.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
            .single { it.findViewById<TextView>(R.id.location_item_name).text == name }.performClick()
        flow.idle()
        assertEquals(R.id.setting_lap_line, flow.settingsNav().currentDestination?.id)
        flow.click(R.id.bt_ok)
        if (fromDataLog) return assertEquals(R.id.data_Log, StartFlow.navController(flow.activity).currentDestination?.id)
        assertEquals(R.id.setting_data_log, flow.settingsNav().currentDestination?.id)
        flow.idle { flow.view<TextView>(R.id.tv_use_location_name).text == name }
        assertEquals(name, flow.view<TextView>(R.id.tv_use_location_name).text.toString())
    }

    @Test
    fun aChosenLocationIsStoredAsTheOneUsedAndShown() {
        flow.openSettingTab()
        registerTwo()
        flow.click(R.id.data_log_setting)
        flow.click(R.id.use_location)
        // The area stored at the app's start is the Japan user's own: all of its countries, or Japan.
        val areas = listOf(RegionLabel.ALL_LOCATION, RegionLabel.JAPAN).map { flow.activity.getString(R.string.settingUseLocation_001_002, flow.activity.getString(it.labelResId)) }
        assertTrue(flow.view<TextView>(R.id.location_area_button).text.toString() in areas)

        choose("Motegi")
        val id = flow.settingFragment().viewModel.myLocationLiveData.value!!.myLocationList.single { it.locationInfo.locationName == "Motegi" }.locationInfo.locationId
        assertEquals(id, SettingsStore().getString(PreferenceKey.USE_LOCATION))
        flow.click(R.id.use_location)
        choose("Suzuka")
    }

    /** The Data Log tab's change button opens location management; a location's OK goes back to the Data Log list, which names it. */
    @Test
    fun aLocationChosenFromTheDataLogTabIsShownThere() {
        flow.openSettingTab()
        registerTwo()
        flow.activity.findViewById<View>(R.id.data_log_tab_layout).performClick()
        flow.idle()
        flow.activity.findViewById<View>(R.id.data_log_location_change_button).performClick()
        flow.idle()
        choose("Suzuka", fromDataLog = true)
        val shown = { flow.activity.findViewById<TextView>(R.id.data_log_location_text).text.toString() }
        flow.idle { shown() == "Suzuka" }
        assertEquals("Suzuka", shown())
    }

    /** The preset tab lists the courses of the user's area (COUNTRY holds a RegionLabel ordinal); one is used like a location of the user's own. */
    @Test
    fun thePresetTabListsTheCoursesOfTheUsersArea() {
        SettingsStore().putInt(PreferenceKey.COUNTRY, RegionLabel.JAPAN.ordinal)
        flow.openSettingTab()
        flow.click(R.id.data_log_setting)
        flow.click(R.id.use_location)
        flow.click(R.id.location_preset_tab)
        val list = flow.view<RecyclerView>(R.id.location_list)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Suzuka Circuit"), (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.location_item_name).text.toString() })
        list.getChildAt(0).performClick()
        flow.idle()
        flow.click(R.id.bt_ok)
        assertEquals("suzuka", SettingsStore().getString(PreferenceKey.USE_LOCATION))
    }
}
