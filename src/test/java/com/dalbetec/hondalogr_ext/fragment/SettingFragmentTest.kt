package com.dalbetec.hondalogr_ext.fragment

import app.model.PreferenceKey
import app.location.SettingsStore
import jp.co.honda.logr2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J24: the Setting tab loads the user's settings from the server and opens its menu. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private lateinit var flow: SettingFlow

    @Before fun start() { flow = SettingFlow() }

    @After fun stop() { flow.stop() }

    @Test
    fun theSettingTabLoadsTheUsersSettings() {
        flow.openSettingTab()
        assertEquals(R.id.setting, StartFlow.navController(flow.activity).currentDestination?.id)
        assertEquals(R.id.setting_menu, flow.settingsNav().currentDestination?.id)
        val viewModel = flow.settingFragment().viewModel
        flow.idle { viewModel.settingData.value != null }
        assertEquals("Nick", viewModel.settingData.value!!.userSetting.nickname)
    }
}
