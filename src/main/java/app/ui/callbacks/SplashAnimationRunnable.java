/*
 * Starts the held animation on the splash fragment's icon view each time it runs.
 */
package app.ui.callbacks;

import android.view.animation.Animation;

import app.ui.binding.IconBinding;

import com.dalbetec.hondalogr_ext.fragment.SplashFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAnimationRunnable implements Runnable {
    /**
     * The same Animation instance is started again on every run.
     */
    public final Animation animation;
    public final SplashFragment fragment;

    public SplashAnimationRunnable(SplashFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public final void run() {
        SplashFragment this$0 = this.fragment;
        Animation animation = this.animation;
        int i = SplashFragment.defaultId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        IconBinding iconBinding = this$0.binding;
        // The binding must be set when this runs; if it is null, an uninitialized-property
        // exception is thrown and no animation starts.
        if (iconBinding != null) {
            iconBinding.icon.startAnimation(animation);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
