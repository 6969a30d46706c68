/*
 * Runs when a Play Services Task completes, whether it succeeded or failed, then calls deleteLogs
 * followed by reLogin on the splash fragment's view model. The task itself is not inspected beyond
 * the non-null check.
 */
package app.ui.callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dalbetec.hondalogr_ext.fragment.SplashFragment;
import com.dalbetec.hondalogr_ext.viewmodel.SplashViewModel;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class SplashFragmentCompleteListener implements OnCompleteListener {

    public final SplashFragment fragment;

    public SplashFragmentCompleteListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task it) {
        SplashFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        final SplashViewModel viewModelResource = fragment.getViewModel();
        // A null view model throws NullPointerException here, so deleteLogs is skipped; the same
        // check guards reLogin below.
        Objects.requireNonNull(viewModelResource);
        viewModelResource.deleteLogs();
        final  SplashViewModel viewModelRelogin = fragment.getViewModel();
        Objects.requireNonNull(viewModelRelogin);
        viewModelRelogin.reLogin();

    }
}
