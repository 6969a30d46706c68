/*
 * Observer that passes each LiveData value unchanged to the stored Function1, which supplies all
 * the behaviour. The function is checked on every change and throws if it was constructed as null.
 */
package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DataLogObserver implements Observer {
    public final Function1 function;

    public DataLogObserver(Function1 function1) {
        this.function = function1;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Function1 function1 = this.function;
        int i2 = DataLogFragment.defaultZero;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(obj);
    }
}
