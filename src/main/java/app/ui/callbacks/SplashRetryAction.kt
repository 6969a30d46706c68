/*
 * Retry action for the splash screen.
 */
package app.ui.callbacks

import androidx.lifecycle.viewModelScope
import app.viewmodel.jobs.deleteUserInfoSuspend
import com.dalbetec.hondalogr_ext.fragment.SplashFragment
import kotlinx.coroutines.launch

class SplashRetryAction(private val fragment : SplashFragment) : () -> Unit {
  override fun invoke() {
    val model = fragment.viewModel
    // Launches deleteUserInfoSuspend in the view model's scope and returns at once; the work is
    // cancelled if that view model is cleared.
    model.viewModelScope.launch() { deleteUserInfoSuspend(model) }
  }
}
