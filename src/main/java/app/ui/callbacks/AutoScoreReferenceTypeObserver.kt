package app.ui.callbacks

import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import app.logging.Logger

class AutoScoreReferenceTypeObserver(
    private val fragment: AutoScoreFragment
) : (AutoScoreReferenceType) -> Unit {
    override fun invoke(type: AutoScoreReferenceType) {
        Logger.log("Cange by[referenceType] ${type.name}")
        // The spinner is set only when it differs, with no animation.
        if (fragment.binding.firstSpinner.selectedItemPosition != type.index) {
            fragment.binding.firstSpinner.setSelection(type.index, false)
        }
        // Lists reload only when auto update is on.
        if (fragment.mainViewModel.autoScoreSetting.autoUpdate) {
            fragment.autoScoreViewModel.loadScoreList()
            fragment.autoScoreViewModel.loadReferenceList()
            fragment.autoScoreViewModel.loadSummary()
        }
        // flagVisible must already hold a value, or this throws.
        fragment.updateFlags(fragment.autoScoreViewModel.flagVisible.value!!)
    }
}
