/*
 * Lifecycle Observer that hands each changed value, uncast and unchanged, to a stored Kotlin
 * one-argument function and discards its result.
 */
package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.VsLogSelectFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver6 implements androidx.lifecycle.Observer {
    public final Function1 function;

    public FunctionObserver6(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        int i = VsLogSelectFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        // A null value is passed through to the function as it is.
        function1.invoke(obj);
    }
}
