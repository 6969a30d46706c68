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

/** J30: the circuit used for lap timing, chosen from the user's locations in the user's area and shown on its lap line. */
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
        // The area stored at the app's start is the Japan user's own: all of its countries, or Japan.
        val areas = listOf(RegionLabel.ALL_LOCATION, RegionLabel.JAPAN).map { flow.activity.getString(R.string.settingUseLocation_001_002, flow.activity.getString(it.labelResId)) }
        assertTrue(flow.view<TextView>(R.id.location_area_button).text.toString() in areas)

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
}
