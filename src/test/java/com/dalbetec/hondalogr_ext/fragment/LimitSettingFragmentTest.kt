/*
 * Drives the settings tab to vehicle information and its limit screen, and changes values through
 * the rows' ValuePickerDialog. The tests check each result in SettingsStore, in the user's
 * settings JSON on the test server, and in the row's text. The lowest picker value is saved as 0
 * and shown as OFF, and the @After resets the G-meter scale and both temperature limits to 0.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import app.datalog.repository.LoginCoroutine
import app.datalog.repository.SettingRepository
import app.datalog.repository.StartupRepository
import app.dialog.ValuePickerDialog
import app.location.SettingsStore
import app.model.PreferenceKey
import app.model.SettingItem
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Vehicle information, its G-meter scale and the temperature limits (°C or °F, the lowest value is OFF). */
@RunWith(RobolectricTestRunner::class)
class LimitSettingFragmentTest {
    private lateinit var flow: SettingFlow

    @Before fun start() { flow = SettingFlow() }

    @After fun stop() {
        flow.stop()
        SettingsStore().putInt(PreferenceKey.GMETER_MAX_SCALE, 0)
        SettingsStore().putInt(PreferenceKey.COOLANT_TEMP_LIMIT_VALUE, 0)
        SettingsStore().putInt(PreferenceKey.OIL_TEMP_LIMIT_VALUE, 0)
    }

    /**
     * Shared path for the limit tests: load the settings, open vehicle information, then its limit
     * screen, asserting each destination on the way.
     */
    private fun openLimits() {
        flow.openSettingTab()
        flow.idle { flow.settingFragment().viewModel.settingData.value != null }
        flow.click(R.id.vehicle_info_setting)
        assertEquals(R.id.setting_vehicle_info, flow.settingsNav().currentDestination?.id)
        flow.click(R.id.vehicle_limit)
        assertEquals(R.id.setting_limit, flow.settingsNav().currentDestination?.id)
    }

    /** Opens the picker of a row, turns it to [value] as the user's scroll would, and confirms. */
    private fun pick(row: Int, value: Int) {
        // The dialog lives in the child manager of the fragment in setting_fragment_container,
        // under the tag "PickerDialog".
        flow.click(row)
        val dialogs = flow.settingFragment().childFragmentManager
            .findFragmentById(R.id.setting_fragment_container)!!.childFragmentManager
        val dialog = dialogs.findFragmentByTag("PickerDialog") as ValuePickerDialog
        val picker = dialog.requireDialog().findViewById<NumberPicker>(R.id.number_picker)
        // NumberPicker.setValue does not notify its listener, so the dialog's onValueChange is
        // called directly with the old and new values.
        dialog.onValueChange(picker, picker.value, value)
        dialog.requireDialog().findViewById<View>(R.id.tv_ok).performClick()
        flow.idle()
    }

    /**
     * Plain substring match on the stored JSON. The !! fails the test if the server holds no
     * settings for USER.
     */
    private fun serverHas(text: String) = flow.server.settingsJson(SettingFlow.USER)!!.contains(text)

    @Test
    fun theGMeterScaleIsKeptInItsPref() {
        flow.openSettingTab()
        flow.idle { flow.settingFragment().viewModel.settingData.value != null }
        flow.click(R.id.vehicle_info_setting)
        // Tapping the second scale option stores 1 and shows only that option's mark.
        flow.click(R.id.vehicle_max_gmeter2)
        assertEquals(1, SettingsStore().getInt(PreferenceKey.GMETER_MAX_SCALE))
        assertEquals(View.VISIBLE, flow.view<View>(R.id.iv_max_meter_2).visibility)
        assertEquals(View.INVISIBLE, flow.view<View>(R.id.iv_max_meter_1).visibility)
    }

    @Test
    fun aCelsiusCoolantLimitIsStoredAndItsLowestValueIsOff() {
        openLimits()
        // 105 °C is within range, so it is stored as picked and shown with the Celsius unit.
        pick(R.id.coolant_limit_layout, 105)
        flow.idle { serverHas("\"limitValueWaterTemp\":105") }
        assertTrue(serverHas("\"limitValueWaterTemp\":105"))
        assertEquals(105, SettingsStore().getInt(PreferenceKey.COOLANT_TEMP_LIMIT_VALUE))
        assertEquals("105", flow.view<TextView>(R.id.tv_coolant_limit_value).text.toString())
        assertEquals("\u2103", flow.view<TextView>(R.id.tv_coolant_limit_unit).text.toString())

        // 79 is the lowest value, so it is stored and sent as 0, shown as OFF, and the unit is
        // hidden.
        pick(R.id.coolant_limit_layout, 79)
        flow.idle { serverHas("\"limitValueWaterTemp\":0") }
        assertEquals(0, SettingsStore().getInt(PreferenceKey.COOLANT_TEMP_LIMIT_VALUE))
        assertEquals("OFF", flow.view<TextView>(R.id.tv_coolant_limit_value).text.toString())
        assertEquals(View.INVISIBLE, flow.view<View>(R.id.tv_coolant_limit_unit).visibility)
    }

    @Test
    fun afterAPickTheCoolantPickerStillOffersEachValueOnce() {
        openLimits()
        pick(R.id.coolant_limit_layout, 105)
        flow.idle { serverHas("\"limitValueWaterTemp\":105") }
        flow.click(R.id.coolant_limit_layout)
        val dialogs = flow.settingFragment().childFragmentManager
            .findFragmentById(R.id.setting_fragment_container)!!.childFragmentManager
        val dialog = dialogs.findFragmentByTag("PickerDialog") as ValuePickerDialog
        val options = dialog.requireDialog().findViewById<NumberPicker>(R.id.number_picker).displayedValues
        // "OFF" for 79, then 80 to 120 °C.
        assertEquals(42, options.size)
        // 42 entries are one OFF plus the 41 values from 80 to 120. A second pick must not add
        // another OFF.
        assertEquals(1, options.count { it == "OFF" })
    }

    @Test
    fun inFahrenheitTheOilLimitRunsFrom189AsOff() {
        // The user's unit is Fahrenheit on the server (the app has no screen that changes it).
        runBlocking {
            // Signs in as USER, then writes the settings back with temparatureUnit 1, sent as an
            // OIL_TEMP_LIMIT update, before the screen opens.
            StartupRepository().setUserInfo(LoginCoroutine(StartupRepository(), SettingFlow.USER, SettingFlow.PIN)().second!!)
            val repository = SettingRepository()
            val data = repository.getSettingData(listOf(SettingRepository.SettingGroup.ALL)).second!!
            val fahrenheit = data.copy(unitSetting = data.unitSetting.copy(temparatureUnit = 1))
            repository.updateSettingData(fahrenheit, SettingItem.OIL_TEMP_LIMIT)
        }
        openLimits()
        // 250 °F is stored as picked and shown with the Fahrenheit unit.
        pick(R.id.oil_limit_layout, 250)
        flow.idle { serverHas("\"limitValueOilTemp\":250") }
        assertEquals(250, SettingsStore().getInt(PreferenceKey.OIL_TEMP_LIMIT_VALUE))
        assertEquals("\u2109", flow.view<TextView>(R.id.tv_oil_limit_unit).text.toString())

        // 189 is the lowest Fahrenheit value, so it is sent as 0 and shown as OFF.
        pick(R.id.oil_limit_layout, 189)
        flow.idle { serverHas("\"limitValueOilTemp\":0") }
        assertEquals("OFF", flow.view<TextView>(R.id.tv_oil_limit_value).text.toString())
    }
}
