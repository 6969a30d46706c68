/*
 * Marks the splash screen complete and moves on only when the view model's login state already
 * allows it.
 */
package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.SplashFragment;
import com.dalbetec.hondalogr_ext.viewmodel.SplashViewModel;

public final class SplashNavigationRunnable implements Runnable {
    public final SplashFragment owner;

    public SplashNavigationRunnable(SplashFragment splashFragment) {
        this.owner = splashFragment;
    }

    @Override
    public final void run() {
        SplashFragment splashFragment = this.owner;
        // Completed is set before the check, so it stays set even when navigation does not happen
        // here.
        splashFragment.setCompleted(true);
        // Navigates only for NO_LOGIN or SUCCESS; any other state, or a null value, leaves the
        // splash screen in place.
        if (splashFragment.getViewModel().getLoginState().getValue() == SplashViewModel.SplashState.NO_LOGIN || splashFragment.getViewModel().getLoginState().getValue() == SplashViewModel.SplashState.SUCCESS) {
            splashFragment.navigateToNext();
        }
    }
}
