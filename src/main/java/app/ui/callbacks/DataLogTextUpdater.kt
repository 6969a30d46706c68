/*
 * Shows the given title in the data log view, falling back to a fixed resource string when the
 * text read back from the view equals an empty string.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment
import jp.co.honda.logr2.R

class DataLogTextUpdater(
    private val fragment: DataLogFragment
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        fragment.binding.titleText.text = text
        if (fragment.binding.titleText.text == "") {
            fragment.binding.titleText.text = fragment.getString(R.string.dataLog_001_002)
        }
    }
}
