package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.DataLogFragment;

import h.y.b.Function1;
import h.y.c.Intrinsics;

/**
 * Adapts a Function1 to the b.r.b0 callback, forwarding each value given to a as it is.
 */
public final class DataLogObserver
implements b.r.b0 {
    public final Function1 function;

    public DataLogObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void a(Object object) {
        Function1 function1 = this.function;
        int n2 = DataLogFragment.defaultZero;
        Intrinsics.h(function1, "$tmp0");
        function1.invoke(object);
    }
}
