/*
 * Passes each value that a LiveData delivers straight to the Kotlin function given at
 * construction, unchanged.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneCategoryFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreSceneCategoryObserver3 implements Observer {

    public final Function1 callback;

    @Override
    public final void onChanged(Object value) {
        Function1 callback = this.callback;
        int defaultPosition = AutoScoreSceneCategoryFragment.DEFAULT_POSITION;
        // Throws if the callback is null, so a null callback fails on the first delivered value,
        // not when the observer is built.
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    public AutoScoreSceneCategoryObserver3(Function1 callback) {
        this.callback = callback;
    }
}
