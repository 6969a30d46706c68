/*
 * Bridges LiveData updates to a Kotlin function: onChanged passes each new value, as is, to the
 * function given at construction.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DataLogFragmentLiveObserver<T> implements Observer<T> {
    public final Function1 function;

    public DataLogFragmentLiveObserver(Function1 function1) {
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(T t) {
        Function1 function1 = this.function;
        int i = DataLogFragment.defaultZero;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // The function's return value is discarded; only its side effects matter.
        function1.invoke(t);
    }
}
