/*
 * Starts user-info deletion in the view model's coroutine scope and returns at once; the job is
 * cancelled if the view model is cleared.
 */
package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import app.viewmodel.jobs.deleteUserInfoSuspend
import com.dalbetec.hondalogr_ext.fragment.SplashFragment
import kotlinx.coroutines.launch

class SplashInitAction(
    val fragment: SplashFragment
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch { deleteUserInfoSuspend(viewModel) }
    }
}
