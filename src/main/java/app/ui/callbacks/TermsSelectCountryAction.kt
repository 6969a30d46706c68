/*
 * Country selection callback. It passes the held fragment and the chosen Country to
 * onCountrySelected, which is called on the TermsSelectCountryFragment class.
 */
package app.ui.callbacks

import app.model.Country
import com.dalbetec.hondalogr_ext.fragment.TermsSelectCountryFragment

/**
 * 選択された国・地域を TermsSelectCountryFragment に渡す
 */
class TermsSelectCountryAction(private val termsSelectCountryFragment: TermsSelectCountryFragment) : Function1<Country, Unit> {

    override fun invoke(country: Country) {
        TermsSelectCountryFragment.onCountrySelected(termsSelectCountryFragment, country)
    }
}
