/*
 * Opens the settings tab through SettingFlow, waits for the settings view model to load, enters
 * the data-log settings, and flips the automatic lap switch from on to off. It then checks that id
 * 1 reaches both the local SettingsStore and the user's settings JSON on the test server.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.widget.Switch
import app.location.SettingsStore
import app.model.PreferenceKey
import jp.co.honda.logr2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The automatic lap measurement switch of the data-log settings (on is id 0, off is id 1). */
@RunWith(RobolectricTestRunner::class)
class DataLogSettingFragmentTest {
    private lateinit var flow: SettingFlow

    @Before fun start() { flow = SettingFlow() }

    @After fun stop() {
        flow.stop()
        // The switch is reset to on (id 0) after the flow stops, so the next run again finds it
        // checked before its click.
        SettingsStore().putInt(PreferenceKey.LAP_MEASUREMENT, 0)
    }

    @Test
    fun turningAutomaticLapsOffIsStoredAsId1() {
        flow.openSettingTab()
        flow.idle { flow.settingFragment().viewModel.settingData.value != null }
        flow.click(R.id.data_log_setting)
        assertEquals(R.id.setting_data_log, flow.settingsNav().currentDestination?.id)
        val switch = flow.view<Switch>(R.id.sw_auto_lap)
        assertTrue(switch.isChecked)
        switch.performClick()
        // The store write follows the click asynchronously, so the test waits for it before
        // asserting.
        flow.idle { SettingsStore().getInt(PreferenceKey.LAP_MEASUREMENT) == 1 }
        assertEquals(1, SettingsStore().getInt(PreferenceKey.LAP_MEASUREMENT))
        assertTrue(flow.server.settingsJson(SettingFlow.USER)!!.contains("\"lapMeasurementId\":1"))
    }
}
