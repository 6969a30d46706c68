/*
 * Shows a three-page commentary pager and sets up the MainActivity title, tab bar and back button
 * around it. Each page is a bundled HTML asset URL chosen by the device's default locale. The
 * starting page comes from the navigation arguments. The title arrow and, in portrait only, the
 * system back button both go through goBack, which reads is_show_back_btn to choose between the
 * grandparent SettingFragment's menu and the nav controller.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import app.datalog.adapter.CommentaryPagerAdapter
import app.analytics.Analytics
import app.ui.binding.PagerBinding
import app.screen.ScreenId
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.CommentaryFragmentArgs
import app.ui.callbacks.CommentaryManualNavAction
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.view.CustomPagerView
import app.logging.Logger
import jp.co.honda.logr2.R
import java.util.Locale

class CommentaryFragment : ActivityHostedFragment() {

    override fun createViewModel(): ScreenId = ScreenId.SETTING_COMMENTARY

    private lateinit var binding: PagerBinding

    /**
     * Recomputed on every read. With no arguments it returns an empty string. Otherwise a missing
     * or blank url_fqa makes it try CommentaryFragmentArgs, and if that throws, the error is
     * logged and the blank value is returned.
     */
    val fqaUrl: String
        get() {
            val param = arguments ?: return ""
            var fqaUrl: String = param.getString("url_fqa") ?: ""
            // Fall back to the navigation argument when no URL was passed
            try {
                if (fqaUrl.isBlank() || fqaUrl.isEmpty()) {
                    fqaUrl = CommentaryFragmentArgs.fromBundle(param).url
                }
            } catch (e: Exception) {
                Logger.e(e)
            }
            return fqaUrl
        }

    /**
     * With is_show_back_btn true, the target is the grandparent. Because of the as? cast, a
     * missing grandparent, or one that isn't a SettingFragment, makes the call do nothing. A false
     * or missing flag, including null arguments, uses navigateUp.
     */
    private fun goBack() {
        val args = arguments
        val isShowBack = args?.getBoolean("is_show_back_btn") ?: false
        if (isShowBack) {
            // Back to the settings menu
            val parentFragment = parentFragment?.parentFragment as? SettingFragment
            parentFragment?.navigateToSettingMenu()
        } else {
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws ClassCastException if the host activity isn't a MainActivity.
        val activity = this.activity as MainActivity
        val title = getString(R.string.settingCommentary_001_001)
        // The title's back arrow is hidden only in landscape when the back button flag is true.
        val showTabBar = (resources.configuration.orientation == ORIENTATION_PORTRAIT)
            || (arguments?.getBoolean("is_show_back_btn") != true)
        activity.showNavigationTitle(title, showTabBar) { goBack() }
        activity.showTabBar()
        activity.highlightSettingTab()
        activity.showBackButton(true, CommentaryManualNavAction(this))
        val pages = listOf(
            CommentaryPagerAdapter.ItemData("$ASSET_PREFIX${findLocaleLanguage()}$PAGE1_SUFFIX"),
            CommentaryPagerAdapter.ItemData("$ASSET_PREFIX${findLocaleLanguage()}$PAGE2_SUFFIX"),
            CommentaryPagerAdapter.ItemData("$ASSET_PREFIX${findLocaleLanguage()}$PAGE3_SUFFIX")
        )
        val view = layoutInflater.inflate(R.layout.fragment_commentary, null, false)
        // A layout without the pager fails here, with the resource name in the message, rather
        // than later on a null view.
        val pagerView = view.findViewById<CustomPagerView>(R.id.commentary_pager_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.commentary_pager_view)
            )
        binding = PagerBinding(view as ConstraintLayout, pagerView)
        pagerView.run {
            setupAdapter(CommentaryPagerAdapter(pages), true, CustomPagerView.ButtonMode.TAB_SIDE, null)
            // Both side actions only log control use to analytics.
            setSideActions(CommentaryBeforeAction, CommentaryAfterAction)
            // With null arguments, currentItem is left as the adapter set it. If the arguments
            // can't be parsed, the error is logged and page 0 is used.
            arguments?.let { args ->
                val page = try {
                    CommentaryFragmentArgs.fromBundle(args).page
                } catch (e: Exception) {
                    Logger.e(e)
                    0
                }
                currentItem = page
            }
        }
        // Handle the system back button in portrait
        if (resources.configuration.orientation == ORIENTATION_PORTRAIT) {
            // Tied to this fragment's view lifecycle. In landscape nothing is registered, so back keeps
            // its default behaviour.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { goBack() }
        }
        // Logged every time onCreateView runs, not once per fragment instance.
        Analytics.logScreenComplete(ScreenId.SETTING_COMMENTARY)
        return binding.root
    }

    /**
     * Find locale to specify what commented page need to display on app.
     *
     * @return needed locale for specify commented page.
     */
    private fun findLocaleLanguage(): String {
        var result = ""
        // Locale.toString gives language_COUNTRY, with _#Script added when a script is set, and
        // the match against languageType is exact. So en_US picks enu, while en_AU or a bare en
        // matches nothing and falls back to USA's enu below.
        val localLanguage = Locale.getDefault().toString()

        for (language in CommentaryLanguage.values()) {
            if (language.languageType == localLanguage) {
                result = language.path
                break
            }

        }

        if (result.isEmpty()) {
            result = CommentaryLanguage.USA.path
        }

        return result
    }

    /**
     * Commentary page folder for each supported default locale.
     */
    enum class CommentaryLanguage constructor(val languageType: String, val path: String) {

        JAPAN("ja_JP", "jpn"),
        USA("en_US", "enu"),
        UK("en_GB", "eng"),
        FRANCE_CA("fr_CA", "caf"),
        MEXICO("es_US", "mex"),
        PORTUGAL("pt_PT", "cpp"),
        BRAZIL("pt_BR", "bra"),
        RUSSIA("ru_RU", "rus"),
        /**
         * Matches only a locale that carries the Hant script and prints as zh_MO_#Hant. zh_TW,
         * zh_CN, or zh_MO without a script fall back to enu.
         */
        CHINA("zh_MO_#Hant", "chi"),
        INDONESIA("in_ID", "ind"),
        THAI("th_TH", "tha"),
        TURKEY("tr_TR", "tur"),
        DENMARK("da_DK", "dan"),
        GERMANY("de_DE", "ger"),
        SPAIN("es_ES", "spa"),
        FRANCE("fr_FR", "fre"),
        CROATIA("hr_HR", "scr"),
        ITALY("it_IT", "ita"),
        LATVIA("lv_LV", "lav"),
        LITHUANIA("lt_LT", "lit"),
        HUNGARY("hu_HU", "hun"),
        NETHERLANDS("nl_NL", "dut"),
        NORWAY("nb_NO", "nor"),
        POLAND("pl_PL", "pol"),
        ROMANIA("ro_RO", "rum"),
        SLOVAKIA("sk_SK", "slo"),
        SLOVENIA("sl_SI", "slv"),
        FINLAND("fi_FI", "fin"),
        SWEDEN("sv_SE", "swe"),
        GREEK("el_GR", "gre"),
        BULGARIA("bg_BG", "bul"),
        SERBIA("sr_RS_#Latn", "scc"),
        HEBREW("iw_IL", "heb"),
        CZECH("cs_CZ", "cze"),
        UKRAINIAN("uk_UA", "ukr")
    }

    companion object {

        /**
         * Each page URL is ASSET_PREFIX, then a CommentaryLanguage path, then one page suffix.
         */
        private const val ASSET_PREFIX = "file:///android_asset/commentary/"
        private const val PAGE1_SUFFIX = "/p-1.html"
        private const val PAGE2_SUFFIX = "/p-2.html"
        private const val PAGE3_SUFFIX = "/p-3.html"
    }

}
