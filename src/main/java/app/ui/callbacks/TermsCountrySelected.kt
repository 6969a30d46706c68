/*
 * Forwards each selected Country, together with the held fragment, to
 * TermsSelectCountryFragment.onCountrySelected.
 */
package app.ui.callbacks

import app.model.Country
import com.dalbetec.hondalogr_ext.fragment.TermsSelectCountryFragment

class TermsCountrySelected(private val termsSelectCountryFragment: TermsSelectCountryFragment) : (Country) -> Unit {
    override fun invoke(selection: Country) {
        TermsSelectCountryFragment.onCountrySelected(termsSelectCountryFragment, selection)
    }
}
