/*
 * Starts logout on tap. It tells the main view model to switch to the LOGOUT screen, then launches
 * a coroutine in the user info view model's scope that runs a UserInfoDeleteUser job, and stores
 * the returned Job as that view model's refresh job.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.model.LoginAction;
import app.viewmodel.jobs.UserInfoDeleteUser;
import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment;
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel;
import com.dalbetec.hondalogr_ext.viewmodel.UserInfoViewModel;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UserInfoLogoutClickListener implements View.OnClickListener {

    public final UserInfoFragment fragment;

    @Override
    public final void onClick(View view) {
        UserInfoFragment userInfoFragment = this.fragment;
        int defaultIndex = UserInfoFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(userInfoFragment, "this$0");
        userInfoFragment.getMainViewModel().setScreen(LoginAction.LOGOUT);
        UserInfoViewModel userInfoViewModel = userInfoFragment.getUserInfoViewModel();
        // Throws NullPointerException before launching anything if the fragment has no user info
        // view model.
        Objects.requireNonNull(userInfoViewModel);
        // Launching in viewModelScope ties the job to the view model, so it is cancelled when the
        // view model is cleared. The default start schedules it right away. The screen change
        // above is requested before the job is launched.
        userInfoViewModel.setRefreshJob(BuildersKt.launch(ViewModelKt.getViewModelScope(userInfoViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UserInfoDeleteUser(userInfoViewModel).run(continuation)));
    }

    public UserInfoLogoutClickListener(UserInfoFragment fragment) {
        this.fragment = fragment;
    }
}
