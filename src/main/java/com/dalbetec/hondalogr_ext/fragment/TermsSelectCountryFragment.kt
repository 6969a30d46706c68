/*
 * Lets the user pick a country before the terms screen and stores everything derived from that
 * choice. onCreateView fills selectableCountries and restores the previous choice into the cancel
 * button. It also wires the buttons and, if the picker dialog already exists, the dialog's
 * callback. The static onCountrySelected then writes the terms type, country name, region flags,
 * variation number and privacy type to the view model's preferences. It also sets the shared
 * HelpUrls region and variation that TermsFragment later reads, and sets the analytics data
 * collection flag.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.dialog.ItemPickerDialog
import app.location.SettingsStore
import app.model.Country
import app.model.PreferenceKey
import app.model.Region
import app.model.ServerRegion
import app.model.UnitVariation
import app.screen.ScreenId
import app.screen.UiElementId
import app.ui.binding.ButtonBarBinding2
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.TermsCountrySelected
import app.ui.callbacks.TermsSelectCountryClickListener
import app.ui.callbacks.TermsSelectCountryFragmentArgs
import app.ui.callbacks.TermsSelectCountryLoginClickListener
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.TermsSelectCountryViewModel
import jp.co.honda.logr2.R

class TermsSelectCountryFragment : ActivityHostedFragment() {

    // Constants...
    companion object {
        const val DEFAULT_INDEX = 0

        // Country picker dialog callback...
        @JvmStatic
        fun onCountrySelected(termsSelectFragment: TermsSelectCountryFragment, country: Country) {

            //Analyticsリモートログを送信
            Analytics.logControlUse(UiElementId.TERMS_SELECT_COUNTRY_COMPLETE)
            // local cached value and UI..
            //国名をボタンにセット
            termsSelectFragment.binding.cancelButton.text = termsSelectFragment.getString(country.strId)
            // Kept in the view model so onCreateView can put the name back on the button after
            // recreation.
            termsSelectFragment.viewModel.selectedCountry = termsSelectFragment.getString(country.strId)

            // store..
            termsSelectFragment.viewModel.eventHolder.prefs.let {
                val stringId = country.termsType
                it.putString(PreferenceKey.TERMS_TYPE, stringId.url)
                // Keeps only the text between the first '(' and the next ')', so a name of the
                // form 'A (B)' stores 'B'. A name without parentheses is stored whole, because
                // both substring calls return the input when the delimiter is missing.
                val countryName = termsSelectFragment.getString(country.strId).substringAfter("(").substringBefore(")")
                termsSelectFragment.viewModel.eventHolder.prefs.putString(PreferenceKey.COUNTRY_NAME, countryName)

                // True only for these six countries and only when their variation has Region.NONE;
                // Turkey gets its own flag by the same rule.
                val isMiddleEastRegion =
                    country.variation.region == Region.NONE && listOf(Country.BAHRAIN, Country.KUWAIT, Country.LEBANON, Country.QATAR, Country.TUNISIA, Country.UAE).contains(country)
                val isTurkeyRegion = country.variation.region == Region.NONE && country == Country.TURKEY

                termsSelectFragment.viewModel.eventHolder.prefs.putBoolean(PreferenceKey.IS_MIDDLE_EAST_REGION, isMiddleEastRegion)
                termsSelectFragment.viewModel.eventHolder.prefs.putBoolean(PreferenceKey.IS_TURKEY_REGION, isTurkeyRegion)

                // 国名選択画面　選択に応じたhelpurlを選択
                HelpUrls.currentVariation = country.variation
                // Shared state: TermsFragment reads currentRegion to pick the Middle East
                // language.
                HelpUrls.currentRegion = country

                // バリエーションを保存
                val selectedVariation = when (country.variation) {
                    // Maps each variation to 1 through 7; the when has no else, so a new
                    // UnitVariation value will not compile until it is added here.
                    UnitVariation.VARIATION_01 -> 1
                    UnitVariation.VARIATION_02 -> 2
                    UnitVariation.VARIATION_03 -> 3
                    UnitVariation.VARIATION_04 -> 4
                    UnitVariation.VARIATION_05 -> 5
                    UnitVariation.VARIATION_06 -> 6
                    UnitVariation.VARIATION_07 -> 7
                }
                termsSelectFragment.viewModel.eventHolder.prefs.putInt(PreferenceKey.VARIATION, selectedVariation)

                // Written only when the country has a privacy notice; otherwise the earlier stored
                // value stays.
                country.privacyNotice?.let { privacy ->
                    termsSelectFragment.viewModel.eventHolder.prefs.putString(PreferenceKey.PRIVACY_TYPE, privacy.url)
                }

                //東京・オハイオリージョン以外の場合 データ収集FLGは無効
                if (HelpUrls.getVariation().area != ServerRegion.TOKYO_REGION && HelpUrls.getVariation().area != ServerRegion.OHIO_REGION) {
                    // The region check runs after currentVariation and currentRegion were assigned
                    // above.
                    Analytics.setDataCollectionEnabled(0)

                } else {
                    //未同意の場合 データ収集FLGは有効
                    if (termsSelectFragment.settingsStore.getString(PreferenceKey.AGREEMENT_VERSION) == "") Analytics.setDataCollectionEnabled(1)
                    else {
                        //同意済み呼び出し　データ収集FLGを同意済むように
                        val state = if (termsSelectFragment.settingsStore.getInt(PreferenceKey.DATA_COLLECTION) == 1) 1 else 0
                        // Inside Tokyo or Ohio, an empty AGREEMENT_VERSION gives 1; otherwise
                        // DATA_COLLECTION passes through as 1 only when it equals 1, else 0. These
                        // reads use settingsStore, not the view model's prefs written above.
                        Analytics.setDataCollectionEnabled(state)
                    }
                }
            }

            // Enabled on every selection, matching the non-empty check in onCreateView.
            termsSelectFragment.binding.confirmButton.isEnabled = true
        }
    }


    // Member variables..
    override fun createViewModel(): ScreenId = ScreenId.TERMS_SELECT
    /**
     * Private, yet set and read by the companion callback through the instance.
     */
    private lateinit var binding: ButtonBarBinding2
    private val viewModel by viewModels<TermsSelectCountryViewModel>()
    /**
     * Its own store instance, read only by onCountrySelected.
     */
    private val settingsStore = SettingsStore()
    val args: TermsSelectCountryFragmentArgs by navArgs()
    /**
     * Countries the picker can offer; filled in onCreateView.
     */
    val selectableCountries = ArrayList<Country>()
    val countrySelectTag = "CountrySelectTag"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // ActionBar自体を非表示　メニューなどが格納されている上部バーを非表示
        val mainActivity = activity as MainActivity
        mainActivity.hideNavigationBar()
        //TabBar　下部のタブバーを非表示
        mainActivity.hideTabBar()

        // Cleared first so a recreated view does not append the countries a second time.
        selectableCountries.clear()

        // Only the first 44 Country entries are offered.
        Country.values().take(44)
            .let(selectableCountries::addAll)

        // Build and set the content view as necessary...
        val buttonBinding = ButtonBarBinding2.inflate(layoutInflater).apply {
             // Restore the previously selected country name.
             cancelButton.text = viewModel.selectedCountry
             // A restored country name enables confirm; an empty one leaves it disabled until
             // onCountrySelected runs.
             confirmButton.isEnabled = (cancelButton.text != "")

             // Wire up the click listeners...
             cancelButton.setOnClickListener(TermsSelectCountryClickListener(this@TermsSelectCountryFragment))
             confirmButton.setOnClickListener(TermsSelectCountryLoginClickListener(this@TermsSelectCountryFragment))
         }

        binding = buttonBinding

        // If a picker dialog with this tag still exists, its shared onSelected callback is pointed
        // at this instance so the choice reaches the current fragment.
        parentFragmentManager.findFragmentByTag(countrySelectTag)?.let {
            ItemPickerDialog.onSelected = TermsCountrySelected(this@TermsSelectCountryFragment)
        }
        return binding.root
    }

}
