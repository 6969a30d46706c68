/*
 * Drives the auto-score screen from the list's load state. createView returns the fragment view
 * for Progress, Complete or NoData. onTypeSelected enables or disables the two spinners and the
 * action button to match that state. onResult swaps in the new items. onError adds server-error
 * handling on top of the base behaviour: it logs the failure and picks a dialog by process state.
 * Every method reads the fragment's binding or viewModel, so both must be available when these
 * callbacks run.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.chart.ItemBinder
import app.model.scene.AutoScoreDialogType as ErrorDialogType
import app.screen.ScreenId
import app.datalog.repository.AutoScoreRepository
import app.map.livedata.ListStateHolder
import com.dalbetec.hondalogr_ext.enum_class.autoscore.AutoScoreReferenceType
import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel
import app.model.ProcessState
import jp.co.honda.logr2.R

class AutoScoreStateListener(private val fragment: AutoScoreFragment) : ItemBinder<AutoScoreViewModel.DateGroup>() {

    override fun createView(type: ListStateHolder.LoadState): View? {
        return when (type) {
            ListStateHolder.LoadState.Progress -> fragment.binding.panel
            ListStateHolder.LoadState.Complete -> {
                fragment.binding.scroll
            }
            ListStateHolder.LoadState.NoData -> {
                // The NoData header text and whether valueText shows depend on the reference type:
                // only the server type shows valueText, and every other type hides it.
                if (fragment.viewModel.referenceType.value == AutoScoreReferenceType.server) {
                    fragment.binding.valueText.visibility = View.VISIBLE
                    fragment.binding.headerText.text = fragment.binding.headerText.context.getString(R.string.autoScore_003_002)
                } else {
                    fragment.binding.valueText.visibility = View.GONE
                    fragment.binding.headerText.text = fragment.binding.headerText.context.getString(R.string.autoScore_003_001)
                }
                fragment.binding.headerText.visibility = View.VISIBLE
                fragment.binding.footer
            }

            else -> {
                // Load states other than Progress, Complete and NoData have no view.
                null
            }
        }
    }

    override fun onError(exception: Exception) {
        super.onError(exception)

        if (exception is AutoScoreRepository.ServerApiException) {
            // A missing message or uuid is passed as an empty string, so the error is still
            // logged.
            Analytics.logError(exception.message ?: "", exception.uuid ?: "")
            // Each failure state gets its own dialog and follow-up: FAILURE03 sets the refreshing
            // flag, FAILURE02 reloads items and FAILURE01 does nothing. Any other state shows no
            // dialog.
            when (exception.state) {
                ProcessState.FAILURE03 -> {
                    ErrorDialogType.serverError.show(fragment, ShowErrorFlagAction(fragment))
                }

                ProcessState.FAILURE02 -> {
                    ErrorDialogType.tokenError.show(fragment, ReloadAction(fragment))
                }

                ProcessState.FAILURE01 -> {
                    ErrorDialogType.procError.show(fragment, EmptyProcErrorAction)
                }
                else -> {}
            }
        }
    }

    override fun onTypeSelected(type: ListStateHolder.LoadState) {
        val screenId = ScreenId.AUTO_SCORE
        when (type) {
            ListStateHolder.LoadState.Complete -> {
                fragment.binding.firstSpinner.isEnabled = true
                fragment.binding.secondSpinner.isEnabled = true
                // The button is enabled only when scoreEnabled is not true, and a null value
                // counts as false.
                fragment.binding.actionButton.isEnabled = !(fragment.viewModel.scoreEnabled.value ?: false)
                Analytics.logScreenComplete(screenId)
            }

            ListStateHolder.LoadState.Progress -> {
                fragment.binding.firstSpinner.isEnabled = false
                fragment.binding.secondSpinner.isEnabled = false
                fragment.binding.actionButton.isEnabled = false
            }

            ListStateHolder.LoadState.NoData -> {
                fragment.binding.firstSpinner.isEnabled = true
                // With no data, only the first spinner stays enabled.
                fragment.binding.secondSpinner.isEnabled = false
                fragment.binding.actionButton.isEnabled = false
                Analytics.logScreenComplete(screenId)
            }
            else -> {}
        }
    }

    override fun onResult(view: View, items: List<AutoScoreViewModel.DateGroup>) {
        // Clearing first makes the adapter hold exactly the new items, and notifyDataSetChanged
        // then redraws every row.
        fragment.listViewAdapter.items.clear()
        fragment.listViewAdapter.items.addAll(items)
        fragment.listViewAdapter.notifyDataSetChanged()
    }
}
