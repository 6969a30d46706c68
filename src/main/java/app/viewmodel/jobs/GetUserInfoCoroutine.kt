/*
 * Copies the first stored user info into userInfoState, and leaves it unchanged when none exists.
 */
package app.viewmodel.jobs

import com.dalbetec.hondalogr_ext.viewmodel.UserInfoViewModel

suspend fun UserInfoViewModel.getUserInfo() {
    val user = settingsStore.getUserInfoAll().firstOrNull()
    if(user != null){
        userInfoState.value = user
    }
}
