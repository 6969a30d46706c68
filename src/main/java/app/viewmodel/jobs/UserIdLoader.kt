/*
 * Stores the cached user's ID in the shared holder if one is present, then publishes the holder's
 * current value through errorMessage.
 */
package app.viewmodel.jobs

import com.dalbetec.hondalogr_ext.viewmodel.DataLogViewModel
import kotlin.jvm.internal.Ref

class UserIdLoader(
    private val viewModel: DataLogViewModel,
    private val userIdHolder: Ref.ObjectRef<String>) {
    suspend fun run() {
        viewModel.logCache.getUserInfo()?.let {
            userIdHolder.element = it.userId
        }
        viewModel.errorMessage.value = userIdHolder.element
    }
}
