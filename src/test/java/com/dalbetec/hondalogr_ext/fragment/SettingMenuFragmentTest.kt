package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import android.widget.Switch
import app.location.SettingsStore
import app.model.PreferenceKey
import jp.co.honda.logr2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J34: the data-collection switch, shown in the Tokyo and Ohio regions only. */
@RunWith(RobolectricTestRunner::class)
class SettingMenuFragmentTest {
    private lateinit var flow: SettingFlow

    @Before fun start() {
        flow = SettingFlow()
        SettingsStore().putInt(PreferenceKey.DATA_COLLECTION, 0)
    }

    @After fun stop() {
        flow.stop()
        SettingsStore().putInt(PreferenceKey.VARIATION, 0)
        SettingsStore().putInt(PreferenceKey.DATA_COLLECTION, 0)
    }

    private fun openIn(variation: Int) {
        SettingsStore().putInt(PreferenceKey.VARIATION, variation)
        flow.openSettingTab()
        flow.idle { flow.settingFragment().viewModel.settingData.value != null }
    }

    @Test
    fun theSwitchTurnsDataCollectionOnAndOff() {
        openIn(5)
        val switch = flow.view<Switch>(R.id.sw_data_coll)
        assertEquals(false, switch.isChecked)
        switch.performClick()
        assertEquals(1, SettingsStore().getInt(PreferenceKey.DATA_COLLECTION))
        switch.performClick()
        assertEquals(0, SettingsStore().getInt(PreferenceKey.DATA_COLLECTION))
    }

    @Test
    fun ohioShowsTheSwitch() {
        openIn(6)
        assertEquals(View.VISIBLE, flow.view<View>(R.id.data_collection).visibility)
    }

    @Test
    fun europeHidesTheSwitch() {
        openIn(3)
        assertEquals(View.GONE, flow.view<View>(R.id.data_collection).visibility)
        assertEquals(View.GONE, flow.view<View>(R.id.data_collection_text).visibility)
    }
}
