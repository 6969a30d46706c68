/*
 * Tests the personal information consent screen that the second start pass stops at. That happens
 * because setup deletes the user and stores the terms version with consent set to false. One test
 * checks that the check row toggles Agree, and that agreeing stores consent and opens the login.
 * The other sets a Turkey region with the USB confirmation already given, and expects agreeing to
 * clear it and return to the USB explanation. StartFlow.reset runs after each test.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import android.widget.ImageView
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import com.dalbetec.hondalogr_ext.activity.MainActivity
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The consent screen, reached from the start with the terms agreed; its check row gates Agree. */
@RunWith(RobolectricTestRunner::class)
class PersonalInfoConsentFragmentTest {
    /**
     * Shared by setup and the assertions, so the values written before the start are the ones read
     * after agreeing.
     */
    private val store = SettingsStore()

    @Before
    fun termsAgreedNoConsentNoUser() {
        runBlocking { StartupRepository().deleteUserInfo() }
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, false)
    }

    @After
    fun resetStart() = StartFlow.reset()

    private fun toConsentScreen(): MainActivity {
        val second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        assertEquals(R.id.personal_info_consent, StartFlow.navController(second).currentDestination?.id)
        return second
    }

    /**
     * Compares the icon by the resource its drawable was created from, read through the
     * Robolectric shadow, rather than by its pixels.
     */
    private fun checkImage(activity: MainActivity): Int =
        shadowOf(activity.findViewById<ImageView>(R.id.personal_info_check_icon).drawable).createdFromResId

    @Test
    fun theCheckRowTogglesAgreeAndAgreeingOpensTheLogin() {
        val second = toConsentScreen()
        val row = second.findViewById<View>(R.id.personal_info_check_row)
        val agree = second.findViewById<View>(R.id.personal_info_agree_button)
        assertEquals(R.drawable.ico_check_off, checkImage(second))
        assertFalse(agree.isEnabled)

        // Each tap flips both the icon and Agree's enabled state together.
        row.performClick()
        assertEquals(R.drawable.ico_check_on, checkImage(second))
        assertTrue(agree.isEnabled)
        row.performClick()
        assertEquals(R.drawable.ico_check_off, checkImage(second))
        assertFalse(agree.isEnabled)
        // A third tap leaves the row checked again, so Agree is enabled before it is tapped.
        row.performClick()

        agree.performClick()
        StartFlow.idle()
        assertTrue(store.getBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO))
        // The default region has a server and nobody is logged in.
        assertEquals(R.id.login, StartFlow.navController(second).currentDestination?.id)
    }

    @Test
    fun turkeyGoesToTheUsbExplanationAgain() {
        // Variation 2 with the Turkey flag and a USB confirmation already stored.
        store.putInt(PreferenceKey.VARIATION, 2)
        store.putBoolean(PreferenceKey.IS_TURKEY_REGION, true)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, true)
        val second = toConsentScreen()
        second.findViewById<View>(R.id.personal_info_check_row).performClick()
        second.findViewById<View>(R.id.personal_info_agree_button).performClick()
        StartFlow.idle()
        // The stored confirmation is reset to false by agreeing.
        assertFalse(store.getBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION))
        assertEquals(R.id.usb_data_transfer_confirmation, StartFlow.navController(second).currentDestination?.id)
    }
}
