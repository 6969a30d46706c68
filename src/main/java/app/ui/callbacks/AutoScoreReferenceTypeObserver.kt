/*
 * Handles a new reference type by moving the first spinner to that type's position, reloading the
 * list, graph and calendar items, then reapplying the list check state from scoreEnabled.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import app.logging.Logger

class AutoScoreReferenceTypeObserver(
    private val fragment: AutoScoreFragment
) : (AutoScoreReferenceType) -> Unit {
    override fun invoke(type: AutoScoreReferenceType) {
        Logger.log("Cange by[referenceType] ${type.name}")
        // The spinner is only reset when it differs; false turns off the selection animation.
        if (fragment.binding.firstSpinner.selectedItemPosition != type.position) {
            fragment.binding.firstSpinner.setSelection(type.position, false)
        }
        fragment.autoScoreViewModel.loadItems()
        fragment.autoScoreViewModel.loadGraphItems()
        fragment.autoScoreViewModel.loadCalendarItems()
        // scoreEnabled must already hold a value, or this throws.
        fragment.setListChecked(fragment.autoScoreViewModel.scoreEnabled.value!!)
    }
}
