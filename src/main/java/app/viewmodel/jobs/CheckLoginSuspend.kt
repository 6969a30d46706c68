/*
 * Calls onSuccess only when the unit store returns non-null user info.
 */
package app.viewmodel.jobs

import com.dalbetec.hondalogr_ext.viewmodel.LoginViewModel

internal suspend fun checkLoginSuspend(viewModel: LoginViewModel, onSuccess: () -> Unit) {
    viewModel.unitStore.getUserInfo()?.also {
        onSuccess()
    }
}
