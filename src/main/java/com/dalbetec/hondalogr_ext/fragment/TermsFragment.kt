/*
 * Shows the terms of use in a WebView with an agree button and, for Europe, Vietnam, Thailand,
 * Indonesia and the Middle East, a language spinner. onCreate picks the starting language index
 * and stores it through viewModel.setProgress. The index is either restored from the fragment
 * arguments or derived from the device locale. onCreateView then builds the spinner from the same
 * per-region list and selects progressState.value, so both steps must use matching lists. Scroll,
 * click, spinner and observer behavior is handed to listener classes that receive the binding or
 * the fragment itself.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.model.Country
import app.model.CountryLocale
import app.model.EuropeLanguage
import app.model.IndonesiaLanguage
import app.model.LanguageOption
import app.model.VietnamLanguage
import app.screen.ScreenId
import app.ui.binding.TermsBinding
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.TermsNextClickListener
import app.ui.callbacks.TermsObserverCoroutine
import app.ui.callbacks.TermsScrollListener
import app.ui.callbacks.TermsSpinnerListener
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.TermsViewModel
import java.util.Locale
import jp.co.honda.logr2.R

class TermsFragment : ActivityHostedFragment() {

    // Constants..
    companion object {
        /**
         * Fallback position when the arguments carry no saved language index.
         */
        const val DEFAULT_INDEX = 0
    }

    // Member variables..
    val screenType = ScreenId.TERMS
    /**
     * Reports TERMS as this screen's id to the base class; the same value is logged in
     * onCreateView.
     */
    override fun createViewModel(): ScreenId = screenType
    /**
     * Assigned in onCreateView; reading it earlier, as in onCreate, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TermsBinding
    /**
     * Fragment-scoped view model, so the progress index and accepted flag survive configuration
     * changes.
     */
    val viewModel by viewModels<TermsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments make this null, which takes the locale-derived branch below rather
        // than the restore branch.
        val isMoveFromTerms = arguments?.getBoolean("is_move_from_terms") //遷移元がTermsか？
        if (isMoveFromTerms == true) {
            // Restores the index the user had picked; if the key is absent it starts at
            // DEFAULT_INDEX, 0.
            val indexLanguage = arguments?.getInt("key_index_language_selected", DEFAULT_INDEX) //選択していた言語のインデックスを取得
            indexLanguage?.let {
                viewModel.setProgress(it)
            }

        } else {
            // Branches are tried in order, so only the first true region flag sets the index; with
            // none true, progress is left as the view model holds it.
            when {
                viewModel.isEurope -> {
                    val currentLocale = Locale.getDefault()
                    // Only the first 15 EuropeLanguage entries are candidates. The match is
                    // against Locale.toString(), which has an underscore form such as de_DE, so a
                    // device locale with no equal languageTag falls back to English.
                    val availableLanguage = EuropeLanguage.values().take(15)
                    val currentLanguage = availableLanguage.firstOrNull { it.region.languageTag == currentLocale.toString() }
                        ?: EuropeLanguage.English
                    // Indexed in sortedCategories, the same list the spinner labels come from, so
                    // the result is the spinner position to preselect.
                    val indexOfCurrentLanguage = viewModel.sortedCategories.indexOf(currentLanguage)
                    viewModel.setProgress(indexOfCurrentLanguage)
                }
                viewModel.isVietnam -> {
                    val currentLanguages = viewModel.sortedItems
                    val currentLocale = Locale.getDefault()
                    // Same scheme as Europe over the first two entries, indexed in sortedItems.
                    val availableLanguage = VietnamLanguage.values().take(2)
                    val currentLanguage = availableLanguage.firstOrNull { it.region.languageTag == currentLocale.toString() }
                        ?: VietnamLanguage.English
                    val indexOfCurrentLanguage = currentLanguages.indexOf(currentLanguage)
                    viewModel.setProgress(indexOfCurrentLanguage)
                }
                viewModel.isThailand -> {
                    val currentLanguages = viewModel.sortedRegions
                    val currentLocale = Locale.getDefault()
                    // First two LanguageOption entries, indexed in sortedRegions.
                    val availableLanguage = LanguageOption.values().take(2)
                    val currentLanguage = availableLanguage.firstOrNull { it.region.languageTag == currentLocale.toString() }
                        ?: LanguageOption.English
                    val indexOfCurrentLanguage = currentLanguages.indexOf(currentLanguage)
                    viewModel.setProgress(indexOfCurrentLanguage)
                }
                viewModel.isIndonesia -> {
                    val currentLanguages = viewModel.sortedLanguages
                    val currentLocale = Locale.getDefault()
                    // First two IndonesiaLanguage entries, indexed in sortedLanguages.
                    val availableLanguage = IndonesiaLanguage.values().take(2)
                    val currentLanguage = availableLanguage.firstOrNull { it.region.languageTag == currentLocale.toString() }
                        ?: IndonesiaLanguage.English
                    val indexOfCurrentLanguage = currentLanguages.indexOf(currentLanguage)
                    viewModel.setProgress(indexOfCurrentLanguage)
                }
                viewModel.isMiddleEastRegion -> {
                    val currentLanguages = viewModel.countriesInCurrentRegion
                    // The country last assigned to HelpUrls.currentRegion, which
                    // TermsSelectCountryFragment.onCountrySelected sets.
                    val currentRegion = HelpUrls.currentRegion
                    // Only the first 12 CountryLocale entries are searched for the Arabic match.
                    val availableLanguage = CountryLocale.values().take(12)
                    // Arabic for the current country on an Arabic device, otherwise the country's English variant
                    val language = availableLanguage.firstOrNull {
                        Locale.getDefault().language == "ar" && it.country == currentRegion && it.language == "Arabic"
                    } ?: when (currentRegion) {
                        Country.BAHRAIN -> CountryLocale.BahrainEnglish
                        Country.KUWAIT -> CountryLocale.KuwaitEnglish
                        Country.LEBANON -> CountryLocale.LebanonEnglish
                        Country.QATAR -> CountryLocale.QatarEnglish
                        Country.TUNISIA -> CountryLocale.TunisiaEnglish
                        Country.UAE -> CountryLocale.UAEEnglish
                        else -> CountryLocale.UAEEnglish
                    }
                    // Indexed in countriesInCurrentRegion, the list whose language fields fill the
                    // spinner.
                    val indexOfCurrentLanguage = currentLanguages.indexOf(language)
                    viewModel.setProgress(indexOfCurrentLanguage)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The cast throws if the fragment is hosted by any other activity.
        val mainActivity = activity as MainActivity
        mainActivity.showNavigationTitle(getString(R.string.terms_001_001), false, null)
        mainActivity.hideTabBar()

        // Inflated on every onCreateView, so binding is replaced whenever the view is recreated.
        binding = TermsBinding.inflate(layoutInflater)

        // A plain WebViewClient keeps page loads inside this WebView instead of handing them to an
        // external browser.
        binding.termsWebView.webViewClient = WebViewClient()
        // Registered on the view tree observer, so it fires for scroll changes anywhere in that
        // tree, not only in the WebView.
        binding.termsWebView.viewTreeObserver.addOnScrollChangedListener(TermsScrollListener(binding,this))
        // Takes the agree state from the view model so a recreated view keeps it.
        binding.agreeButton.isEnabled = viewModel.accepted
        binding.agreeButton.setOnClickListener(TermsNextClickListener(this))

        if (viewModel.isVietnam || viewModel.isEurope || viewModel.isThailand || viewModel.isIndonesia || viewModel.isMiddleEastRegion) {
            binding.pulldown.visibility = View.VISIBLE
            val context = requireContext()
            val languages = when {
                viewModel.isEurope -> {
                    viewModel.sortedCategories.map { it.languageName }
                }
                viewModel.isVietnam -> {
                    viewModel.sortedItems.map { it.languageName }
                }
                viewModel.isThailand -> {
                    viewModel.sortedRegions.map { it.languageName }
                }
                viewModel.isIndonesia -> {
                    viewModel.sortedLanguages.map { it.languageName }
                }
                viewModel.isMiddleEastRegion -> {
                    // Middle East entries are labeled by their language field rather than
                    // languageName.
                    viewModel.countriesInCurrentRegion.map { it.language }
                }
                else -> listOf()
            }

            // The first layout draws the closed spinner; the dropdown layout draws each open row.
            val spinnerAdapter = ArrayAdapter(context, R.layout.item_language_terms_custom_spinner, languages)
            spinnerAdapter.setDropDownViewResource(R.layout.item_data_log_custom_spinner_dropdown)
            binding.pulldown.adapter = spinnerAdapter

            // Preselects the index chosen in onCreate, before the selection listener is attached
            // in onViewCreated.
            binding.pulldown.setSelection(viewModel.progressState.value)
        } else binding.pulldown.visibility = View.GONE

        Analytics.logScreenComplete(screenType)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Attached only after the adapter and initial selection were set in onCreateView.
        binding.pulldown.onItemSelectedListener = TermsSpinnerListener(this)
        // The block runs once the fragment lifecycle reaches CREATED; the scope is the fragment's
        // lifecycle, not the view's, so it is cancelled only when the fragment is destroyed.
        lifecycle.coroutineScope.launchWhenCreated { TermsObserverCoroutine(this@TermsFragment) }
    }
}
