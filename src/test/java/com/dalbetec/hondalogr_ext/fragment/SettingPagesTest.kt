/*
 * Opens each page row of the settings menu from a loaded Setting tab, then checks the screen it
 * navigates to and what that screen shows. URLs are read through Robolectric's shadow WebView as
 * the last one loaded. The manual loads HelpUrls' base URL, and the commentary pager loads bundled
 * pages for the configured locale. The terms screen loads the stored terms, then the privacy
 * notice after Agree. The tutorial pager holds four pages with the complete button gone, and the
 * licence screen loads a bundled file.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.view.View
import android.webkit.WebView
import app.location.SettingsStore
import app.model.PreferenceKey
import com.dalbetec.hondalogr_ext.view.CustomPagerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.HelpUrls
import jp.co.honda.logr2.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The menu's page rows: the manual, the commentary, the terms and privacy notice, the licences and the tutorial. */
@RunWith(RobolectricTestRunner::class)
class SettingPagesTest {
    private lateinit var flow: SettingFlow

    @Before fun start() {
        flow = SettingFlow()
        flow.openSettingTab()
        // Every test starts on the menu with the settings loaded, so its first click lands on a
        // menu row.
        flow.idle { flow.settingFragment().viewModel.settingData.value != null }
    }

    @After fun stop() {
        flow.stop()
        SettingsStore().putString(PreferenceKey.TERMS_TYPE, "")
        // Clears the two URLs the terms test stores, so tests that run later don't load them.
        SettingsStore().putString(PreferenceKey.PRIVACY_TYPE, "")
    }

    @Test
    fun theManualRowLoadsTheOnlineManual() {
        flow.click(R.id.manual)
        assertEquals(R.id.setting_manual, flow.settingsNav().currentDestination?.id)
        assertEquals(HelpUrls.getBaseUrl(), shadowOf(flow.view<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    @Config(qualifiers = "ja-rJP")
    fun theCommentaryRowShowsTheBundledPagesOfTheLocale() {
        flow.click(R.id.commentary)
        assertEquals(R.id.setting_commentary, flow.settingsNav().currentDestination?.id)
        val pager = flow.view<ViewPager2>(R.id.pager_container)
        // The pager builds its pages only when the looper runs, so the test idles before looking
        // for the first page's WebView.
        flow.idle()
        // ViewPager2's first child is its RecyclerView, and that view's first child is the first
        // page.
        val page = (pager.getChildAt(0) as RecyclerView).getChildAt(0)
        assertEquals("file:///android_asset/commentary/jpn/p-1.html",
            shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        // Each locale's folder holds the three pages the pager names.
        for (language in CommentaryFragment.CommentaryLanguage.values()) for (n in 1..3)
            // Opening each file throws if any locale's folder lacks one of p-1 to p-3, which fails
            // the test; close releases the stream at once.
            flow.activity.assets.open("commentary/${language.path}/p-$n.html").close()
    }

    @Test
    fun theTermsRowShowsTheAgreedTermsThenThePrivacyNotice() {
        // The terms screen takes both URLs from these prefs, so the asset paths set here are the
        // ones expected to load.
        SettingsStore().putString(PreferenceKey.TERMS_TYPE, "file:///android_asset/terms/Agreement_PH.html")
        SettingsStore().putString(PreferenceKey.PRIVACY_TYPE, "file:///android_asset/privacy/PrivacyNotice_de.html")
        flow.click(R.id.terms)
        assertEquals(R.id.setting_terms, flow.settingsNav().currentDestination?.id)
        assertEquals("file:///android_asset/terms/Agreement_PH.html", shadowOf(flow.view<WebView>(R.id.terms_web_view)).lastLoadedUrl)
        // Agree loads the privacy URL into the same WebView and leaves the button GONE.
        flow.click(R.id.agree_button)
        assertEquals("file:///android_asset/privacy/PrivacyNotice_de.html", shadowOf(flow.view<WebView>(R.id.terms_web_view)).lastLoadedUrl)
        assertEquals(View.GONE, flow.view<View>(R.id.agree_button).visibility)
    }

    @Test
    fun theTutorialRowShowsTheFourPagesWithoutTheCompleteButton() {
        flow.click(R.id.tutorial)
        assertEquals(R.id.setting_tutorial, flow.settingsNav().currentDestination?.id)
        // The count is read from the adapter, so it includes pages not yet laid out.
        assertEquals(4, flow.view<CustomPagerView>(R.id.tutorial_pager_view).findViewById<ViewPager2>(R.id.pager_container).adapter!!.itemCount)
        assertEquals(View.GONE, flow.view<View>(R.id.complete_button).visibility)
    }

    @Test
    fun theLicenceRowLoadsTheBundledLicences() {
        flow.click(R.id.license)
        assertEquals(R.id.setting_license, flow.settingsNav().currentDestination?.id)
        assertEquals("file:///android_asset/licenses.html", shadowOf(flow.view<WebView>(R.id.wv_license)).lastLoadedUrl)
    }
}
