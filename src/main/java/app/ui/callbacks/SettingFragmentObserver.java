package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.SettingFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument function to a LiveData Observer. Each value, null included, goes straight
 * to the function.
 */
public final class SettingFragmentObserver<T> implements Observer<T> {
    public final Function1 function;

    public SettingFragmentObserver(Function1 function1) {
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        Function1 function1 = this.function;
        int i = SettingFragment.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(t);
    }
}
