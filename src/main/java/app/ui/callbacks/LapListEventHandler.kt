/*
 * Maps lap-list processing states to the loading indicator and error dialogs of a LapListFragment.
 * DO shows the indicator. SUCCESS and each of the three failure states log screen completion and
 * then hide it. Each failure state also opens its own dialog, chosen by tag.
 */
package app.ui.callbacks

import android.view.View
import app.analytics.Analytics
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

 class LapListEventHandler(private val fragment: LapListFragment): Function1<ProcessState?, Unit> {
    /**
     * A null state, or any state not listed, falls through to else and leaves the screen
     * unchanged.
     */
    override fun invoke(state: ProcessState?) {
        when (state) {
            ProcessState.DO -> {
                // 処理中：ローディング表示を開始
                fragment.binding.lapListIndicator.visibility = View.VISIBLE
            }

            // DO logs nothing; only the finishing branches report screen completion to analytics.
            ProcessState.SUCCESS -> {
                // 完了：ローディング解除
                Analytics.logScreenComplete(fragment.screen)
                fragment.binding.lapListIndicator.visibility = View.GONE
            }

            // The failure branches differ only in the dialog tag they pass: a general failure, an
            // expired token or a server access error.
            ProcessState.FAILURE01 -> {
                // 失敗：ローディング解除とエラーダイアログ表示
                Analytics.logScreenComplete(fragment.screen)
                fragment.binding.lapListIndicator.visibility = View.GONE
                fragment.showDialogForTag(LapListFragment.GetFailureDialogTag)

            }

            ProcessState.FAILURE02 -> {
                // 認証エラー
                Analytics.logScreenComplete(fragment.screen)
                fragment.binding.lapListIndicator.visibility = View.GONE
                fragment.showDialogForTag(LapListFragment.tokenExpiredErrorDialogTag)

            }
            ProcessState.FAILURE03 -> {
                // サーバアクセスエラー
                Analytics.logScreenComplete(fragment.screen)
                fragment.binding.lapListIndicator.visibility = View.GONE
                fragment.showDialogForTag(LapListFragment.serverAccessErrorDialogTag)
            }
            else -> {
                // 上記以外の状態：何もしない
            }
        }
    }

}
