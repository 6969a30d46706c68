/*
 * Drives the Setting tab through SettingFlow to the feedback screen, types a message padded with
 * spaces and sends it. It checks that the backend recorded exactly one feedback call and one mail,
 * both carrying the trimmed text, and that OK on the sent dialog clears the field. Each test gets
 * a fresh SettingFlow, which is stopped afterwards.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import jp.co.honda.logr2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The feedback box sends the message to the feedback function, which mails it on. */
@RunWith(RobolectricTestRunner::class)
class SettingFeedbackBoxFragmentTest {
    private lateinit var flow: SettingFlow

    @Before fun start() { flow = SettingFlow() }

    @After fun stop() { flow.stop() }

    @Test
    fun theMessageReachesTheFeedbackAndMailFunctions() {
        flow.openSettingTab()
        // Waits for the settings to load before tapping a row; idle gives up after about 50
        // rounds, so a load that never comes fails at a later assertion rather than here.
        flow.idle { flow.settingFragment().viewModel.settingData.value != null }
        flow.click(R.id.feedback_box)
        assertEquals(R.id.setting_feedback_box, flow.settingsNav().currentDestination?.id)
        flow.view<EditText>(R.id.feedback_edit_text).setText("  More gauges, please  ")
        flow.click(R.id.feedback_send_button)
        flow.idle { flow.server.mails().isNotEmpty() }
        // The stored feedback JSON holds the message without its leading and trailing spaces.
        assertTrue(flow.server.feedbacks().single().contains("\"message\":\"More gauges, please\""))
        assertTrue(flow.server.mails().single().contains("More gauges, please"))

        // The sent dialog is looked up in the child manager of the screen shown in the settings
        // host, not in SettingFragment's own manager.
        val dialogs = flow.settingFragment().childFragmentManager
            .findFragmentById(R.id.setting_fragment_container)!!.childFragmentManager
        flow.idle { dialogs.findFragmentByTag("FeedbackSentDialog") != null }
        (dialogs.findFragmentByTag("FeedbackSentDialog") as DialogFragment).requireDialog()
            .findViewById<View>(R.id.ok_button_text).performClick()
        flow.idle()
        // OK on the dialog leaves the field empty, ready for another message.
        assertEquals("", flow.view<EditText>(R.id.feedback_edit_text).text.toString())
    }
}
