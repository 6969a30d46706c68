/*
 * Turns a Kotlin function into a LiveData Observer for the user info screen, passing each changed
 * value straight to the function.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoObserver3 implements Observer {
    public final Function1 callback;

    public UserInfoObserver3(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        int i = UserInfoFragment.defaultIndex;
        // If the callback is null, the Kotlin check throws instead of invoking it.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
