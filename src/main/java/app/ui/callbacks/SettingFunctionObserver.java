package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.SettingFragment;

import h.y.b.Function1;
import h.y.c.Intrinsics;

/**
 * Adapts a Function1 to the b.r.b0 callback by forwarding each value passed to a.
 */
public final class SettingFunctionObserver
implements b.r.b0 {
    public final Function1 function;

    public SettingFunctionObserver(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void a(Object object) {
        // The value is forwarded unchanged, including null.
        Function1 function1 = this.function;
        int n2 = SettingFragment.DEFAULT_FLAGS;
        Intrinsics.h(function1, "$tmp0");
        function1.invoke(object);
    }
}
