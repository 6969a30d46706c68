/*
 * Handles the submit tap of the login form by starting a coroutine in the login view model's
 * scope, with the job chosen by the view model's mode. The click returns at once, and the
 * coroutine carries out the request. Because it runs in the view model scope, it is cancelled when
 * that view model is cleared.
 */
package app.ui.callbacks;

import android.view.View;

import app.ui.binding.InputFormBinding;
import app.viewmodel.jobs.LoginRequest;
import app.viewmodel.jobs.TakeoverLoginCoroutineKt;

import com.dalbetec.hondalogr_ext.fragment.LoginFragment;
import com.dalbetec.hondalogr_ext.viewmodel.LoginViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class LoginSubmitClickListener implements View.OnClickListener {
    public final InputFormBinding binding;
    public final LoginFragment fragment;

    public LoginSubmitClickListener(LoginFragment fragment, InputFormBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int noValue = LoginFragment.NO_VALUE;
        LoginFragment fragment = this.fragment;
        InputFormBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        int ordinal = fragment.getLoginViewModel().getMode().ordinal();
        // Mode ordinal 0 is a plain login and 1 is a takeover; any other ordinal does nothing.
        if (ordinal != 0) {
            if (ordinal == 1) {
                LoginViewModel takeOverViewModel = fragment.getLoginViewModel();
                // A takeover reads three fields: input3 as the old user id, input2 as the new user
                // id and input1 as the pin.
                String targetUserId = binding.input3.getText().toString();
                String targetGtNumber = binding.input2.getText().toString();
                String targetUserPin = binding.input1.getText().toString();
                Objects.requireNonNull(takeOverViewModel);
                Intrinsics.checkNotNullParameter(targetUserId, "oldUserId");
                Intrinsics.checkNotNullParameter(targetGtNumber, "newUserId");
                Intrinsics.checkNotNullParameter(targetUserPin, "pin");
                // launch the takeover job in the view model's scope
                BuildersKt.launch(ViewModelKt.getViewModelScope(takeOverViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, continuation) -> TakeoverLoginCoroutineKt.takeoverLogin(takeOverViewModel, targetUserId, targetGtNumber, targetUserPin, continuation));
            }
        } else {
            LoginViewModel loginViewModel = fragment.getLoginViewModel();
            // A plain login uses input2 as the user id and input1 as the pin; input3 is not read.
            String userId = binding.input2.getText().toString();
            String userPin = binding.input1.getText().toString();
            Objects.requireNonNull(loginViewModel);
            // Field text is passed on as read, with no trimming or empty check here, so an empty
            // field reaches the request as an empty string.
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intrinsics.checkNotNullParameter(userPin, "pin");
            // launch the login job in the view model's scope
            BuildersKt.launch(ViewModelKt.getViewModelScope(loginViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new LoginRequest(loginViewModel, userId, userPin).run(continuation));
        }
    }
}
