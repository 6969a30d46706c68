/*
 * Deletes the stored user info through the view model's unitStore.
 */
package app.viewmodel.jobs

import com.dalbetec.hondalogr_ext.viewmodel.LoginViewModel

class LoginDeleteUserInfo(private val viewModel: LoginViewModel) {
    suspend fun run() {
        viewModel.unitStore.deleteUserInfo()
    }
}
