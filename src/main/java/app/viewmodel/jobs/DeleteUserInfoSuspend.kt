/*
 * Sets dataState to DO, deletes the user info through the event holder, then sets it to SUCCESS.
 */
package app.viewmodel.jobs

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.viewmodel.SplashViewModel

suspend fun deleteUserInfoSuspend(viewModel: SplashViewModel) {
    viewModel.dataState.value = ProcessState.DO
    viewModel.eventHolder.deleteUserInfo()
    viewModel.dataState.value = ProcessState.SUCCESS
}
