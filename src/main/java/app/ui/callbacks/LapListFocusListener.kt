/*
 * Focus listener for the lap-list memo field: gaining focus only records an analytics event, while
 * losing focus hides the soft keyboard and saves weather and memo when the text differs.
 */
package app.ui.callbacks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.analytics.Analytics
import app.screen.UiElementId
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

class LapListFocusListener(private val fragment: LapListFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            Analytics.logControlUse(UiElementId.LAP_LIST_CONDITION_MEMO_EDITTEXT)
        } else {
            with(fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager) {
                hideSoftInputFromWindow(v.windowToken, 0)
            }
            // The text is compared with serverUrl of the current view mode; a null view mode
            // counts as different, so the update still runs.
            if (fragment.dataLogViewModel.viewModeLiveData.value?.serverUrl != fragment.binding.memoEditText.text.toString()) {
                fragment.updateWeatherAndMemo()
            }
        }
    }

}
