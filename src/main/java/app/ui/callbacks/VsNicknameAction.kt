/*
 * Handles taps on VS mode summary fields, and only Nickname taps do anything. For those, it logs
 * the control use and maps the source and target roles to their users from the fragment's view
 * model. It then shows UserInfoDialog with the tapped role's user id, nickname and commentary,
 * plus a VsUserInfoOkClick callback.
 */
package app.ui.callbacks

import app.analytics.Analytics
import app.dialog.UserInfoDialog
import app.lap.model.VsSummaryData
import app.screen.UiElementId
import e.h.a.o.model.VsModeField
import e.h.a.o.model.VsRole

// VS モードの項目タップ時に呼ばれるラムダ
class VsNicknameAction(private val vsModeFragment: VsModeSummaryFragment) : Function2<VsRole, VsSummaryData, Unit> {
    override fun invoke(role: VsRole, summaryData: VsSummaryData) {
        val source = VsRole.SOURCE
        val target = VsRole.TARGET

        if (summaryData.type == VsModeField.Nickname) {
            // ニックネームタップ時にユーザー情報ダイアログを表示する
            Analytics.logControlUse(UiElementId.VS_USER_NICKNAME)
            // Returns without showing a dialog when the fragment has no view model; the control
            // use is already logged.
            val viewModel = vsModeFragment.viewModel ?: return
            val userInfo = mapOf(
                source to viewModel.userDataBySide[source]?.user,
                target to viewModel.userDataBySide[target]?.user
            )

            // The !! throws when the tapped role's side has no user data or no user.
            val user = userInfo[role]!!
            UserInfoDialog.setData(user.userId, user.nickname, user.commentary, VsUserInfoOkClick()).apply {
                show(vsModeFragment.parentFragmentManager, null)
            }
        }
    }
}
