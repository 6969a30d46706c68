/*
 * Adapts a Kotlin one-argument function to a LiveData Observer for the data log screen. Each
 * changed value is passed unchanged to the wrapped function.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DataLogObserver7 implements Observer {
    public final Function1 callback;

    public DataLogObserver7(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Function1 function1 = this.callback;
        int i = DataLogFragment.defaultZero;
        // The callback must not be null. The Kotlin check throws before invoke otherwise.
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
