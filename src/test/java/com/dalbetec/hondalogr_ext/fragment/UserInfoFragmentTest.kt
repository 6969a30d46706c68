package com.dalbetec.hondalogr_ext.fragment

import android.widget.EditText
import android.widget.TextView
import android.view.View
import androidx.fragment.app.DialogFragment
import app.datalog.repository.StartupRepository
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

/** User info shows the user, saves nickname and comment on the server, and logs out. */
@RunWith(RobolectricTestRunner::class)
class UserInfoFragmentTest {
    private lateinit var flow: SettingFlow

    @Before fun start() {
        flow = SettingFlow()
        flow.openSettingTab()
        flow.idle { flow.settingFragment().viewModel.settingData.value != null }
        flow.click(R.id.user_info)
        assertEquals(R.id.setting_user_info, flow.settingsNav().currentDestination?.id)
    }

    @After fun stop() { flow.stop() }

    private fun okOnDialog(tag: String) {
        val dialogs = flow.settingFragment().childFragmentManager
            .findFragmentById(R.id.setting_fragment_container)!!.childFragmentManager
        flow.idle { dialogs.findFragmentByTag(tag) != null }
        (dialogs.findFragmentByTag(tag) as DialogFragment).requireDialog().findViewById<View>(R.id.ok_button_text).performClick()
        flow.idle()
    }

    @Test
    fun nicknameAndCommentAreSavedOnTheServer() {
        assertEquals(SettingFlow.USER, flow.view<TextView>(R.id.tv_user_id).text.toString())
        assertEquals("Nick", flow.view<EditText>(R.id.et_user_name).text.toString())
        flow.view<EditText>(R.id.et_user_name).setText("Racer")
        flow.view<EditText>(R.id.et_user_comment).setText("fast laps")
        flow.click(R.id.bt_user_change)
        okOnDialog("ChangeDialog")
        flow.idle { flow.server.settingsJson(SettingFlow.USER)!!.contains("Racer") }
        val stored = flow.server.settingsJson(SettingFlow.USER)!!
        assertTrue(stored, stored.contains("\"nickname\":\"Racer\"") && stored.contains("\"comment\":\"fast laps\""))
        okOnDialog("ChangeCompleteDialog")
        assertEquals(false, flow.view<View>(R.id.bt_user_change).isEnabled)
    }

    @Test
    fun logoutForgetsTheUserAndTheUserRowLeadsToTheLogin() {
        flow.click(R.id.bt_user_logout)
        flow.idle { runBlocking { StartupRepository().getUserInfo() } == null }
        assertNull(runBlocking { StartupRepository().getUserInfo() })
        assertEquals(R.id.setting_menu, flow.settingsNav().currentDestination?.id)
        flow.click(R.id.user_info)
        assertEquals(R.id.login, StartFlow.navController(flow.activity).currentDestination?.id)
    }
}
