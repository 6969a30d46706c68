package app.ui.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Function1 to the androidx.lifecycle.Observer callback. Every value given to onChanged is passed on unchanged.
 */
public final class DataChangeObserver
implements androidx.lifecycle.Observer {
    public final Function1 function;

    public DataChangeObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void onChanged(Object object) {
        Function1 function1 = this.function;
        int n2 = VsDisplayFragment.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(function1, "$tmp0");
        function1.invoke(object);
    }
}
