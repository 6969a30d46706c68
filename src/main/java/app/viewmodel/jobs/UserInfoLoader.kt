/*
 * Publishes the first stored user info record to menuState, or null when none are stored.
 */
package app.viewmodel.jobs

import com.dalbetec.hondalogr_ext.viewmodel.SettingMenuViewModel

class UserInfoLoader(private val viewModel: SettingMenuViewModel) {
    suspend fun run() {
        val list = viewModel.settingsStore.getUserInfoAll()
        val first = list.firstOrNull()
        viewModel.menuState.value = first
    }
}
