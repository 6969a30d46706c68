/*
 * Wraps a one-argument Kotlin function as a LiveData Observer, so each value the observed data
 * emits is handed on to that function unchanged.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneCategoryFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreSceneCategoryFragmentObserver<T> implements Observer<T> {
    public final Function1 function;

    public AutoScoreSceneCategoryFragmentObserver(Function1 function1) {
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        Function1 function1 = this.function;
        int i = AutoScoreSceneCategoryFragment.DEFAULT_POSITION;
        // Throws if the stored function is null, so a null function fails on the first emitted
        // value, not at construction.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(t);
    }
}
