/*
 * A no-argument callback that calls submit on the given feedback box fragment.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.SettingFeedbackBoxFragment

// ご意見箱の送信処理を呼ぶラムダ
class FeedbackSubmitAction(
    private val fragment: SettingFeedbackBoxFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.submit()
    }
}
