package com.dalbetec.hondalogr_ext.fragment

import android.os.Looper
import android.widget.Button
import app.datalog.repository.StartupRepository
import app.location.SettingsStore
import app.model.PreferenceKey
import jp.co.honda.logr2.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The USB data-transfer explanation, reached from the splash, confirmed with Next. */
@RunWith(RobolectricTestRunner::class)
class USBDataTransferConfirmationFragmentTest {

    @After
    fun resetStart() {
        StartFlow.reset()
        SettingsStore().putInt(PreferenceKey.VARIATION, 0)
    }

    @Test
    fun nextStoresTheConfirmationAndOpensTheTutorial() {
        runBlocking { StartupRepository().deleteUserInfo() }
        val store = SettingsStore()
        store.putString(PreferenceKey.AGREEMENT_VERSION, "1.0.21")
        store.putBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO, true)
        // A region without a server: no login screen.
        store.putInt(PreferenceKey.VARIATION, 2)
        store.putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, false)

        val second = StartFlow.secondPass(StartFlow.startAndWaitForSplash())
        assertEquals(R.id.usb_data_transfer_confirmation, StartFlow.navController(second).currentDestination?.id)

        second.findViewById<Button>(R.id.next_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.getBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION))
        assertEquals(R.id.tutorial, StartFlow.navController(second).currentDestination?.id)
    }
}
