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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J30: the circuit used for lap timing, chosen from the user's locations and shown on its lap line. */
@RunWith(RobolectricTestRunner::class)
class LocationManagementFragmentTest {
    private lateinit var flow: SettingFlow

    @Before fun start() { flow = SettingFlow() }

    @After fun stop() {
        flow.stop()
        SettingsStore().putString(PreferenceKey.USE_LOCATION, "")
    }

    @Test
    fun aChosenLocationIsStoredAsTheOneUsed() {
        flow.openSettingTab()
        val line = RegisterLocationInfoData("Motegi", 36.53, 140.22, 36.54, 140.23, 36.53, 140.22, 36.54, 140.23)
        runBlocking { registerMyLocationCoroutine(SettingRepository(), "Motegi", RegisterMyLocationData(line)) }
        flow.click(R.id.data_log_setting)
        flow.click(R.id.use_location)
        assertEquals(R.id.setting_location_management, flow.settingsNav().currentDestination?.id)

        val list = flow.view<RecyclerView>(R.id.location_list)
        flow.idle { list.adapter?.itemCount == 1 }
        assertEquals(1, list.adapter?.itemCount)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        flow.idle()
        assertEquals(R.id.setting_lap_line, flow.settingsNav().currentDestination?.id)

        flow.click(R.id.bt_ok)
        val id = flow.settingFragment().viewModel.myLocationLiveData.value!!.myLocationList.single().locationInfo.locationId
        assertEquals(id, SettingsStore().getString(PreferenceKey.USE_LOCATION))
        assertEquals(R.id.setting_data_log, flow.settingsNav().currentDestination?.id)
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
