/*
 * Deletes the current user via settingsStore, publishing DO, then SUCCESS or FAILURE01.
 */
package app.viewmodel.jobs

import com.dalbetec.hondalogr_ext.viewmodel.UserInfoViewModel
import app.model.ProcessState

/**
 * ユーザー削除協調処理
 */
class UserInfoDeleteUser(private val viewModel: UserInfoViewModel) {
    /**
     * 実行
     */
    suspend fun run() {
        viewModel.statusState.value = ProcessState.DO
        // With no user info loaded, nothing is deleted and the result counts as FAILURE01.
        val success = viewModel.userInfoState.value?.let {
            viewModel.settingsStore.deleteUserInfo(it.userId)
        } ?: false
        viewModel.statusState.value = if (success) ProcessState.SUCCESS else ProcessState.FAILURE01
    }

}
