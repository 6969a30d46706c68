package app.ui.callbacks;

import app.viewmodel.jobs.DeleteLogSuspend;
import app.viewmodel.jobs.SplashReLogin;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.dalbetec.hondalogr_ext.fragment.SplashFragment;
import com.dalbetec.hondalogr_ext.viewmodel.SplashViewModel;

import h.y.c.m_2;

import java.util.Objects;

public final class SplashFragmentCompleteListener implements OnCompleteListener {

    public final SplashFragment fragment;

    public SplashFragmentCompleteListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task it) {
        SplashFragment fragment = this.fragment;
        m_2.h(fragment, "this$0");
        m_2.h(it, "it");
        final SplashViewModel viewModelResource = fragment.getViewModel();
        // Each getViewModel result must be non-null, or requireNonNull throws before that job
        // starts.
        Objects.requireNonNull(viewModelResource);
        // The delete job is started before the re-login job. Each job uses the view model fetched
        // just before it.
        h.d0.y.b.c1.n.c2.c.r0(b.j.b.h_2.z(viewModelResource), null, null, new DeleteLogSuspend(viewModelResource, null), 3, null);
        final  SplashViewModel viewModelRelogin = fragment.getViewModel();
        Objects.requireNonNull(viewModelRelogin);
        h.d0.y.b.c1.n.c2.c.r0(b.j.b.h_2.z(viewModelRelogin), null, null, new SplashReLogin(viewModelRelogin,null), 3, null);

    }
}
