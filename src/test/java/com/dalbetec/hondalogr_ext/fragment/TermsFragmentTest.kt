package com.dalbetec.hondalogr_ext.fragment

import android.text.Html
import android.view.View
import android.webkit.WebView
import android.widget.Spinner
import android.widget.TextView
import app.location.SettingsStore
import app.model.PreferenceKey
import com.dalbetec.hondalogr_ext.activity.MainActivity
import jp.co.honda.logr2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/** The terms, then for a European country the privacy notice, each agreed after reading to the end. */
@RunWith(RobolectricTestRunner::class)
class TermsFragmentTest {

    @After
    fun resetStart() = StartFlow.reset()

    private fun page(activity: MainActivity): String? =
        shadowOf(activity.findViewById<WebView>(R.id.terms_web_view)).lastLoadedUrl

    /** Agree stays off until the page is scrolled to its end. */
    private fun readToTheEndAndAgree(activity: MainActivity) {
        val agree = activity.findViewById<View>(R.id.agree_button)
        assertFalse(agree.isEnabled)
        val webView = activity.findViewById<WebView>(R.id.terms_web_view)
        // The window tells its tree observer of a scroll when it draws, which windows here don't;
        // the shadow WebView has no content below, so the page is at its end.
        webView.scrollTo(0, 1)
        ReflectionHelpers.callInstanceMethod<Unit>(webView.viewTreeObserver, "dispatchOnScrollChanged")
        assertTrue(agree.isEnabled)
        agree.performClick()
        StartFlow.idle()
    }

    @Test
    fun germanyAgreesToTheTermsThenThePrivacyNoticeInThePickedLanguage() {
        val second = StartFlow.toCountryScreen()
        StartFlow.pickCountry(second, "Germany (DE)")
        second.findViewById<View>(R.id.confirm_button).performClick()
        StartFlow.idle()
        val languages = second.findViewById<Spinner>(R.id.terms_pulldown)
        languages.setSelection((0 until languages.count).first { languages.getItemAtPosition(it) == "German" })
        StartFlow.idle()
        assertEquals("file:///android_asset/terms/Agreement_de.html", page(second))

        readToTheEndAndAgree(second)
        assertEquals(R.id.terms, StartFlow.navController(second).currentDestination?.id)
        assertEquals("file:///android_asset/privacy/PrivacyNotice_de.html", page(second))
        assertEquals("", SettingsStore().getString(PreferenceKey.AGREEMENT_VERSION))

        readToTheEndAndAgree(second)
        assertEquals("1.0.21", SettingsStore().getString(PreferenceKey.AGREEMENT_VERSION))
        assertEquals(R.id.personal_info_consent, StartFlow.navController(second).currentDestination?.id)
    }

    /**
     * A phone can scroll each bundled page to its end: its text, laid out as the WebView's default
     * 16 px on a 360 dp wide screen, runs past the 640 dp of the screen's height.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun eachBundledTermsAndPrivacyPageIsTallerThanAPhoneScreen() {
        val app = RuntimeEnvironment.getApplication()
        val pages = listOf("terms", "privacy").flatMap { folder -> app.assets.list(folder)!!.map { "$folder/$it" } }
        for (page in pages) {
            val text = TextView(app).apply { textSize = 16f }
            text.text = Html.fromHtml(app.assets.open(page).reader().readText(), Html.FROM_HTML_MODE_LEGACY)
            text.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            assertTrue("$page: ${text.measuredHeight}", text.measuredHeight > 640)
        }
    }
}
