package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.ThemeColor
import com.dalbetec.hondalogr_ext.data.api.setting.ColorValueData
import com.dalbetec.hondalogr_ext.data.api.setting.SettingData
import com.google.gson.Gson
import jp.co.honda.logr2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.rajawali3d.materials.textures.Texture
import org.robolectric.RobolectricTestRunner

/** The vehicle colour chosen under the 3-D preview, stored on the server and in its pref, or only in the pref without a server. */
@RunWith(RobolectricTestRunner::class)
class VehicleColorSettingFragmentTest {
    private lateinit var flow: SettingFlow

    @Before fun start() {
        flow = SettingFlow()
    }

    @After fun stop() {
        flow.stop()
        SettingsStore().putInt(PreferenceKey.VEHICLE_COLOR, 0)
        SettingsStore().putInt(PreferenceKey.VARIATION, 0)
    }

    @Test
    fun coloursChosenInTurnUnderThePreviewAreStoredAndPaintTheModel() {
        // A user the server has just added, with the settings it gives a new user.
        flow.openSettingTab()
        flow.idle { flow.settingFragment().viewModel.settingData.value != null }
        flow.click(R.id.vehicle_color_setting)
        assertEquals(R.id.setting_vehicle_color, flow.settingsNav().currentDestination?.id)
        val model = flow.view<com.dalbetec.hondalogr_ext.view.VehicleModelView>(R.id.vehicle_model)
        // The preview's surface came, the model loaded and the progress bar went.
        assertEquals(View.INVISIBLE, flow.view<View>(R.id.progress_bar).visibility)

        flow.click(R.id.iv_vehicle_color_red)
        flow.idle { SettingsStore().getInt(PreferenceKey.VEHICLE_COLOR) == ThemeColor.RED.code }
        assertEquals(ThemeColor.RED.code, SettingsStore().getInt(PreferenceKey.VEHICLE_COLOR))
        val stored = Gson().fromJson(flow.server.settingsJson(SettingFlow.USER), SettingData::class.java).colorSetting.colorList[0]
        assertEquals(ColorValueData(204, 0, 14), stored)
        val body = model.renderer!!.model.getChildAt(10).getChildAt(0).material.textureList[0] as Texture
        assertEquals(R.drawable.body_red, body.resourceId)

        flow.click(R.id.iv_vehicle_color_blue)
        flow.idle { SettingsStore().getInt(PreferenceKey.VEHICLE_COLOR) == ThemeColor.BLUE.code }
        assertEquals(ThemeColor.BLUE.code, SettingsStore().getInt(PreferenceKey.VEHICLE_COLOR))
        assertEquals(ColorValueData(8, 112, 208), Gson().fromJson(flow.server.settingsJson(SettingFlow.USER), SettingData::class.java).colorSetting.colorList[0])
    }

    @Test
    fun withoutAServerTheColourIsKeptAsTheCodeTheScreenReadsBack() {
        SettingsStore().putInt(PreferenceKey.VARIATION, 2)
        flow.openSettingTab()
        flow.click(R.id.vehicle_color_setting)
        flow.click(R.id.iv_vehicle_color_black)
        assertEquals(ThemeColor.BLACK.code, SettingsStore().getInt(PreferenceKey.VEHICLE_COLOR))
        flow.click(R.id.iv_vehicle_color_gray)
        assertEquals(ThemeColor.GRAY.code, SettingsStore().getInt(PreferenceKey.VEHICLE_COLOR))
    }
}
