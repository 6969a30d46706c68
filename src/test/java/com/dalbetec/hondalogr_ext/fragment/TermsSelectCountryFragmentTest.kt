package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import app.analytics.HelpUrls
import app.location.SettingsStore
import app.model.Country
import app.model.PreferenceKey
import app.model.UnitVariation
import jp.co.honda.logr2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** On a first launch the country picked on the country screen sets the region and opens the terms. */
@RunWith(RobolectricTestRunner::class)
class TermsSelectCountryFragmentTest {

    @After
    fun resetStart() = StartFlow.reset()

    @Test
    fun pickingTurkeyStoresItsTermsPrivacyNoticeAndVariation() {
        val second = StartFlow.toCountryScreen()
        StartFlow.pickCountry(second, "Turkey (TR)")

        val store = SettingsStore()
        assertEquals("file:///android_asset/terms/Agreement_tr.html", store.getString(PreferenceKey.TERMS_TYPE))
        assertEquals("file:///android_asset/privacy/PrivacyNotice_tr.html", store.getString(PreferenceKey.PRIVACY_TYPE))
        assertEquals("TR", store.getString(PreferenceKey.COUNTRY_NAME))
        assertTrue(store.getBoolean(PreferenceKey.IS_TURKEY_REGION))
        assertFalse(store.getBoolean(PreferenceKey.IS_MIDDLE_EAST_REGION))
        assertEquals(2, store.getInt(PreferenceKey.VARIATION))
        assertEquals(UnitVariation.VARIATION_02, HelpUrls.currentVariation)
        assertEquals(Country.TURKEY, HelpUrls.currentRegion)

        second.findViewById<View>(R.id.confirm_button).performClick()
        StartFlow.idle()
        assertEquals(R.id.terms, StartFlow.navController(second).currentDestination?.id)
    }
}
