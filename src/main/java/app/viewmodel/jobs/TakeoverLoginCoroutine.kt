/*
 * Runs the takeover login on the IO dispatcher. On success it stores the returned user info and
 * applies the UNIT, VEHICLE_DATA and COLOR settings read from colorStore. state goes to DO, then
 * to the login's result code in both outcomes.
 */
package app.viewmodel.jobs

import app.datalog.repository.SettingRepository
import app.datalog.repository.TakeoverLoginCoroutine
import app.model.ProcessState
import com.dalbetec.hondalogr_ext.viewmodel.LoginViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoginViewModel.takeoverLogin(
    userId: String,
    identifier: String,
    secretKey: String,
){
    // TAKEOVER実行部分（LOGIN）
    state.value = ProcessState.DO // 処理中

    val (resultCode,userInfo) = withContext(Dispatchers.IO){
        TakeoverLoginCoroutine(unitStore,userId,identifier,secretKey)()
    }

    // 処理結果を判定
    if(userInfo == null){
        // TAKEOVER失敗判定
        state.value = resultCode
        return
    }

    // ユーザー情報を登録
    unitStore.setUserInfo(userInfo)

    // APPLY（設定項目のアップデート）
    val categorizedSettings = colorStore
        .getSettingData(
            listOf(
                SettingRepository.SettingGroup.UNIT,
                SettingRepository.SettingGroup.VEHICLE_DATA,
                SettingRepository.SettingGroup.COLOR
            )
        )

    LoginViewModel.applySettings(this,categorizedSettings.second)

    state.value = resultCode // 処理完了
}
