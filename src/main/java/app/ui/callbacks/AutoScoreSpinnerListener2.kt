/*
 * Converts a spinner selection into an AutoScoreReferenceType and writes it into the fragment view
 * model's referenceType value.
 */
package app.ui.callbacks

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import app.chart.core.point.Labeled
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment

internal class AutoScoreSpinnerListener2(private val fragment: AutoScoreFragment) : AdapterView.OnItemSelectedListener {
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Assumes the parent is a Spinner holding Labeled items. The position and id
        // arguments are ignored.
        val ref = (parent as Spinner).selectedItem as Labeled
        // Picks the enum entry whose code equals the selected item's count. first throws
        // NoSuchElementException when nothing matches, so every item in the spinner needs a count
        // that equals some entry's code.
        AutoScoreReferenceType.values().first { it.code == ref.count }.let {
            fragment.viewModel.referenceType.value = it
        }
    }
}
