/*
 * Checks the settings menu under chosen VARIATION values, each stored before the tab opens. With
 * 5, each visible row opens its screen in layout order, and the data-collection switch writes 1 or
 * 0 to DATA_COLLECTION. With 6 the data-collection row is shown; with 3 it is hidden along with
 * its label. VARIATION and DATA_COLLECTION are put back to 0 after each test.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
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

/** The menu's rows, each opening the screen it names; the data-collection switch, shown in the Tokyo and Ohio regions only. */
@RunWith(RobolectricTestRunner::class)
class SettingMenuFragmentTest {
    private lateinit var flow: SettingFlow

    @Before fun start() {
        flow = SettingFlow()
        // DATA_COLLECTION starts at 0, so the switch is unchecked when the menu opens.
        SettingsStore().putInt(PreferenceKey.DATA_COLLECTION, 0)
    }

    @After fun stop() {
        flow.stop()
        // Both prefs are reset to 0, so the next test starts from the same values whatever the run
        // order.
        SettingsStore().putInt(PreferenceKey.VARIATION, 0)
        SettingsStore().putInt(PreferenceKey.DATA_COLLECTION, 0)
    }

    /**
     * Stores the variation before opening the tab and waits for the settings to load, so the menu
     * is built with that variation in place.
     */
    private fun openIn(variation: Int) {
        SettingsStore().putInt(PreferenceKey.VARIATION, variation)
        flow.openSettingTab()
        flow.idle { flow.settingFragment().viewModel.settingData.value != null }
    }

    @Test
    fun everyShownRowOpensTheScreenItNames() {
        openIn(5)
        val screens = mapOf(
            R.id.user_info to R.id.setting_user_info, R.id.vehicle_info_setting to R.id.setting_vehicle_info,
            R.id.vehicle_color_setting to R.id.setting_vehicle_color, R.id.comm_setting to R.id.setting_comm,
            R.id.data_log_setting to R.id.setting_data_log, R.id.my_location to R.id.setting_my_location,
            R.id.log_management to R.id.setting_log_management, R.id.manual to R.id.setting_manual,
            R.id.commentary to R.id.setting_commentary, R.id.tutorial to R.id.setting_tutorial,
            R.id.feedback_box to R.id.setting_feedback_box, R.id.terms to R.id.setting_terms,
            R.id.license to R.id.setting_license)
        // The rows are siblings under user_info's parent. Only visible LinearLayouts count, and
        // the data_collection row is left out because it holds the switch rather than a link to a
        // screen.
        val list = flow.view<View>(R.id.user_info).parent as ViewGroup
        val shown = (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it is LinearLayout && it.visibility == View.VISIBLE && it.id != R.id.data_collection }.map { it.id }
        // Comparing lists checks both that every mapped row is shown and that they appear in the
        // map's insertion order; a hidden, extra or reordered row fails here.
        assertEquals(screens.keys.toList(), shown)
        for ((row, screen) in screens) {
            flow.view<View>(row).performClick()
            flow.idle { flow.settingsNav().currentDestination?.id == screen }
            assertEquals(screen, flow.settingsNav().currentDestination?.id)
            // Pops back to the menu so the next row can be tapped; idle with a done of true still
            // runs one round of the looper, since its loop checks only after each pass.
            flow.settingsNav().popBackStack()
            flow.idle { true }
        }
    }

    @Test
    fun theSwitchTurnsDataCollectionOnAndOff() {
        openIn(5)
        val switch = flow.view<Switch>(R.id.sw_data_coll)
        assertEquals(false, switch.isChecked)
        // There is no idle between the click and the read, so the test expects the switch to write
        // DATA_COLLECTION during the click itself.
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
        // Variation 3 hides both the row and its label with GONE, so neither takes up space in the
        // list.
        assertEquals(View.GONE, flow.view<View>(R.id.data_collection).visibility)
        assertEquals(View.GONE, flow.view<View>(R.id.data_collection_text).visibility)
    }
}
