/*
 * Checks the Setting tab against a test backend. The tab opens on the settings menu and loads the
 * user's nickname from the server. Choosing Wi-Fi only stores communicationPriority 1 on the
 * server and 1 in COMM_SETTING, and moves the check mark. A change sent with an expired token
 * shows ExpiredDialog, whose OK leads to the login with the stored user gone. SettingFlow is
 * rebuilt before each test and stopped after it.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import androidx.fragment.app.DialogFragment
import app.model.PreferenceKey
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Setting tab loads the user's settings from the server; a change goes back to it and to its pref; an expired token leads to the login. */
@RunWith(RobolectricTestRunner::class)
class SettingFragmentTest {
    private lateinit var flow: SettingFlow

    @Before fun start() { flow = SettingFlow() }

    @After fun stop() { flow.stop() }

    @Test
    fun theSettingTabLoadsTheUsersSettings() {
        flow.openSettingTab()
        // The outer host shows the setting destination, while the settings host inside
        // SettingFragment starts on its menu.
        assertEquals(R.id.setting, StartFlow.navController(flow.activity).currentDestination?.id)
        assertEquals(R.id.setting_menu, flow.settingsNav().currentDestination?.id)
        val viewModel = flow.settingFragment().viewModel
        flow.idle { viewModel.settingData.value != null }
        // Nick is the nickname SettingFlow gave the user when adding it to the server.
        assertEquals("Nick", viewModel.settingData.value!!.userSetting.nickname)
    }

    @Test
    fun aChangeIsStoredOnTheServerAndInItsPref() {
        flow.openSettingTab()
        flow.idle { flow.settingFragment().viewModel.settingData.value != null }
        flow.click(R.id.comm_setting)
        assertEquals(R.id.setting_comm, flow.settingsNav().currentDestination?.id)
        flow.click(R.id.wifi_only)
        // Polls the pref because the change is stored while idle lets other threads run; 1 is the
        // value the Wi-Fi only row gives both the pref and the server's communicationPriority.
        flow.idle { SettingsStore().getInt(PreferenceKey.COMM_SETTING) == 1 }
        assertEquals(1, SettingsStore().getInt(PreferenceKey.COMM_SETTING))
        assertTrue(flow.server.settingsJson(SettingFlow.USER)!!.contains("\"communicationPriority\":1"))
        assertEquals(View.VISIBLE, flow.view<View>(R.id.wifi_only_check).visibility)
        assertEquals(View.INVISIBLE, flow.view<View>(R.id.wifi_priority_check).visibility)
    }

    @Test
    fun anExpiredTokenLeadsToTheLogin() {
        flow.openSettingTab()
        flow.idle { flow.settingFragment().viewModel.settingData.value != null }
        flow.click(R.id.comm_setting)
        // Tokens expire only after the screen has loaded, so the first server call to fail is the
        // one the Wi-Fi only tap makes.
        flow.server.expireTokens(SettingFlow.USER)
        flow.click(R.id.wifi_only)
        // ExpiredDialog is shown in the manager that holds SettingFragment, not in
        // SettingFragment's child manager.
        val dialogs = flow.settingFragment().parentFragmentManager
        flow.idle { dialogs.findFragmentByTag("ExpiredDialog") != null }
        val dialog = dialogs.findFragmentByTag("ExpiredDialog") as DialogFragment
        dialog.requireDialog().findViewById<View>(R.id.ok_button_text).performClick()
        flow.idle { runBlocking { StartupRepository().getUserInfo() } == null }
        assertEquals(R.id.login, StartFlow.navController(flow.activity).currentDestination?.id)
        // The login opened with isReLogin forgets the stored user first.
        assertNull(runBlocking { StartupRepository().getUserInfo() })
    }
}
