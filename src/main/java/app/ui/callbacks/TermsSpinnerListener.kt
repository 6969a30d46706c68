/*
 * Mirrors the spinner selection into the terms view model by writing the selected position to
 * progressState.
 */
package app.ui.callbacks

import android.view.View
import android.widget.AdapterView
import com.dalbetec.hondalogr_ext.fragment.TermsFragment

class TermsSpinnerListener(
    private val fragment: TermsFragment
) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        fragment.viewModel.progressState.value = position
    }

    /**
     * Clearing the selection leaves progressState unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
