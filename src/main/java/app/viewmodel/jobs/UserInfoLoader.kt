package app.viewmodel.jobs

import com.dalbetec.hondalogr_ext.viewmodel.SettingMenuViewModel

class UserInfoLoader(private val viewModel: SettingMenuViewModel) {
    suspend fun run() {
        val list = viewModel.settingsStore.getUserInfoAll()
        // first() throws if the store returns no user info.
        val first = list.first()
        viewModel.menuState.value = first
    }
}
