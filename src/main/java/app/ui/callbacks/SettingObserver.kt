package app.ui.callbacks

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.SettingFragment

//処理状態観測
    class SettingObserver(val fragment: SettingFragment) : Function1<ProcessState?, Unit> {
        override fun invoke(processState: ProcessState?) {
            // Each terminal state dismisses the progress dialog before any follow-up dialog, and
            // SUCCESS shows nothing more. Null and other states are ignored.
            when (processState) {
                ProcessState.IN_PROGRESS -> {
                    SettingFragment.showProgressDialog(fragment, null)
                }
                ProcessState.SUCCESS -> {
                    SettingFragment.dismissProgressDialog(fragment)
                }
                ProcessState.ERROR ->{
                    SettingFragment.dismissProgressDialog(fragment)
                    SettingFragment.showAccessErrorDialog(fragment)
                }
                ProcessState.EXPIRED ->{
                    SettingFragment.dismissProgressDialog(fragment)
                    SettingFragment.showExpiredDialog(fragment)
                }
                else ->{
                    //無処理
                }
            }
        }
    }
