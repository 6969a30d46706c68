/*
 * Maps the settings processing state to dialogs. DO shows a progress dialog and SUCCESS closes it.
 * FAILURE01 closes it before showing an access-error dialog, and FAILURE02 closes it before
 * showing an expired dialog. Any other value, null included, changes nothing.
 */
package app.ui.callbacks

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.SettingFragment

//処理状態観測
    class SettingObserver(val fragment: SettingFragment) : Function1<ProcessState?, Unit> {
        override fun invoke(processState: ProcessState?) {
            when (processState) {
                ProcessState.DO -> {
                    fragment.showProgressDialog(null)
                }
                ProcessState.SUCCESS -> {
                    fragment.dismissProgressDialog()
                }
                ProcessState.FAILURE01 ->{
                    fragment.dismissProgressDialog()
                    fragment.showAccessErrorDialog()
                }
                ProcessState.FAILURE02 ->{
                    fragment.dismissProgressDialog()
                    fragment.showExpiredDialog()
                }
                else ->{
                    //無処理
                }
            }
        }
    }
