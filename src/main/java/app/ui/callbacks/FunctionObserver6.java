package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.fragment.VsLogSelectFragment;

import h.y.b.l_2;
import h.y.c.m_2;

/**
 * Passes every emitted value unchanged to the wrapped function.
 */
public final class FunctionObserver6 implements b.r.b0 {
    public final l_2 function;

    public FunctionObserver6(l_2 function) {
        this.function = function;
    }

    @Override
    public final void a(Object obj) {
        l_2 function1 = this.function;
        int i = VsLogSelectFragment.defaultIndex;
        m_2.h(function1, "$tmp0");
        function1.invoke(obj);
    }
}
